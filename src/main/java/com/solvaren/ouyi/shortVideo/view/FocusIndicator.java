/*
 * Square focus frame drawn as a stroke inside the view's bounds. Each focus call recolors and
 * shows it, success and failure hide it after 800 ms, and focusCancel hides it at once.
 */
package com.solvaren.ouyi.shortVideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点击对焦的方框：对焦中白色，成功绿色，失败红色，随后隐藏
 */
public class FocusIndicator extends View {
    private static final int HIDE_DELAY_MS = 800;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mHide = () -> setVisibility(INVISIBLE);

    public FocusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // Stroke is 3 dp, so at density 2 it is 6 px.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setVisibility(INVISIBLE);
    }

    public void focus() {
        show(Color.WHITE);
    }

    public void focusSuccess() {
        show(Color.GREEN);
        postDelayed(mHide, HIDE_DELAY_MS);
    }

    public void focusFail() {
        show(Color.RED);
        postDelayed(mHide, HIDE_DELAY_MS);
    }

    public void focusCancel() {
        removeCallbacks(mHide);
        setVisibility(INVISIBLE);
    }

    private void show(int color) {
        // Drops any pending hide first, so a hide scheduled by an earlier result cannot blank a
        // new focus attempt.
        removeCallbacks(mHide);
        mPaint.setColor(color);
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets by half the stroke so the stroke, which is centered on the rectangle edge, is not
        // clipped at the view bounds.
        float half = mPaint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mPaint);
    }
}
