/*
 * Opens a full-screen pager holding one RecommendFragment, which receives the video list, its
 * source type and id, and the starting index through the launch intent.
 */
package com.solvaren.ouyi.ui.main.videoDetail;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.ui.main.recommond.RecommendFragment;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.base.FragmentBasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏播放某一来源的视频列表，从position开始，继续按来源分页
 */
public class VideoDetailActivity extends BaseActivity {

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;

    /**
     * videos is copied into an ArrayList because the parcelable-list extra takes only that type;
     * every item travels in the intent as a Parcelable.
     */
    public static void start(Context context, int fromType, int needId, List<HomeVideoBean> videos, int position) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtra(RecommendFragment.KEY_FROM_TYPE, fromType);
        intent.putExtra(RecommendFragment.KEY_NEED_ID, needId);
        intent.putParcelableArrayListExtra(RecommendFragment.KEY_VIDEO_LIST, new ArrayList<>(videos));
        intent.putExtra(RecommendFragment.KEY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {
        // The status bar is made transparent before the pager is set up.
        StatusBarUtil.setImmersiveTransparentStatusBar(this);
        Intent intent = getIntent();
        // Missing extras fall back to the home source type, id 0 and index 0; the list itself has
        // no default and may be null.
        RecommendFragment fragment = RecommendFragment.newInstanceForOther(
                intent.getIntExtra(RecommendFragment.KEY_FROM_TYPE, RecommendFragment.TYPE_FROM_HOME),
                intent.getIntExtra(RecommendFragment.KEY_NEED_ID, 0),
                intent.getParcelableArrayListExtra(RecommendFragment.KEY_VIDEO_LIST),
                intent.getIntExtra(RecommendFragment.KEY_POSITION, 0));
        // The adapter is given only this fragment.
        mViewPager.setAdapter(new FragmentBasePagerAdapter(getSupportFragmentManager(), fragment));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }
}
