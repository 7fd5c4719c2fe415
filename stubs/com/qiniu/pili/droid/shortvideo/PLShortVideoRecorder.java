// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records sections by the clock: each section is a file of its length in the cache directory,
 * and joining them writes the output file at the recorded total. Sections, progress and the end
 * at the maximum duration are reported on the main thread. Filters, beauty, speed and music are
 * taken but not rendered; a captured photo is a plain grey frame of the preview size.
 */
public class PLShortVideoRecorder {
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancelConcat = new AtomicBoolean();
    private final List<Long> durations = new ArrayList<>();
    private final List<String> files = new ArrayList<>();
    private final Runnable tick = this::onTick;
    private final Runnable limit = this::onLimit;
    private PLRecordStateListener stateListener;
    private PLFocusListener focusListener;
    private GLSurfaceView preview;
    private PLCameraSetting camera;
    private PLMicrophoneSetting microphone;
    private PLVideoEncodeSetting videoEncode;
    private PLAudioEncodeSetting audioEncode;
    private PLFaceBeautySetting faceBeauty;
    private PLRecordSetting record;
    private boolean ready;
    private boolean recording;
    private long sectionStartedAt;

    /**
     * Only stores the settings; no camera or microphone is opened, unlike the SDK.
     */
    public void prepare(GLSurfaceView preview, PLCameraSetting camera, PLMicrophoneSetting microphone,
                        PLVideoEncodeSetting videoEncode, PLAudioEncodeSetting audioEncode,
                        PLFaceBeautySetting faceBeauty, PLRecordSetting record) {
        this.preview = preview;
        this.camera = camera;
        this.microphone = microphone;
        this.videoEncode = videoEncode;
        this.audioEncode = audioEncode;
        this.faceBeauty = faceBeauty;
        this.record = record;
    }

    public boolean recoverFromDraft(GLSurfaceView preview, PLDraft draft) {
        for (String file : draft.files) {
            if (!new File(file).exists()) return false;
        }
        prepare(preview, draft.camera, draft.microphone, draft.videoEncode, draft.audioEncode,
                draft.faceBeauty, draft.record);
        durations.clear();
        durations.addAll(draft.durations);
        files.clear();
        files.addAll(draft.files);
        return true;
    }

    public boolean saveToDraftBox(String tag) {
        if (tag == null || tag.isEmpty() || record == null || recording) return false;
        PLDraftBox.getInstance(preview.getContext()).save(new PLDraft(tag, camera, microphone, videoEncode,
                audioEncode, faceBeauty, record, durations, files));
        return true;
    }

    public void setRecordStateListener(PLRecordStateListener listener) {
        stateListener = listener;
    }

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    public void resume() {
        handler.post(() -> {
            ready = record != null;
            if (ready && stateListener != null) stateListener.onReady();
        });
    }

    public void pause() {
        endSection();
        ready = false;
    }

    public void destroy() {
        pause();
        handler.removeCallbacksAndMessages(null);
    }

    public boolean beginSection() {
        if (!ready || recording || total() >= record.maxRecordDuration) return false;
        recording = true;
        sectionStartedAt = SystemClock.uptimeMillis();
        report(() -> stateListener.onRecordStarted());
        handler.postDelayed(tick, TICK_MS);
        handler.postDelayed(limit, record.maxRecordDuration - total());
        return true;
    }

    public boolean endSection() {
        if (!recording) return false;
        recording = false;
        handler.removeCallbacks(tick);
        handler.removeCallbacks(limit);
        long duration = Math.min(SystemClock.uptimeMillis() - sectionStartedAt, record.maxRecordDuration - total());
        report(() -> stateListener.onRecordStopped());
        if (duration <= 0) {
            report(() -> stateListener.onDurationTooShort());
            return false;
        }
        File dir = record.videoCacheDir != null ? record.videoCacheDir : new File(record.videoFilepath).getParentFile();
        String path = new File(dir, "section_" + System.currentTimeMillis() + "_" + durations.size() + ".mp4").getPath();
        try {
            Mp4.write(path, duration, videoEncode.width, videoEncode.height);
        } catch (IOException e) {
            report(() -> stateListener.onError(Saves.ERROR_IO));
            return false;
        }
        durations.add(duration);
        files.add(path);
        long total = total();
        int count = durations.size();
        report(() -> stateListener.onSectionIncreased(duration, total, count));
        return true;
    }

    public boolean deleteLastSection() {
        if (recording || durations.isEmpty()) return false;
        int last = durations.size() - 1;
        long duration = durations.remove(last);
        new File(files.remove(last)).delete();
        long total = total();
        int count = durations.size();
        report(() -> stateListener.onSectionDecreased(duration, total, count));
        return true;
    }

    public void concatSections(PLVideoSaveListener listener) {
        if (durations.isEmpty()) {
            handler.post(() -> listener.onSaveVideoFailed(Saves.ERROR_NO_SECTION));
            return;
        }
        long total = total();
        String dest = record.videoFilepath;
        Saves.run(listener, dest, cancelConcat, () -> Mp4.write(dest, total, videoEncode.width, videoEncode.height));
    }

    public void cancelConcat() {
        cancelConcat.set(true);
    }

    public void captureFrame(PLCaptureFrameListener listener) {
        handler.post(() -> listener.onFrameCaptured(camera == null ? null :
                new PLVideoFrame(camera.previewWidth(), camera.previewHeight(), Color.GRAY, total())));
    }

    /**
     * Only flips the stored facing; no camera is reopened, unlike the SDK.
     */
    public void switchCamera() {
        if (camera == null) return;
        camera.cameraId = camera.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK ?
                PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    public boolean isFlashSupport() {
        return preview != null && preview.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * No flash is switched on in this stub; the result only tells whether the device has one.
     */
    public boolean setFlashEnabled(boolean enabled) {
        return !enabled || isFlashSupport();
    }

    /**
     * Reports a successful focus at once and moves no lens, unlike the SDK, which reports the
     * camera's own focus result.
     */
    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        handler.post(() -> {
            if (focusListener == null) return;
            focusListener.onManualFocusStart(true);
            focusListener.onManualFocusStop(true);
        });
    }

    /**
     * Always 0 in this stub, so no exposure range is offered, unlike the SDK, which reports the
     * open camera's range.
     */
    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public void setRecordSpeed(double speed) {
    }

    public void setBuiltinFilter(String name) {
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        faceBeauty = setting;
    }

    public void setMusicFile(String path) {
    }

    public void setMusicPosition(int positionMs) {
    }

    private long total() {
        long total = 0;
        for (long d : durations) total += d;
        return total;
    }

    private void onTick() {
        long section = SystemClock.uptimeMillis() - sectionStartedAt;
        long total = total() + section;
        int count = durations.size();
        report(() -> stateListener.onSectionRecording(section, total, count));
        handler.postDelayed(tick, TICK_MS);
    }

    private void onLimit() {
        if (endSection()) report(() -> stateListener.onRecordCompleted());
    }

    private void report(Runnable call) {
        handler.post(() -> {
            if (stateListener != null) call.run();
        });
    }
}
