/*
 * Screen that lists the user's orders by category. A pager holds three ChildOrderFragment pages,
 * one per category code, and the type tab bar above it switches between them. Each page carries
 * its own paid/unpaid segments, so the list on screen depends on both tab bars.
 */
package com.solvaren.ouyi.ui.mine.order;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.TabEntityBean;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.widget.NoScrollViewPager;

import java.util.ArrayList;

public class MyOrderActivity extends ToolbarActivity {
    @BindView(R.id.mTabType)
    CommonTabLayout mTabType;
    @BindView(R.id.mTabPay)
    CommonTabLayout mTabPay;
    @BindView(R.id.mViewPager)
    NoScrollViewPager mViewPager;

    public static void start(Context context) {
        // This is a plain launch with no extras, because the screen needs no input to build its
        // pages.
        Intent starter = new Intent(context, MyOrderActivity.class);
        context.startActivity(starter);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("我的订单");
    }

    @Override
    protected void initialize() {
        // The page order here must match the tab titles added below: index 0 is TYPE_Dvine, 1 is
        // TYPE_ClassRoom_Activity and 2 is TYPE_Other. Tab positions are passed straight to
        // setCurrentItem.
        FragmentBasePagerAdapter adapter =
                new FragmentBasePagerAdapter(getSupportFragmentManager(),
                        ChildOrderFragment.newInstance(ChildOrderFragment.TYPE_Dvine),
                        ChildOrderFragment.newInstance(ChildOrderFragment.TYPE_ClassRoom_Activity),
                        ChildOrderFragment.newInstance(ChildOrderFragment.TYPE_Other)
                );
        mViewPager.setAdapter(adapter);

        // There are three titles for three pages. Adding a page without a title, or a title
        // without a page, would leave a page no tab reaches or a tab pointing past the last page.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntityBean("卜易测算"));
        tabEntities.add(new TabEntityBean("课堂活动"));
        tabEntities.add(new TabEntityBean("充值其他"));
        mTabType.setTabData(tabEntities);
        mTabType.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The selected tab index is used unchanged as the pager index.
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }
}
