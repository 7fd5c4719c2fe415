// Stand-in for the Qiniu player (com.pili.pldroid.player): keeps play state, decodes nothing.
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
