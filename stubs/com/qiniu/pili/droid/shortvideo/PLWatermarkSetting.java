// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

public class PLWatermarkSetting {
    public void setResourceId(int resourceId) {
    }

    public void setPosition(float x, float y) {
    }

    public void setAlpha(int alpha) {
    }
}
