/*
 * Builds one equal-width text tab per entry given and paints the current one black on yellow, the
 * rest white on clear. A tap on a different tab asks the listener first and moves the selection
 * only when it agrees or when no listener is set; a tap on the current tab reports a reselection
 * and changes nothing. setTabData can be called again to rebuild the tabs and keeps the current
 * index where it still fits.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.solvaren.ouyi.R;

import java.util.ArrayList;

/**
 * 录制速度选择条；监听返回 false 时不切换
 */
public class SpeedTabLayout extends LinearLayout {
    private int mCurrentTab;
    private OnTabSelectedListener mListener;

    public SpeedTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            // Each click handler needs its own copy of the index; the loop variable cannot be
            // captured.
            int position = i;
            tab.setOnClickListener(v -> {
                // Reselecting never consults the listener's veto and never repaints.
                if (position == mCurrentTab) {
                    if (mListener != null) mListener.onTabReSelected(position);
                } else if (mListener == null || mListener.onTabSelected(position)) {
                    setCurrentTab(position);
                }
            });
            // Zero width with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Clamped so a shorter list keeps a valid selection; an empty list sets -1, which marks no
        // tab.
        setCurrentTab(Math.min(mCurrentTab, tabs.size() - 1));
    }

    /**
     * Sets the index without asking the listener, so callers can restore a state the user did not
     * tap.
     */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.BLACK : Color.WHITE);
            tab.setBackgroundColor(selected ? ContextCompat.getColor(getContext(), R.color.colorYellow) : Color.TRANSPARENT);
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public interface OnTabSelectedListener {
        boolean onTabSelected(int position);

        void onTabReSelected(int position);
    }
}
