/*
 * Shows one order category as a two-page pager with a segmented tab bar above it. newInstance
 * stores the category number in the arguments, and initEventAndData reads it to choose which list
 * fragment class the pager adapter builds for the two titled pages. Tapping a segment moves the
 * pager to the page at the same index.
 */
package com.solvaren.ouyi.ui.mine.order;

import android.os.Bundle;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.ui.mine.order.classRoomOrder.ClassRoomOrderListFragment;
import com.solvaren.ouyi.ui.mine.order.memberOrder.MemberOrderListFragment;
import com.solvaren.ouyi.ui.mine.order.quickOrder.OrderListFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

public class ChildOrderFragment extends RefreshFragment {
    /**
     * These are the category codes stored under the "type" argument, and initEventAndData matches
     * only these three values.
     */
    public static final int TYPE_Dvine = 1;
    public static final int TYPE_ClassRoom_Activity = 2;
    public static final int TYPE_Other = 3;
    @BindView(R.id.mTabLayout)
    SegmentTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    public static ChildOrderFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ChildOrderFragment childOrderFragment = new ChildOrderFragment();
        childOrderFragment.setArguments(bundle);
        return childOrderFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_order;
    }

    @Override
    protected void initEventAndData() {
        // Bundle.getInt gives 0 when the key is missing, and 0 matches no category, so such an
        // instance returns below with an empty pager and an empty tab bar.
        int type = getArguments().getInt("type");
        // This one array supplies both the tab titles and the adapter's pages, so segment i drives
        // page i.
        String[] mTitles = {"已付款", "未付款"};
        FragmentBasePagerAdapter adapter = null;
        if (type == TYPE_Dvine) {
            adapter = new FragmentBasePagerAdapter(getChildFragmentManager(), OrderListFragment.class, mTitles);
        } else if (type == TYPE_Other) {
            adapter = new FragmentBasePagerAdapter(getChildFragmentManager(), MemberOrderListFragment.class, mTitles);
        } else if (type == TYPE_ClassRoom_Activity) {
            adapter = new FragmentBasePagerAdapter(getChildFragmentManager(), ClassRoomOrderListFragment.class, mTitles);
        }
        // For an unknown type nothing is attached, and the tab listener and tab data are never
        // set.
        if (adapter == null) {
            return;
        }
        mViewPager.setAdapter(adapter);
        // Setting the offscreen limit to the page count keeps both lists alive while switching
        // segments instead of rebuilding them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mTabLayout.setTabData(mTitles);
    }

    @Override
    protected void lazyLoad() {
    }
}
