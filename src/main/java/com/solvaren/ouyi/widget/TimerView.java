/*
 * Shows 3, 2 and 1 a second apart and then hides itself; cancel stops it early the same way.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 定时拍摄前的 3、2、1 倒计时
 */
public class TimerView extends AppCompatTextView {
    private static final int SECONDS = 3;
    private int mLeft;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // After the third second the count is zero, so this tick hides the view instead of
            // showing 0.
            if (mLeft == 0) {
                cancel();
                return;
            }
            setText(String.valueOf(mLeft--));
            postDelayed(this, 1000);
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Removing a pending tick keeps a restart from running two countdowns at once.
        removeCallbacks(mTick);
        mLeft = SECONDS;
        setVisibility(VISIBLE);
        mTick.run();
    }

    public void cancel() {
        removeCallbacks(mTick);
        setVisibility(GONE);
    }
}
