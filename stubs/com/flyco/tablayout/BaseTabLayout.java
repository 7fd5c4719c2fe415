// Part of the FlycoTabLayout stand-in: a row of equal-width tabs that tracks the current tab and
// reports taps; CommonTabLayout and SegmentTabLayout draw and fill it. Layout attributes tl_*.
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public abstract class BaseTabLayout extends FrameLayout {
    protected final LinearLayout tabs;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int selectColor, unselectColor, indicatorColor, indicatorHeight;
    private final float textSize;
    protected int current;
    private OnTabSelectListener listener;

    BaseTabLayout(Context context, AttributeSet attrs, int selectColor, int unselectColor, int indicatorColor, int indicatorDp) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout_Flyco);
        this.selectColor = a.getColor(R.styleable.TabLayout_Flyco_tl_textSelectColor, selectColor);
        this.unselectColor = a.getColor(R.styleable.TabLayout_Flyco_tl_textUnselectColor, unselectColor);
        this.indicatorColor = a.getColor(R.styleable.TabLayout_Flyco_tl_indicator_color, indicatorColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.TabLayout_Flyco_tl_indicator_height, (int) (indicatorDp * density));
        textSize = a.getDimension(R.styleable.TabLayout_Flyco_tl_textsize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        a.recycle();
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows one tab per title or entity the subclass holds. */
    protected void buildTabs(int count) {
        tabs.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setMaxLines(1);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            final int index = i;
            tv.setOnClickListener(v -> onTabClick(index));
            tabs.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    protected abstract void bindTab(TextView tab, int index, boolean selected);

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) bindTab((TextView) tabs.getChildAt(i), i, i == current);
        invalidate();
    }

    /** Selects a tab without telling the listener. */
    public void setCurrentTab(int position) {
        current = position;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int index) {
        if (index == current) {
            if (listener != null) listener.onTabReselect(index);
        } else {
            setCurrentTab(index);
            if (listener != null) listener.onTabSelect(index);
        }
    }
}
