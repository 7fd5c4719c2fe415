// Stand-in for the Qiniu player (com.pili.pldroid.player): keeps play state, decodes nothing.
package com.pili.pldroid.player;

public class AVOptions {
    public static final String KEY_CACHE_DIR = "cache-dir";
    public static final String KEY_CACHE_EXT = "cache-ext";
    public static final String KEY_LIVE_STREAMING = "live-streaming";
    public static final String KEY_LOG_LEVEL = "log-level";
    public static final String KEY_MEDIACODEC = "mediacodec";
    public static final String KEY_PREFER_FORMAT = "prefer-format";

    /**
     * Options are ignored in this stub, unlike the Qiniu player, which applies them.
     */
    public void setInteger(String key, int value) {
    }

    public void setString(String key, String value) {
    }
}
