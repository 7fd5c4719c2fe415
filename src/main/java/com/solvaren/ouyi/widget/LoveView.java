/*
 * A RelativeLayout that turns a quick second press into a heart image that floats up and fades out
 * at the touch point, and tells a listener about double taps and single taps. A press that comes
 * 50–500 ms after the previous one counts as a double tap: it adds an ImageView, runs one
 * AnimatorSet, and removes the image when the set ends. On each release, a check 200 ms later
 * calls onClick only if the latest press was not a double tap. The static helpers build linear
 * ObjectAnimators with a start delay.
 */
package com.solvaren.ouyi.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.solvaren.ouyi.R;

import java.util.Random;

/**
 * 包含双击的爱心
 */
public class LoveView extends RelativeLayout {

    private boolean isDoubleClick;
    private long lastTime;
    private Context mContext;
    private OnDoubleClickLoveListener onDoubleClickLoveListener;
    /**
     * Tilt angles in degrees; one is picked at random for each heart.
     */
    float[] num = new float[]{-30, -20, 0, 20, 30};

    public LoveView(Context context) {
        super(context);
        initView(context);
    }

    public LoveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long thisTime = System.currentTimeMillis();
            long l = thisTime - lastTime;
            // lastTime changes on every press, so a third quick press is measured against the
            // second and also counts as a double tap.
            lastTime = thisTime;
            // For example, presses at t=0 and t=300 give l=300, which is a double tap. A press 600
            // ms later, or one under 50 ms later, resets isDoubleClick.
            if (l >= 50 && l <= 500) {
                isDoubleClick = true;
                final ImageView imageView = new ImageView(mContext);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(300, 300);
                // Centers the 300 px square horizontally on the touch point and puts its bottom
                // edge at the touch point (x-150, y-300).
                layoutParams.leftMargin = (int) event.getX() - 150;
                layoutParams.topMargin = (int) event.getY() - 300;
                imageView.setImageDrawable(getResources().getDrawable(R.mipmap.shuangjixihuan));
                imageView.setLayoutParams(layoutParams);
                addView(imageView);
                AnimatorSet enter = new AnimatorSet();
                // All animations start together and are spread out by their delays. From 0–100 ms
                // the heart shrinks from 2 to 0.9 and fades in. From 150–200 ms it grows back to
                // 1. From 400 ms it rises 600 px over 800 ms, fades out over 300 ms and scales to
                // 3 over 700 ms. The rotation has a duration of 0, so it sets the tilt at once.
                enter.play(LoveView.scale(imageView, "scaleX", 2f, .9f, 100, 0))
                        .with(LoveView.scale(imageView, "scaleY", 2f, .9f, 100, 0))
                        .with(rotation(imageView, 0, 0,  num[new Random().nextInt(num.length)]))
                        .with(LoveView.alpha(imageView, 0f, 1f, 100, 0))
                        .with(LoveView.scale(imageView, "scaleX", .9f, 1f, 50, 150))
                        .with(LoveView.scale(imageView, "scaleY", .9f, 1f, 50, 150))
                        .with(LoveView.translationY(imageView, 0f, -600f, 800, 400))
                        .with(LoveView.alpha(imageView, 1f, 0f, 300, 400))
                        .with(LoveView.scale(imageView, "scaleX", 1f, 3f, 700, 400))
                        .with(LoveView.scale(imageView, "scaleY", 1f, 3f, 700, 400));
                enter.start();
                // Added after start(), which works because the set runs asynchronously. Removing
                // the image at the end stops hearts from building up in the layout.
                enter.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        removeViewInLayout(imageView);
                    }
                });
                if (onDoubleClickLoveListener != null) {
                    onDoubleClickLoveListener.onDoubleClickLove();
                }
            } else {
                isDoubleClick = false;
            }
            // Returning true on DOWN keeps the rest of the gesture, including UP, coming to this
            // view.
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The delay gives a second press 200 ms to set isDoubleClick before onClick fires. A
            // second press that arrives between 200 and 500 ms triggers both onClick and a double
            // tap.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDoubleClick) {
                        if (onDoubleClickLoveListener != null) {
                            onDoubleClickLoveListener.onClick();
                        }
                    }
                }
            }, 200);
            return true;
        }
        return super.onTouchEvent(event);
    }

    public static ObjectAnimator scale(View view, String direction, float start, float end, long duration, long delay) {
        ObjectAnimator scale = ObjectAnimator.ofFloat(view, direction, start, end);
        scale.setInterpolator(new LinearInterpolator());
        scale.setStartDelay(delay);
        scale.setDuration(duration);
        return scale;
    }

    public static ObjectAnimator translationX(View view, float start, float end, long duration, long delay) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", start, end);
        translationX.setInterpolator(new LinearInterpolator());
        translationX.setStartDelay(delay);
        translationX.setDuration(duration);
        return translationX;
    }

    public static ObjectAnimator translationY(View view, float start, float end, long duration, long delay) {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", start, end);
        translationY.setInterpolator(new LinearInterpolator());
        translationY.setStartDelay(delay);
        translationY.setDuration(duration);
        return translationY;
    }

    public static ObjectAnimator alpha(View view, float start, float end, long duration, long delay) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", start, end);
        alpha.setInterpolator(new LinearInterpolator());
        alpha.setStartDelay(delay);
        alpha.setDuration(duration);
        return alpha;
    }

    public static ObjectAnimator rotation(View view, long duration, long delay, float... value) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", value);
        animator.setDuration(duration);
        animator.setStartDelay(delay);
        // Returning the input unchanged makes this a linear interpolator.
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        return animator;
    }

    public void setOnDoubleClickLoveListener(OnDoubleClickLoveListener onDoubleClickLoveListener) {
        this.onDoubleClickLoveListener = onDoubleClickLoveListener;
    }

    public interface OnDoubleClickLoveListener {
        void onDoubleClickLove();

        void onClick();
    }


}
