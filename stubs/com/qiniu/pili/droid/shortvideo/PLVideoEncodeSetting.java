// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    /** Sizes as long side x short side; output is portrait (short side is the width). */
    public enum VIDEO_ENCODING_SIZE_LEVEL {
        VIDEO_ENCODING_SIZE_LEVEL_240P_1(240, 240), VIDEO_ENCODING_SIZE_LEVEL_240P_2(320, 240),
        VIDEO_ENCODING_SIZE_LEVEL_240P_3(424, 240), VIDEO_ENCODING_SIZE_LEVEL_360P_1(360, 360),
        VIDEO_ENCODING_SIZE_LEVEL_360P_2(480, 360), VIDEO_ENCODING_SIZE_LEVEL_360P_3(640, 360),
        VIDEO_ENCODING_SIZE_LEVEL_480P_1(480, 480), VIDEO_ENCODING_SIZE_LEVEL_480P_2(640, 480),
        VIDEO_ENCODING_SIZE_LEVEL_480P_3(848, 480), VIDEO_ENCODING_SIZE_LEVEL_544P_1(544, 544),
        VIDEO_ENCODING_SIZE_LEVEL_544P_2(720, 544), VIDEO_ENCODING_SIZE_LEVEL_544P_3(960, 544),
        VIDEO_ENCODING_SIZE_LEVEL_720P_1(720, 720), VIDEO_ENCODING_SIZE_LEVEL_720P_2(960, 720),
        VIDEO_ENCODING_SIZE_LEVEL_720P_3(1280, 720), VIDEO_ENCODING_SIZE_LEVEL_1088P_1(1088, 1088),
        VIDEO_ENCODING_SIZE_LEVEL_1088P_2(1440, 1088), VIDEO_ENCODING_SIZE_LEVEL_1088P_3(1920, 1088);

        final int longSide;
        final int shortSide;

        VIDEO_ENCODING_SIZE_LEVEL(int longSide, int shortSide) {
            this.longSide = longSide;
            this.shortSide = shortSide;
        }
    }

    int width = 720;
    int height = 1280;

    public PLVideoEncodeSetting(Context context) {
    }

    public void setEncodingSizeLevel(VIDEO_ENCODING_SIZE_LEVEL level) {
        width = level.shortSide;
        height = level.longSide;
    }

    public void setPreferredEncodingSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The bitrate is ignored in this stub, while the Qiniu SDK's setting uses it as the encoder's
     * target bitrate.
     */
    public void setEncodingBitrate(int bitrate) {
    }

    /**
     * Ignored here; in the Qiniu SDK this chooses hardware or software encoding.
     */
    public void setHWCodecEnabled(boolean enabled) {
    }
}
