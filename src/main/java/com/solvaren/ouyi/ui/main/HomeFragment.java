/*
 * Sets up the home tabs: a pager adapter holds the recommend, nearby and circle fragments, titled
 * from the HomeTab string array, and the TabLayout mirrors the pager. The search icon opens
 * SearchActivity. The shoot icon opens music selection only when LoginUtil.checkUnLogin returns
 * false.
 */
package com.solvaren.ouyi.ui.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.ui.main.circle.CircleFragment;
import com.solvaren.ouyi.ui.main.music.SelectMusicActivity;
import com.solvaren.ouyi.ui.main.nearby.NearbyFragment;
import com.solvaren.ouyi.ui.main.recommond.RecommendFragment;
import com.solvaren.ouyi.ui.main.search.SearchActivity;
import com.solvaren.ouyi.utils.LoginUtil;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

/**
 * 首页页签：推荐视频、同城、圈子三页，右上角进入搜索，左上角拍摄。
 */
public class HomeFragment extends BaseLazyFragment {

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initEventAndData() {
        ViewPager mViewPager = getView().findViewById(R.id.mViewPager);
        TabLayout mTabLayout = getView().findViewById(R.id.mTabLayout);
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getChildFragmentManager(),
                RecommendFragment.newInstanceFromHome(), NearbyFragment.newInstance(), CircleFragment.newInstance());
        // Titles are matched to pages by position, so HomeTab must list them in the same order as
        // the fragments above.
        adapter.setTitle(getResources().getStringArray(R.array.HomeTab));
        mViewPager.setAdapter(adapter);
        // Keeps all three pages alive, so switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mTabLayout.setupWithViewPager(mViewPager);
        getView().findViewById(R.id.ivSearch).setOnClickListener(v -> SearchActivity.start(getActivity()));
        // 拍摄：先选背景音乐再进入录制
        getView().findViewById(R.id.ivShoot).setOnClickListener(v -> {
            if (!LoginUtil.checkUnLogin(getActivity())) SelectMusicActivity.start(getActivity(), false);
        });
    }

    @Override
    protected void lazyLoad() {
    }
}
