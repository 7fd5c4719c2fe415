/*
 * Builds the guide pager from PAGES, one full-size ImageView per entry, and shows the start button
 * only while the last page is selected. The button's state before the first swipe comes from the
 * layout, because only page changes update it. Pressing the button stores the first-launch flag as
 * false, opens MainActivity and finishes this screen.
 */
package com.solvaren.ouyi.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.base.BaseActivity;

/**
 * 首次启动的引导页：左右滑动的引导图，最后一页的“开始”按钮记下已启动并进入主页。
 */
public class GuideActivity extends BaseActivity {
    /**
     * Each entry becomes one page, and both the page count and the last-page test follow the array
     * length.
     */
    private static final int[] PAGES = {R.color.colorTheme, R.color.colorPink, R.color.colorBlue};

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tvStart)
    AppCompatTextView tvStart;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initialize() {
        StatusBarUtil.setImmersiveTransparentStatusBar(this);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page view is added to the container and also returned as its key. That is
                // why isViewFromObject compares identity and destroyItem removes the same object.
                ImageView page = new ImageView(container.getContext());
                page.setImageResource(PAGES[position]);
                page.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvStart.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    @OnClick(R.id.tvStart)
    public void onViewClicked() {
        // The flag is saved before leaving, and finish keeps back from returning to the guide.
        SPManager.setFirstLaunch(false);
        MainActivity.start(this);
        finish();
    }
}
