// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import org.json.JSONObject;

public interface PLUploadResultListener {
    void onUploadVideoSuccess(JSONObject response);

    void onUploadVideoFailed(int statusCode, String error);
}
