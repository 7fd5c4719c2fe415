/*
 * Lets the user pick a range on a thumbnail strip of known width that is centred in this view.
 * Touch positions are shifted by the centring offset into strip coordinates, the handle nearest
 * the finger at touch-down is dragged for the rest of the gesture, and both edges are reported
 * after every move. setRangLength must be called with the strip's width before touches make sense,
 * and it resets the range to the whole strip.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solvaren.ouyi.R;

/**
 * 盖在居中的帧缩略图条上的裁剪区间选择：左右两个把手，回报它们相对缩略图条左端的像素位置
 */
public class VideoCutView extends View {
    private final Paint mShadePaint = new Paint();
    private final Paint mHandlePaint = new Paint();
    /**
     * Also the smallest gap allowed between the two edges.
     */
    private final float mHandleWidth;
    /**
     * Strip width in pixels; every position below is measured from the strip's left end.
     */
    private int mRangLength;
    private float mLeftX, mRightX;
    private boolean mDragLeft;
    private onScrollChangeListener mListener;

    public VideoCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadePaint.setColor(0x99000000);
        mHandlePaint.setColor(ContextCompat.getColor(context, R.color.colorYellow));
        mHandleWidth = 10 * getResources().getDisplayMetrics().density;
    }

    /**
     * @param length 缩略图条的宽度，选择区间初始为整条
     */
    public void setRangLength(int length) {
        mRangLength = length;
        mLeftX = 0;
        mRightX = length;
        invalidate();
    }

    private float offset() {
        // Half the spare width on each side: a 500-wide view with a 400-wide strip gives 50.
        return (getWidth() - mRangLength) / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX() - offset();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Chosen once per gesture; a touch exactly between the edges picks the right one.
            mDragLeft = Math.abs(x - mLeftX) < Math.abs(x - mRightX);
        }
        if (mDragLeft) {
            // The left edge stays between the strip's start and one handle width short of the
            // right edge: with the right edge at 400 and a 10-pixel handle, a drag to 395 stops at
            // 390.
            mLeftX = Math.max(0, Math.min(x, mRightX - mHandleWidth));
        } else {
            // The right edge keeps the same gap from the left one and never passes the strip's
            // end.
            mRightX = Math.min(mRangLength, Math.max(x, mLeftX + mHandleWidth));
        }
        invalidate();
        // Both edges are truncated to whole pixels for the listener.
        if (mListener != null) mListener.onScrollChange(mDragLeft, (int) mLeftX, (int) mRightX);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = offset() + mLeftX, right = offset() + mRightX;
        canvas.drawRect(0, 0, left, getHeight(), mShadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), mShadePaint);
        // The handles sit just outside the selected range, so the clear area is exactly the chosen
        // span.
        canvas.drawRect(left - mHandleWidth, 0, left, getHeight(), mHandlePaint);
        canvas.drawRect(right, 0, right + mHandleWidth, getHeight(), mHandlePaint);
    }

    public void setonScrollChangeListener(onScrollChangeListener listener) {
        mListener = listener;
    }

    public interface onScrollChangeListener {
        /**
         * @param isSeek 拖的是左把手（预览跳到新的起点）
         */
        void onScrollChange(boolean isSeek, int seekLeftX, int seekRightX);
    }
}
