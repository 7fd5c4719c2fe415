/*
 * A bottom sheet for choosing where a clip of fixed length starts within a piece of music.
 * setCutLength stores the total length and the clip length. initialize passes both to CutMusicView
 * once a delay has passed, and updates the start-time label each time the view reports a new
 * start. The ensure button sends the view's current start, in milliseconds, to OnMusicCutListener,
 * and every handled click then dismisses the dialog.
 */
package com.solvaren.ouyi.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.widget.CutMusicView;
import com.softgarden.baselibrary.base.BaseDialogFragment;

/**
 * @说明 音乐片段编辑器
 */
public class MusicCutDialog extends BaseDialogFragment {

    @BindView(R.id.mTvEnsure)
    AppCompatTextView mTvEnsure;
    @BindView(R.id.mTvStartTime)
    AppCompatTextView mTvStartTime;
    @BindView(R.id.mCutView)
    CutMusicView mCutView;

    /**
     * Null-checked on confirm; with no listener set, confirming only closes the dialog.
     */
    private OnMusicCutListener onMusicCutListener;

    private long totalLength;//音乐总时长
    private long cutLength;//裁剪长度
    private long startLength;//开始裁剪处的时间长度

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cut_music;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);

        getDialog().getWindow().setDimAmount(0f);
        // The window is bottom-anchored, full width, content height and undimmed.
        // FLAG_ALT_FOCUSABLE_IM without FLAG_NOT_FOCUSABLE means the window need not interact with
        // the input method.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        getDialog().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Sets the window's width and height again and makes the dialog cancelable by back press
        // or an outside tap.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    public void initialize() {

        mCutView.setImageResource(R.mipmap.weixuanzhong);
        mCutView.setOnCutStartChangeListener(timeMs -> {
            // timeMs is in milliseconds, and integer division turns it into whole seconds before
            // formatting; for example, 83500 becomes 83.
            mTvStartTime.setText(getString(R.string.start_from_second, DateUtil.secToMinStr(timeMs / 1000)));
        });
        // getWidth and getHeight return 0 until the view has been laid out, so the scaling call is
        // posted 200 ms later. totalLength and cutLength are read when it runs, so setCutLength
        // must have been called before then.
        mCutView.postDelayed(() -> mCutView.scaleBitmap(mCutView.getWidth(), mCutView.getHeight(), totalLength, cutLength), 200);
    }

    @OnClick({R.id.mTvEnsure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvEnsure:
                if (onMusicCutListener != null) {
                    // Reports the start position held by CutMusicView, not the startLength field.
                    onMusicCutListener.cutMusic(mCutView.getStartLengthMs());
                }
                break;
        }
        // Dismisses whether or not a listener was set.
        dismiss();
    }

    /**
     * @param totalLength 总时长
     * @param cutLength   裁剪长度
     */
    public MusicCutDialog setCutLength(long totalLength, long cutLength) {
        // Both values are only read by the delayed scaleBitmap call in initialize.
        this.totalLength = totalLength;
        this.cutLength = cutLength;
        return this;
    }

    public MusicCutDialog setOnMusicCutListener(OnMusicCutListener onMusicCutListener) {
        this.onMusicCutListener = onMusicCutListener;
        return this;
    }

    public interface OnMusicCutListener {
        /**
         * startLength is in milliseconds, the value that getStartLengthMs returns.
         */
        void cutMusic(long startLength);
    }
}
