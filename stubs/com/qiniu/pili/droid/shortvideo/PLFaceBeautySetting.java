// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    public PLFaceBeautySetting(float beautyLevel, float whiten, float redden) {
    }

    public void setEnable(boolean enable) {
    }

    public void setBeautyLevel(float beautyLevel) {
    }
}
