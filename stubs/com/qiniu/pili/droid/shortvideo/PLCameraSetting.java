// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.hardware.Camera;

public class PLCameraSetting {
    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK, CAMERA_FACING_FRONT, CAMERA_FACING_3RD
    }

    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_4_3(4, 3), RATIO_16_9(16, 9);

        final int longSide;
        final int shortSide;

        CAMERA_PREVIEW_SIZE_RATIO(int longSide, int shortSide) {
            this.longSide = longSide;
            this.shortSide = shortSide;
        }
    }

    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_120P(120), PREVIEW_SIZE_LEVEL_240P(240), PREVIEW_SIZE_LEVEL_360P(360),
        PREVIEW_SIZE_LEVEL_480P(480), PREVIEW_SIZE_LEVEL_720P(720), PREVIEW_SIZE_LEVEL_960P(960),
        PREVIEW_SIZE_LEVEL_1080P(1080), PREVIEW_SIZE_LEVEL_1200P(1200);

        final int lines;

        CAMERA_PREVIEW_SIZE_LEVEL(int lines) {
            this.lines = lines;
        }
    }

    CAMERA_FACING_ID cameraId = CAMERA_FACING_ID.CAMERA_FACING_BACK;
    CAMERA_PREVIEW_SIZE_RATIO ratio = CAMERA_PREVIEW_SIZE_RATIO.RATIO_16_9;
    CAMERA_PREVIEW_SIZE_LEVEL level = CAMERA_PREVIEW_SIZE_LEVEL.PREVIEW_SIZE_LEVEL_720P;

    /**
     * Asks the device: a third camera is never reported, front and back come from the cameras it
     * lists.
     */
    public static boolean hasCameraFacing(CAMERA_FACING_ID id) {
        if (id == CAMERA_FACING_ID.CAMERA_FACING_3RD) return false;
        int facing = id == CAMERA_FACING_ID.CAMERA_FACING_FRONT ?
                Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) return true;
        }
        return false;
    }

    public void setCameraId(CAMERA_FACING_ID id) {
        cameraId = id;
    }

    public void setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) {
        this.ratio = ratio;
    }

    public void setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) {
        this.level = level;
    }

    /** Portrait preview width (the short side). */
    int previewWidth() {
        return level.lines;
    }

    /**
     * A real camera previews only at sizes the device offers. This stub works the size out from
     * the level and ratio alone, and the integer division rounds down. For example, 720P at 16:9
     * gives 720 by 720*16/9 = 1280, and 720P at 4:3 gives 720 by 960.
     */
    int previewHeight() {
        return level.lines * ratio.longSide / ratio.shortSide;
    }
}
