/*
 * A circular image that spins a full turn around its center every 5 seconds, repeating without
 * end. Only the three-argument constructor builds the animation; views made by the other
 * constructors build it on the first startAnim call. Detaching cancels the animation and drops it,
 * so a later startAnim builds a new one.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 带动画的唱片封面
 */
public class MusicBoxView extends CircleImageView {

    private RotateAnimation rotateAnimation;
    private static final long ROTATE_TIME = 5000L;

    public MusicBoxView(Context context) {
        super(context);
    }

    public MusicBoxView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicBoxView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAnim();
    }

    private void initAnim() {

        // The pivot is 0.5 of the view's own width and height, so the rotation happens around its
        // center.
        rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setDuration(ROTATE_TIME);
        // fillAfter keeps the last rotated angle on screen when the animation is cancelled or
        // ends.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        setAnimation(rotateAnimation);
    }

    public void startAnim() {
        if (rotateAnimation != null) {
            // An animation that is already running is left alone, so repeated calls do not restart
            // the spin.
            if (rotateAnimation.hasEnded()) {
                rotateAnimation.start();
            }
        } else {
            initAnim();
            // initAnim has just set the field, so this call takes the non-null branch and the
            // recursion stops after one level.
            startAnim();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation = null;
        }
    }
}
