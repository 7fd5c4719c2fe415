/*
 * Lists a circle's videos in a three-column grid with pull-to-refresh and paging, and offers
 * leaving the circle from the toolbar. Loading and quitting go through CircleVideoDetailPresenter.
 * loadData asks for the current page, and getCircleMedia hands the returned list to setLoadMore. A
 * successful quit comes back through quitCircle, which broadcasts the change, sets RESULT_OK and
 * closes the screen. Tapping a video opens the video detail screen with the whole loaded list and
 * the tapped position.
 */
package com.solvaren.ouyi.ui.main.circle.circleDetail;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.eventBusBean.RefreshCircleBean;
import com.solvaren.ouyi.ui.main.circle.VideoListAdapter;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.dialog.PromptDialogFragment;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.GridDividerDecoration;

import java.util.List;

import org.simple.eventbus.EventBus;

@Deprecated
public class CircleVideoDetailActivity extends RefreshActivity<CircleVideoDetailPresenter> implements
        ICircleVideoDetailContract.Display, BaseQuickAdapter.OnItemClickListener {

    private VideoListAdapter mAdapter;

    private CircleBean circleBean;// 圈子对象

    public static void start(Activity activity, CircleBean data) {
        Intent intent = new Intent(activity, CircleVideoDetailActivity.class);
        intent.putExtra("data", data);
        activity.startActivityForResult(intent, 22136);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // Unlike CircleDetailActivity, this adds the quit button whether or not the member has
        // joined.
        return builder.addRightText("退出圈子", v -> showConfirmDialog());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initialize() {
        // Read first, because the title and every later request use the circle id from this bean.
        circleBean = getIntent().getParcelableExtra("data");
        getToolbar().setTitle(circleBean.getName());

        initRefreshLayout();
        initRecyclerView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The 3 dp spacing is converted to pixels for this device's density before it reaches the
        // decoration.
        mRecyclerView.addItemDecoration(new GridDividerDecoration(
                DisplayUtil.dip2px(getContext(), 3), 0));

        mAdapter = new VideoListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // Requests PAGE_COUNT items of page mPage for this circle; the reply arrives in
        // getCircleMedia.
        getPresenter().getCircleMedia(circleBean.getCircleId(), PAGE_COUNT, mPage);
    }

    @Override
    public void getCircleMedia(List<HomeVideoBean> list) {
        setLoadMore(mAdapter, list);
    }


    private void showConfirmDialog() {
        new PromptDialogFragment()
                .setContent("确定要退出该圈子吗？")
                .setPositiveButton("是")
                .setNegativeButton("否")
                .setOnButtonClickListener((dialog, isPositive) -> {
                    if (isPositive) getPresenter().quitCircle(circleBean.getCircleId());
                }).show(getSupportFragmentManager());
    }

    @Override
    public void quitCircle(String message) {
        ToastUtil.s("已成功退出");
        // Posted under the shared join-or-quit tag with the circle id and 0, before finish, so
        // listening screens update while this one closes.
        EventBus.getDefault().post(new RefreshCircleBean(circleBean.getCircleId(), 0), "TAG_Join_Or_Quit_Circle");
        setResult(Activity.RESULT_OK);
        finish();// 退出之后关闭该界面
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the full loaded list rather than one item, so the detail screen gets every video
        // already on the grid, with position marking the one tapped.
        VideoDetailActivity.start(getActivity(), 2, circleBean.getCircleId(), mAdapter.getData(), position);
    }
}
