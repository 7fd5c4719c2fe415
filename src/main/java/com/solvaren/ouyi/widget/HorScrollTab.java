/*
 * A horizontal tab strip that cannot be dragged and instead scrolls so the chosen label sits in
 * the middle of the screen. setTabs fills a LinearLayout with one TextView per label, then adds a
 * spacer at each end, so every label's child index is its tab position plus one. Label clicks and
 * setCurrentTab both reach updateTab, which scrolls by the distance between the new and previous
 * tab centers and stores the new child index in mCurrentTab. A click moves the selection only when
 * the listener's onTabSelect returns true.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * 选中项滚动到屏幕中间的横向标签栏
 */
public class HorScrollTab extends HorizontalScrollView {

    public static final String TAG = HorScrollTab.class.getName();
    /**
     * Holds the spacers and labels. mCurrentTab stores a child index of this container, so its
     * starting value of 1 is the first label.
     */
    private LinearLayout mTabsContainer;

    //当前选中的tab
    private int mCurrentTab = 1;

    //tab 总数
    private int mTabCount;

    private String[] tabs;

    private OnSelectListener onSelectListener;

    public HorScrollTab(Context context, AttributeSet attrs){
        super(context, attrs);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer);
    }

    /**
     * 由于加了距离两边宽度的空view 所以这里实际 focus index是view index + 1
     */
    public void setCurrentTab(int index) {
        // Converts a tab position to a child index: tab 0 is child 1. It needs setTabs to have run
        // first, because updateTab reads the child's position.
        View tabView = mTabsContainer.getChildAt(index + 1);
        updateTab(tabView, index + 1);
    }

    public void setTabs(String[] tabs){
        if(tabs == null) throw new NullPointerException("tabs 不能为空");
        this.tabs = tabs;
        // Counts labels only. The two spacers are not included, so mTabCount - 1 is the last
        // label's index until the spacers are inserted.
        mTabCount = tabs.length;
        for(int i = 0; i < tabs.length; i++){
            TextView itemTextView = new TextView(getContext());
            //text
            itemTextView.setText(tabs[i]);
            itemTextView.setTextSize(14);
            itemTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            itemTextView.setGravity(Gravity.CENTER);
            //padding
            int hp = DisplayUtil.dip2px(getContext(), 10);
            itemTextView.setPadding(hp, 0, hp, 0);
            //click
            itemTextView.setOnClickListener(new OnClickListener() {
                               @Override
                               public void onClick(View v) {
                                   // The index includes the leading spacer, so the listener gets
                                   // index - 1. Clicking the current tab reports a reselect, and
                                   // the selection stays where it is.
                                   int index = mTabsContainer.indexOfChild(v);
                                   if (index != -1) {
                                       if (index == mCurrentTab) {
                                           if (onSelectListener != null) {
                                               onSelectListener.onTabReSelect(index - 1);
                                           }
                                       } else {
                                           if (onSelectListener != null) {
                                               // When no listener is set, a click never changes the
                                               // tab.
                                               if (onSelectListener.onTabSelect(index - 1)) {
                                                   updateTab(v, index);
                                               }
                                           }
                                       }
                                   }
                               }
                           });
            //add to viewgroup
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // No spacer exists yet, so each label goes in at index i.
            mTabsContainer.addView(itemTextView, i, lp);
        }

        /*
         * 首尾各加一个占位view, 宽度为半屏宽减去首/尾标签宽度的一半,
         * 使第一个和最后一个标签也能滚动到屏幕中间
         */
        float nScreenWidthHalf = ScreenUtil.getScreenWidth(getContext()) / 2;
        // Measured before the head spacer is inserted, so child 0 is still the first label.
        int nLeftFirstItemMarginEnd = (int)(measureViewWidth(mTabsContainer.getChildAt(0)) / 2);
        int nRightLastItemMarginEnd = (int)(measureViewWidth(mTabsContainer.getChildAt(mTabCount - 1)) / 2);
        //头部占位
        View firstAppendItem = new View(getContext());
        // Inserting at 0 shifts every label's index up by one.
        mTabsContainer.addView(firstAppendItem, 0);
        // For example, a 1080 px screen gives a half of 540, and a 120 px first label gives 60, so
        // the spacer is 480 px wide with a height of 0.
        LinearLayout.LayoutParams firstAppendItemLp = new LinearLayout.LayoutParams((int)nScreenWidthHalf - nLeftFirstItemMarginEnd, 0);
        firstAppendItem.setLayoutParams(firstAppendItemLp);

        //End 尾部
        View endAppendItem = new View(getContext());
        mTabsContainer.addView(endAppendItem);
        LinearLayout.LayoutParams endLp = new LinearLayout.LayoutParams((int)nScreenWidthHalf- nRightLastItemMarginEnd, 0);
        endAppendItem.setLayoutParams(endLp);
    }

    private void updateTab(final View tabView, final int index) {
        //重置tab选中
        int tabTargetPosition = (int)(tabView.getLeft() + measureViewWidth(tabView) / 2f);
        View oldTab = mTabsContainer.getChildAt(mCurrentTab);
        int oldTabOffset = (int)(oldTab.getLeft() + measureViewWidth(oldTab) / 2f);
        int distanceNeededScroll = tabTargetPosition - oldTabOffset;
        //移动到目标点
        smoothScrollBy(distanceNeededScroll, 0);
        mCurrentTab = index;
        invalidate();
    }

    private int measureViewWidth(View view){
        // Measures the view without a real width limit and with its height capped at 48 px, so a
        // width is available even before layout has run.
        int specTabWidth = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 1, View.MeasureSpec.AT_MOST);
        int specTabHeight =  View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.AT_MOST);
        view.measure(specTabWidth, specTabHeight);
        return view.getMeasuredWidth();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 消费触摸事件, 禁止手动滑动
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Consuming every event without calling super turns off drag scrolling, so updateTab's
        // smoothScrollBy is the only thing that moves the strip.
        return true;
    }

    public interface OnSelectListener {
        /**
         * 选中时, 返回true才切换到该tab
         */
        boolean onTabSelect(int position);

        /**
         * 重复选中
         */
        boolean onTabReSelect(int position);
    }
}
