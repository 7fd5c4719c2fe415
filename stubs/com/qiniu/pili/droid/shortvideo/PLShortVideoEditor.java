// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): no camera, codec or cloud; writes plain files.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Keeps a playback clock over the source duration (scaled by the speed) and saves the clip at
 * that duration and the encode size. Filters, MV, watermarks and audio mixing are taken but
 * not rendered.
 */
public class PLShortVideoEditor {
    private final PLVideoEditSetting setting;
    private final PLMediaFile source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean cancel = new AtomicBoolean();
    private final Runnable completion = this::onCompletion;
    private PLVideoEncodeSetting encodeSetting;
    private PLVideoSaveListener saveListener;
    private PLVideoPlayerListener playerListener;
    private double speed = 1;
    private boolean loop = true;
    private boolean playing;
    private long positionMs;
    private long playStartedAt;

    /**
     * The preview surface is never drawn to in this stub, unlike the SDK, which renders playback
     * into it.
     */
    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
        source = new PLMediaFile(setting.source);
    }

    public long getDurationMs() {
        return (long) (source.getDurationMs() / speed);
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void setVideoEncodeSetting(PLVideoEncodeSetting setting) {
        encodeSetting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void setVideoPlayerListener(PLVideoPlayerListener listener) {
        playerListener = listener;
    }

    public void setPlaybackLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * The filter listener is never called in this stub, unlike the SDK, which calls it to let the
     * app process each drawn frame.
     */
    public void startPlayback(PLVideoFilterListener filterListener) {
        pausePlayback();
        positionMs = 0;
        resumePlayback();
    }

    public void resumePlayback() {
        if (playing) return;
        playing = true;
        playStartedAt = SystemClock.uptimeMillis();
        if (!loop) handler.postDelayed(completion, Math.max(0, getDurationMs() - positionMs));
    }

    public void pausePlayback() {
        if (!playing) return;
        positionMs = Math.min(getDurationMs(), positionMs + SystemClock.uptimeMillis() - playStartedAt);
        playing = false;
        handler.removeCallbacks(completion);
    }

    public void stopPlayback() {
        pausePlayback();
        positionMs = 0;
    }

    public void seekTo(int timeMs) {
        boolean wasPlaying = playing;
        pausePlayback();
        positionMs = Math.max(0, Math.min(timeMs, getDurationMs()));
        if (wasPlaying) resumePlayback();
    }

    private void onCompletion() {
        playing = false;
        positionMs = getDurationMs();
        if (playerListener != null) playerListener.onCompletion();
    }

    public void save(PLVideoFilterListener filterListener) {
        Saves.run(saveListener, setting.dest, cancel, () -> {
            if (source.getVideoWidth() > 0) {
                int width = encodeSetting == null ? source.getVideoWidth() : encodeSetting.width;
                int height = encodeSetting == null ? source.getVideoHeight() : encodeSetting.height;
                Mp4.write(setting.dest, getDurationMs(), width, height);
            } else {
                Mp4.copy(setting.source, setting.dest);
            }
        });
    }

    public void cancelSave() {
        cancel.set(true);
    }

    public void setBuiltinFilter(String name) {
    }

    public void setMVEffect(String mvFile, String maskFile) {
    }

    public void setWatermark(PLWatermarkSetting watermark) {
    }

    public void setAudioMixFile(String path) {
    }

    public void setAudioMixVolume(float originVolume, float mixVolume) {
    }

    public void setAudioMixLooping(boolean looping) {
    }

    public void setAudioMixFileRange(long beginMs, long endMs) {
    }
}
