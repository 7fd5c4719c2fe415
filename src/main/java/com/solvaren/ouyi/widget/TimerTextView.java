/*
 * Runs a 60-second countdown on the text view itself: start saves the normal text, disables the
 * view and runs the tick, which reposts itself every second until the count reaches zero and then
 * restores the text and enables the view again. Detaching from the window stops the ticks.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solvaren.ouyi.R;

/**
 * 获取验证码倒计时：start()后禁用并每秒显示剩余秒数，结束后恢复原文字
 */
public class TimerTextView extends AppCompatTextView {

    private static final int COUNT_DOWN_SECONDS = 60;

    private CharSequence mNormalText;
    private int mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft > 0) {
                // Post-decrement shows the current count first, so the texts go 60 down to 1 and
                // the 61st tick restores the view.
                setText(getContext().getString(R.string.resend_verify_code_after, mSecondsLeft--));
                postDelayed(this, 1000);
            } else {
                setText(mNormalText);
                setEnabled(true);
            }
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // A second start drops the pending tick so only one chain runs.
        removeCallbacks(mTick);
        // Only while enabled is the text still the normal one; restarting mid-countdown keeps the
        // text saved earlier instead of the countdown text.
        if (isEnabled()) mNormalText = getText();
        setEnabled(false);
        mSecondsLeft = COUNT_DOWN_SECONDS;
        mTick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the posted tick would keep changing a view that is no longer shown.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
