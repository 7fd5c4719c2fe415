// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    String source;
    String dest;

    public void setSourceFilepath(String path) {
        source = path;
    }

    public void setDestFilepath(String path) {
        dest = path;
    }

    public void setKeepOriginFile(boolean keep) {
    }
}
