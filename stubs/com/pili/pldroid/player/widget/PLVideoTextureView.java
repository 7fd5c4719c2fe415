// Stand-in for the Qiniu player (com.pili.pldroid.player): keeps play state, decodes nothing.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnInfoListener;

/**
 * start() prepares the path on the next main-loop turn: the buffering indicator and the cover
 * are hidden and "first frame rendered" is reported, then it plays until pause or stop.
 */
public class PLVideoTextureView extends FrameLayout {
    public static final int ASPECT_RATIO_FIT_PARENT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String path;
    private boolean prepared;
    private boolean playing;
    private View coverView;
    private View bufferingIndicator;
    private PLOnInfoListener infoListener;

    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
        stopPlayback();
        this.path = path;
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    /**
     * Looping is ignored in this stub; the Qiniu player restarts the video at its end when it is
     * set.
     */
    public void setLooping(boolean looping) {
    }

    public void setCoverView(View view) {
        coverView = view;
    }

    public void setBufferingIndicator(View view) {
        bufferingIndicator = view;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        infoListener = listener;
    }

    public void start() {
        if (path == null || path.isEmpty() || playing) return;
        playing = true;
        if (prepared) return;
        handler.post(() -> {
            if (!playing || prepared) return;
            prepared = true;
            if (bufferingIndicator != null) bufferingIndicator.setVisibility(GONE);
            if (coverView != null) coverView.setVisibility(GONE);
            if (infoListener != null) infoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        });
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        prepared = false;
        if (coverView != null) coverView.setVisibility(VISIBLE);
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Seeking does nothing in this stub, unlike the Qiniu player, which moves playback to the
     * given time.
     */
    public void seekTo(long timeMs) {
    }
}
