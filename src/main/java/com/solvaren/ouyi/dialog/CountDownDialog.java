/*
 * A bottom-sheet dialog holding a SelectTimerView, where the user picks a delay before a video
 * starts. The caller sets the current time and a listener, and initialize hands that time to the
 * timer view shortly after setup. Tapping ensure passes the selected delay to startVideo and skips
 * the base class's setOnDismiss hook for that dismissal. Other dismissals still run the hook.
 */
package com.solvaren.ouyi.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.widget.SelectTimerView;
import com.softgarden.baselibrary.base.BaseDialogFragment;

public class CountDownDialog extends BaseDialogFragment {
    @BindView(R.id.mSelectTimerView)
    SelectTimerView mSelectTimerView;

    private long curTime;
    private OnCountDownSelectListener onCountDownSelectListener;
    /**
     * Cleared only after startVideo is called, so setOnDismiss skips the base hook whenever a
     * start was requested.
     */
    private boolean isCallOnDismiss = true;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_count_down;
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
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setCancelable(true);
    }

    @Override
    public void initialize() {
        mSelectTimerView.setImageResource(R.mipmap.weixuanzhong);
        // The time is posted with a 100 ms delay on the view's queue instead of being set at once
        // during initialize.
        mSelectTimerView.postDelayed(() -> mSelectTimerView.setCurTime(curTime), 100);
    }

    @OnClick(R.id.mTvEnsure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvEnsure:
                if (onCountDownSelectListener != null) {
                    onCountDownSelectListener.startVideo(mSelectTimerView.getDelayTime());
                    // Without a listener the flag stays true, so the base dismiss hook still runs
                    // even though ensure was tapped.
                    isCallOnDismiss = false;
                }
                break;
        }
        dismiss();
    }

    @Override
    protected void setOnDismiss() {
        if (isCallOnDismiss)
            super.setOnDismiss();
    }

    public CountDownDialog setCurTime(long curTime) {
        this.curTime = curTime;
        return CountDownDialog.this;
    }

    public CountDownDialog setOnCountDownSelectListener(OnCountDownSelectListener listener) {
        this.onCountDownSelectListener = listener;
        return CountDownDialog.this;
    }

    public interface OnCountDownSelectListener {
        void startVideo(long delayTime);
    }
}
