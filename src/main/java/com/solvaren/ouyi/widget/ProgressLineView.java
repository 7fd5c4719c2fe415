/*
 * A white 2 px line along the top edge that grows from the middle toward both sides and starts
 * over once it reaches them. A Timer thread posts an invalidate every 10 ms while the view is
 * visible. Progress advances inside draw, so the speed follows how often draw runs, not the timer.
 * Detaching hides the view and cancels the timer.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 从中间向两边延伸的进度线
 */
public class ProgressLineView extends View {

    private Paint mPaint;
    /**
     * The fraction of half the width covered on each side, from 0 up to about 1.
     */
    private float mProgress = 0;
    private Timer mTimer;
    private TimerTask mTask;

    public ProgressLineView(Context context) {
        this(context, null);
    }

    public ProgressLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//开启抗锯齿
        mPaint.setColor(Color.parseColor("#ffffff"));//画笔颜色
        mPaint.setStrokeWidth(2);//画笔宽度
        mTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                if (getVisibility() == VISIBLE) {
                    // The timer runs off the UI thread, so it uses postInvalidate rather than
                    // invalidate.
                    postInvalidate();
                }
            }
        };
        // Scheduled in the constructor, so ticks start before the view is attached.
        mTimer.schedule(mTask, 0, 10);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Setting GONE keeps a view that is attached again from redrawing; its timer ends here.
        setVisibility(GONE);
        mTimer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int width = getWidth();
        // Each draw adds 3% of the half width. For example, with width 400 and ten draws, progress
        // is 0.3 and the line spans from 140 to 260.
        mProgress = mProgress + 0.03f;
        //从中间向两边画
        //从中间到左边
        canvas.drawLine(width / 2f, 0, width / 2f * (1 - mProgress), 0, mPaint);
        //从中间到右边
        canvas.drawLine(width / 2f, 0, width / 2f * (1 + mProgress), 0, mPaint);
        // The 34th step reaches 1.02, so the line briefly runs past both edges before it restarts
        // from the center.
        if (mProgress >= 1) {
            mProgress = 0;
        }
    }
}
