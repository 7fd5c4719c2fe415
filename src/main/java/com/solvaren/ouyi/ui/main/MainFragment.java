/*
 * Hosts the app's five main pages in a MainViewPager that is switched by a radio group of tabs,
 * and only the home tab can be reached without login. Picking any other tab while logged out
 * starts login with that tab's id and falls back to home; backFromLoginSucceed later checks the
 * remembered tab. Each tab change calls changeTabState, which lays the pager over the tab bar on
 * home or above it elsewhere, and tells MainActivity whether to block scrolling. EventBus tags
 * switch tabs by checking a radio button, so they pass through the same listener.
 */
package com.solvaren.ouyi.ui.main;

import android.os.Build;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.ui.commonWebView.WebViewFragment;
import com.solvaren.ouyi.ui.follow.FollowFragment;
import com.solvaren.ouyi.ui.mine.MineFragment;
import com.solvaren.ouyi.ui.mood.MoodFragment;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.widget.MainViewPager;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

import org.simple.eventbus.Subscriber;

public class MainFragment extends BaseLazyFragment {

    @BindView(R.id.mRadioGroup)
    RadioGroup mRadioGroup;
    @BindView(R.id.mViewPager)
    MainViewPager mViewPager;
    FragmentBasePagerAdapter adapter;


    public static MainFragment newInstance() {

        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    protected void initEventAndData() {
        // Page order here fixes the indexes used by the switch below: home 0, follow 1, web view
        // 2, mood 3, mine 4.
        adapter = new FragmentBasePagerAdapter(getChildFragmentManager(),
                HomeFragment.newInstance(),
                FollowFragment.newInstance(),
                WebViewFragment.newInstance(1),
                MoodFragment.newInstance(),
                MineFragment.newInstance());

        mViewPager.setAdapter(adapter);
        // A limit equal to the page count (5) keeps every page alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            //只有第一个页签不需要验证登录
            if (checkedId != R.id.mRbHome && LoginUtil.isUnLogin()) {
                // The checked id is handed to login so that backFromLoginSucceed can restore this
                // tab afterwards.
                LoginUtil.goLoginFromFragment(MainFragment.this, checkedId);
                // Checking home from inside the listener runs it again with the home id, which
                // passes the login test, shows page 0 and restores the home layout.
                mRadioGroup.check(R.id.mRbHome);
                return;
            }

            switch (checkedId) {
                case R.id.mRbHome:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.mRbFollow:
                    mViewPager.setCurrentItem(1);
                    break;
                case R.id.mRbFind:
                    mViewPager.setCurrentItem(2);
                    break;
                case R.id.mRbMood:
                    mViewPager.setCurrentItem(3);
                    break;
                case R.id.mRbMine:
                    mViewPager.setCurrentItem(4);
                    break;
            }
            changeTabState(checkedId == R.id.mRbHome);
        });

        mRadioGroup.check(R.id.mRbHome);
    }

    public void changeTabState(boolean isCircle) {

        // Scrolling in MainActivity is allowed only on home while logged in; for example, home
        // with no login gives setNoScroll(true).
        if (getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).setNoScroll(!isCircle || LoginUtil.isUnLogin());
            mViewPager.setIsChild(isCircle);
        }

        // The cast needs the pager's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager.getLayoutParams();
        if (isCircle) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.ABOVE);
            }
        } else {
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.mRadioGroup);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }

        mViewPager.setLayoutParams(layoutParams);
    }

    /**
     * 登录成功后切换到登录前点击的页签
     *
     * @param id 页签的id
     */
    @Override
    protected void backFromLoginSucceed(int id) {
        mRadioGroup.check(id);
    }

    /**
     * 获取当前所在的viewpager位置
     */
    public int getCurPosition() {
        return mViewPager.getCurrentItem();
    }

    //跳转到首页
    @Subscriber(tag = "TAG_GO_CIRCLE_PAGE")
    public void goCirclePage(String s) {
        mRadioGroup.check(R.id.mRbHome);
    }

    //跳转到用户信息
    @Subscriber(tag = "TAG_GO_USERINFO")
    public void goUserInfo(String s) {
        mRadioGroup.check(R.id.mRbMine);
    }
}
