/*
 * A ViewPager whose swiping is off by default and can be turned on with setNoScroll(false). With
 * setIsChild(true) it handles no touches at all and lets its parent intercept them. Otherwise it
 * asks its parent not to intercept, so it keeps its own gestures. Calling setCurrentItem with only
 * a position always jumps without animation.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MainViewPager extends ViewPager {
    private boolean noScroll = true;
    private boolean isChild = false;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setIsChild(boolean isChild){
        this.isChild = isChild;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Runs on every intercept check and touch event: a child pager releases the gesture to its
        // parent, and a non-child pager claims it.
        this.getParent().requestDisallowInterceptTouchEvent(!isChild);
        // Returning false here and in onTouchEvent sends the events back up to the parent.
        if (isChild) return false;
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(arg0);

    }

    PointF downP = new PointF();

    PointF curP = new PointF();

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {

        this.getParent().requestDisallowInterceptTouchEvent(!isChild);
        if (isChild) return false;

        if (noScroll)
            return false;
        else {
            return super.onTouchEvent(arg0);
        }

    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Forces smoothScroll off, so tabs and code that pass only a position switch pages
        // instantly.
        super.setCurrentItem(item, false);
    }


}
