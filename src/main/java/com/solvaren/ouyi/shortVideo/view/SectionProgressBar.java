/*
 * Draws recorded time as a bar scaled to mTotalTime, with a mark ending at each break point and a
 * minimum-length mark until the bar passes it. mLastTime holds the length recorded up to the last
 * pause or break point. While the state is START, the uptime elapsed since mStartAt is added, and
 * onDraw keeps requesting frames so the bar moves. List access is synchronized and the state is
 * volatile, and setters redraw through postInvalidate, which can be called from any thread.
 */
package com.solvaren.ouyi.shortVideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedList;

/**
 * 分段录制进度条：已录部分、每段的断点、最短时长标记；录制中按时间推进
 */
public class SectionProgressBar extends View {

    public enum State {
        START, PAUSE
    }

    private final Paint mBarPaint = new Paint();
    private final Paint mMarkPaint = new Paint();
    private final LinkedList<Long> mBreakPoints = new LinkedList<>();
    private volatile State mState = State.PAUSE;
    private long mTotalTime = 15 * 1000;
    private long mFirstPointTime;
    private long mLastTime;
    private long mStartAt;
    /**
     * Mark width in pixels; it is 4 until setTotalTime sets it to 2 dp.
     */
    private float mMarkWidth = 4;

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarPaint.setColor(Color.YELLOW);
        mMarkPaint.setColor(Color.WHITE);
        setBackgroundColor(0x66000000);
    }

    public void setFirstPointTime(long millis) {
        mFirstPointTime = millis;
        postInvalidate();
    }

    public void setTotalTime(Context context, long millis) {
        mTotalTime = millis;
        mMarkWidth = 2 * context.getResources().getDisplayMetrics().density;
        postInvalidate();
    }

    public void setBarColor(@ColorInt int color) {
        mBarPaint.setColor(color);
        postInvalidate();
    }

    public void setCurrentState(State state) {
        if (state == State.START) {
            mStartAt = SystemClock.uptimeMillis();
        } else {
            // Must run before mState changes. While the state is still START, currentTime includes
            // the elapsed segment, so 3000 plus 1200 ms of recording stores 4200.
            mLastTime = currentTime();
        }
        mState = state;
        postInvalidate();
    }

    public synchronized void addBreakPointTime(long millis) {
        mBreakPoints.add(millis);
        // The reported break time replaces the clock estimate as the new base.
        mLastTime = millis;
        postInvalidate();
    }

    public synchronized void removeLastBreakPoint() {
        if (!mBreakPoints.isEmpty()) mBreakPoints.removeLast();
        mLastTime = mBreakPoints.isEmpty() ? 0 : mBreakPoints.getLast();
        postInvalidate();
    }

    public synchronized boolean isRecorded() {
        return !mBreakPoints.isEmpty() || mState == State.START;
    }

    private long currentTime() {
        // Capped at mTotalTime so the bar never runs past the view's width.
        long time = mState == State.START ? mLastTime + SystemClock.uptimeMillis() - mStartAt : mLastTime;
        return Math.min(time, mTotalTime);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Pixels per millisecond: a width of 1080 and 15000 ms give 0.072, so a break at 5000 ms
        // sits at x 360.
        float perMs = (float) getWidth() / mTotalTime;
        int height = getHeight();
        long current = currentTime();
        canvas.drawRect(0, 0, current * perMs, height, mBarPaint);
        for (long point : mBreakPoints) {
            canvas.drawRect(point * perMs - mMarkWidth, 0, point * perMs, height, mMarkPaint);
        }
        if (current < mFirstPointTime) {
            canvas.drawRect(mFirstPointTime * perMs, 0, mFirstPointTime * perMs + mMarkWidth, height, mMarkPaint);
        }
        if (mState == State.START) postInvalidateOnAnimation();
    }
}
