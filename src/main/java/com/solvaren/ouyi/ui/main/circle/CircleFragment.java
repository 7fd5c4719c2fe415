/*
 * Lists the user's circles as tabs, each backed by a ChildCircleFragment page built from that
 * circle's data. initEventAndData links the tab layout and the pager both ways. lazyLoad fetches
 * the circles and replaces the adapter and the tab data, and a null or empty result leaves the
 * pager and tabs as they were. A TAG_Buy_Member event reruns lazyLoad, and tvMore opens
 * MoreCircleActivity.
 */
package com.solvaren.ouyi.ui.main.circle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.TabEntityBean;
import com.solvaren.ouyi.bean.request.GetAllCircleBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;
import com.softgarden.baselibrary.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 我的圈子
 */
public class CircleFragment extends BaseLazyFragment {
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    public static CircleFragment newInstance() {

        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    @Override
    protected void initEventAndData() {

        // Tab taps move the pager, and the pager listener below moves the tab on swipes, which
        // keeps both on the same index.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void lazyLoad() {

        RetrofitClient.getCircleService()
                .getAllCircle(new GetAllCircleBody(SPManager.getUid(), 5, 1, 1, null))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<CircleBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CircleBean> t) {
                        if (EmptyUtil.isNotEmpty(t)) {

                            List<Bundle> bundles = new ArrayList<>();
                            String[] tabTitle = new String[t.size()];
                            ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                            // Builds three lists in the same order, so tab x, title x and page x
                            // all refer to circle x; for example, two circles give two bundles,
                            // two titles and two tab entries.
                            for (int x = 0; x < t.size(); x++) {
                                Bundle bundle = new Bundle();
                                // The "data" key is the one ChildCircleFragment reads its
                                // CircleBean from.
                                bundle.putParcelable("data", t.get(x));
                                bundles.add(bundle);
                                tabEntities.add(new TabEntityBean(t.get(x).getName()));
                                tabTitle[x] = t.get(x).getName();
                            }

                            // The adapter gets the page class and one argument bundle per page
                            // rather than ready-made fragments.
                            FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(
                                    getChildFragmentManager(), ChildCircleFragment.class, tabTitle, bundles);

                            mViewPager.setAdapter(adapter);
                            // Keeps every circle page alive so that switching tabs does not reload
                            // them.
                            mViewPager.setOffscreenPageLimit(adapter.getCount());
                            mTabLayout.setTabData(tabEntities);
                        }
                    }
                });
    }

    @OnClick({R.id.tvMore})
    public void onClick(View view) {
        // Opens the full circle list from the host activity.
        MoreCircleActivity.start(getActivity());
    }

    //刷新圈子会员信息
    @Subscriber(tag = "TAG_Buy_Member")
    private void refreshCircleData(String s) {
        // The payload is ignored; the reload fetches the circles again and sets a new adapter.
        lazyLoad();
    }
}
