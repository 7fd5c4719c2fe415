/*
 * Sets up a two-page MainViewPager: MainFragment first, then an OtherFragment built with 0, with
 * both pages kept alive. setNoScroll locks or unlocks swiping between the two pages.
 */
package com.solvaren.ouyi.ui.main;

import android.content.Context;
import android.content.Intent;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.ui.mine.OtherFragment;
import com.solvaren.ouyi.widget.MainViewPager;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

/**
 * 主页：左页是五个页签的 MainFragment，向左滑到当前视频作者的主页（OtherFragment，随 TAG_Refresh_User 切换作者）。
 */
public class MainActivity extends BaseActivity {

    private MainViewPager mViewPager;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes the
        // screens above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize() {
        mViewPager = findViewById(R.id.mViewPager);
        FragmentBasePagerAdapter adapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                MainFragment.newInstance(), OtherFragment.newInstance(0));
        mViewPager.setAdapter(adapter);
        // The offscreen limit equals the page count, so neither page is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
    }

    /**
     * 是否禁止左右滑到作者主页
     */
    public void setNoScroll(boolean noScroll) {
        mViewPager.setNoScroll(noScroll);
    }
}
