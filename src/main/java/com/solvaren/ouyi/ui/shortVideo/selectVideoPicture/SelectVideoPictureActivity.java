/*
 * Shows a two-tab screen where the user picks either a video or pictures to upload. Both tabs
 * receive the same VideoEditBean, which travels in the starting intent under the key "data".
 * `start` puts the bean into the intent. `initialize` reads it back, builds both fragments with
 * it, then wires the pager to the tab strip.
 */
package com.solvaren.ouyi.ui.shortVideo.selectVideoPicture;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.VideoEditBean;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

public class SelectVideoPictureActivity extends ToolbarActivity {

    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private VideoEditBean videoEditBean;

    public static void start(Context mContext,VideoEditBean videoEditBean) {
        // Swapping null for an empty bean means a launch through `start` always carries a bean for
        // `initialize` to read.
        if (videoEditBean == null) videoEditBean = new VideoEditBean();
        Intent intent = new Intent(mContext, SelectVideoPictureActivity.class);
        intent.putExtra("data", videoEditBean);
        mContext.startActivity(intent);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.upload_video);
    }

    @Override
    protected void initialize() {
        videoEditBean = getIntent().getParcelableExtra("data");
        // Titles are given to the adapter in array order, so the SelectType entries are expected
        // to follow the fragment order: video first, then pictures.
        String[] titles = getResources().getStringArray(R.array.SelectType);
        FragmentBasePagerAdapter mFragmentAdapter = new FragmentBasePagerAdapter(getSupportFragmentManager(),
                SelectVideoFragment.newInstance(videoEditBean), SelectPictureFragment.newInstance(videoEditBean));
        mFragmentAdapter.setTitle(titles);
        mViewPager.setAdapter(mFragmentAdapter);
        // Setting the limit to the page count (two here) keeps both fragments alive, so switching
        // tabs does not rebuild either one or lose its state.
        mViewPager.setOffscreenPageLimit(mFragmentAdapter.getCount());
        // Creates one tab per adapter page and keeps the selected tab and the current page in
        // step.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_video_picture;
    }
}
