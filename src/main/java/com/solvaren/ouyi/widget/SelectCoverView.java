/*
 * Draws a dimmed strip with one clear window, three quarters of the view's height wide, that the
 * finger drags sideways. Each touch event centres the window under the finger, clamps it inside
 * the view, redraws, and reports where the window's left edge sits as a fraction of the distance
 * it can travel.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 盖在帧缩略图条上的封面选择框，拖动时回报所在位置（0~1）
 */
public class SelectCoverView extends View {
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint();
    private float mLeft;
    private OnProgressChangeListener mListener;

    public SelectCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * Width follows height, so a 3:4 portrait cover frame fits the strip's height.
     */
    private float frameWidth() {
        return getHeight() * 3f / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float range = getWidth() - frameWidth();
        // Centring on the finger then clamping: width 400, height 80 gives a frame of 60 and range
        // 340; a touch at x 200 puts the left edge at 170, reported as 0.5.
        mLeft = Math.max(0, Math.min(range, event.getX() - frameWidth() / 2));
        invalidate();
        // With the frame as wide as the view there is nowhere to move, so nothing is reported
        // instead of dividing by zero.
        if (mListener != null && range > 0) mListener.onProgressChange(mLeft / range);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float right = mLeft + frameWidth();
        canvas.drawRect(0, 0, mLeft, getHeight(), mShadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), mShadePaint);
        // The stroke is centred on the rectangle edge, so insetting by half keeps the whole white
        // border inside the window.
        float half = mFramePaint.getStrokeWidth() / 2;
        canvas.drawRect(mLeft + half, half, right - half, getHeight() - half, mFramePaint);
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        mListener = listener;
    }

    public interface OnProgressChangeListener {
        void onProgressChange(float progress);
    }
}
