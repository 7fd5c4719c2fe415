// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    public void setChannelConfig(int channelConfig) {
    }
}
