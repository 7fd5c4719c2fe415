/*
 * Maps a fixed 15-second span onto the view's width: the part already recorded is dimmed, the part
 * from there to the chosen stop point is tinted yellow, and the stop second is written at its end.
 * The recording screen sets the recorded time, the user drags to pick the end, and getDelayTime
 * gives how much more to record.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solvaren.ouyi.R;

/**
 * 定时拍摄的停止点选择：15 秒长条，左侧为已录制部分，拖动选择本次录到哪一秒
 */
public class SelectTimerView extends AppCompatImageView {
    private static final long TOTAL_TIME = 15 * 1000;
    private final Paint mRecordedPaint = new Paint();
    private final Paint mSelectPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mCurTime;
    private long mEndTime = TOTAL_TIME;

    public SelectTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        mRecordedPaint.setColor(0x99000000);
        // The AND keeps the yellow's colour channels and limits its alpha to the same translucency
        // as the dimmed part.
        mSelectPaint.setColor(ContextCompat.getColor(context, R.color.colorYellow) & 0x99FFFFFF);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCurTime(long curTime) {
        // Recorded time past the span is capped, and each new value resets the stop point to the
        // full 15 seconds.
        mCurTime = Math.min(curTime, TOTAL_TIME);
        mEndTime = TOTAL_TIME;
        invalidate();
    }

    /**
     * Never below 1000 once the user has touched the bar, since a touch keeps the stop point at
     * least a second past the recorded time; untouched, it is 15000 minus the recorded time.
     */
    public long getDelayTime() {
        return mEndTime - mCurTime;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        long time = (long) (event.getX() / getWidth() * TOTAL_TIME);
        // The touch position becomes milliseconds and is clamped: width 300, a touch at x 100
        // gives 5000; with 4500 recorded the stop point becomes 5500.
        mEndTime = Math.min(TOTAL_TIME, Math.max(mCurTime + 1000, time));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float perMs = (float) getWidth() / TOTAL_TIME;
        canvas.drawRect(0, 0, mCurTime * perMs, getHeight(), mRecordedPaint);
        canvas.drawRect(mCurTime * perMs, 0, mEndTime * perMs, getHeight(), mSelectPaint);
        String text = (mEndTime / 1000) + "s";
        // The label ends at the stop point, shown in whole seconds, and is pushed back to the left
        // edge when it would start off screen.
        canvas.drawText(text, Math.max(0, mEndTime * perMs - mTextPaint.measureText(text)), getHeight() / 2f, mTextPaint);
    }
}
