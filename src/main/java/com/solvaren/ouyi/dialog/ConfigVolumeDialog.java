/*
 * A bottom sheet with two seek bars, origin and bgm, that reports volume changes while they happen
 * and a final result when it closes. Callers set the starting volumes, which bars are enabled, and
 * a listener, then show it; initialize applies these values. Each progress change on either bar
 * sends both current values to configVolume, and onDismiss always sends configEnsure along with
 * whether the ensure button closed the dialog. The window neither dims nor blocks touches outside
 * it, so the screen behind stays usable while it is open.
 */
package com.solvaren.ouyi.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;

public class ConfigVolumeDialog extends BaseDialogFragment {
    @BindView(R.id.mTvEnsure)
    AppCompatTextView mTvEnsure;
    @BindView(R.id.mSBOrigin)
    SeekBar mSBOrigin;
    @BindView(R.id.mSBBgm)
    SeekBar mSBBgm;
    private OnConfigVolumeListener onConfigVolumeListener;

    private int originVolume, bgmVolume;
    private boolean originEnable, bgmEnable;
    /**
     * Set only by the ensure button. Any other dismissal, such as back or an outside tap, leaves
     * it false when configEnsure is called.
     */
    private boolean isEnsure;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_config_volume;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(wl);
        getDialog().getWindow().setDimAmount(0.f);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        // touches outside the dialog go to the window behind it
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, which repeat the width and height already
        // set in onCreateView.
        getDialog().getWindow().setLayout(-1, -2);
        setCancelable(true);
    }

    @Override
    public void initialize() {
        // A disabled bar starts at 0 whatever volume was passed. For example, setConfigVolume(60,
        // 40) with bgm disabled shows 60 and 0.
        mSBOrigin.setProgress(originEnable ? originVolume : 0);
        mSBBgm.setProgress(bgmEnable ? bgmVolume : 0);
        // Returning true from the touch listener consumes the touch, so a disabled bar is still
        // drawn but cannot be dragged.
        mSBOrigin.setOnTouchListener((v, event) -> !originEnable);
        mSBBgm.setOnTouchListener((v, event) -> !bgmEnable);

        // The listeners are attached after the setProgress calls above, so the starting values are
        // not reported to configVolume.
        mSBOrigin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onConfigVolumeListener != null) {
                    // Sends both bars' progress, not just the one that changed. It also fires for
                    // changes made in code, because fromUser is not checked.
                    onConfigVolumeListener.configVolume(mSBOrigin.getProgress(), mSBBgm.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mSBBgm.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onConfigVolumeListener != null) {
                    onConfigVolumeListener.configVolume(mSBOrigin.getProgress(), mSBBgm.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @OnClick(R.id.mTvEnsure)
    public void onViewClicked() {
        isEnsure = true;
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onConfigVolumeListener != null) {
            // Runs on every way of dismissing, so the listener always gets the final progress
            // together with whether the user confirmed.
            onConfigVolumeListener.configEnsure(isEnsure, mSBOrigin.getProgress(), mSBBgm.getProgress());
        }
        super.onDismiss(dialog);
    }

    /**
     * 设置音量
     */
    public ConfigVolumeDialog setConfigVolume(int originVolume, int bgmVolume) {
        // These values are only stored here. They take effect when initialize runs, and only for a
        // bar that setSeekBarEnable enabled.
        this.originVolume = originVolume;
        this.bgmVolume = bgmVolume;
        return ConfigVolumeDialog.this;
    }

    /**
     * Both flags default to false, so without this call both bars start at 0 and ignore touches.
     */
    public ConfigVolumeDialog setSeekBarEnable(boolean originEnable, boolean bgmEnable) {
        this.originEnable = originEnable;
        this.bgmEnable = bgmEnable;
        return ConfigVolumeDialog.this;
    }

    public ConfigVolumeDialog setOnConfigVolumeListener(OnConfigVolumeListener onConfigVolumeListener) {
        this.onConfigVolumeListener = onConfigVolumeListener;
        return ConfigVolumeDialog.this;
    }

    public interface OnConfigVolumeListener {
        void configVolume(int originVolume, int bgmVolume);

        void configEnsure(boolean isEnsure, int originProgress, int bgmProgress);
    }
}
