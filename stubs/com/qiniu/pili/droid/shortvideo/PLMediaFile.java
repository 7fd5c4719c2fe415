// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Color;

import java.io.File;

/** Duration and size read from the MP4 headers; frames are plain colours that change with time. */
public class PLMediaFile {
    private static final int FRAME_RATE = 30;

    private final String path;
    private final long durationMs;
    private final int width;
    private final int height;

    public PLMediaFile(String path) {
        this.path = path;
        long[] info = Mp4.read(path);
        durationMs = info[0];
        width = (int) info[1];
        height = (int) info[2];
    }

    public long getDurationMs() {
        return durationMs;
    }

    public int getVideoWidth() {
        return width;
    }

    public int getVideoHeight() {
        return height;
    }

    public int getVideoBitrate() {
        if (durationMs <= 0) return 0;
        return (int) Math.min(Integer.MAX_VALUE, new File(path).length() * 8 * 1000 / durationMs);
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int frameWidth, int frameHeight) {
        if (frameWidth <= 0 || frameHeight <= 0 || timeMs < 0 || timeMs > durationMs) return null;
        float hue = durationMs == 0 ? 0 : 300f * timeMs / durationMs;
        return new PLVideoFrame(frameWidth, frameHeight, Color.HSVToColor(new float[]{hue, 0.4f, 0.7f}), timeMs);
    }

    public PLVideoFrame getVideoFrameByIndex(int index, boolean isKeyFrame) {
        return getVideoFrameByTime(index * 1000L / FRAME_RATE, isKeyFrame, width, height);
    }

    public void release() {
    }
}
