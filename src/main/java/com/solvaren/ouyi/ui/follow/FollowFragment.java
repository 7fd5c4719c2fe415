/*
 * Shows a paged, pull-to-refresh list of followed users, each with their media. lazyLoad requests
 * the current page for SPManager.getUid() and hands the result to setLoadMore. A
 * TAG_REFRESH_FOLLOW event only marks the list stale through showRefresh; the reload waits until
 * onUserVisible, and a successful load clears the mark. Tapping a row opens that user's profile.
 */
package com.solvaren.ouyi.ui.follow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarFragment;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.request.GetFollowMediaBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.mine.OtherUserInfoActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class FollowFragment extends ToolbarFragment implements BaseQuickAdapter.OnItemClickListener {
    private FollowAdapter mAdapter;
    /**
     * Set by the refresh event and cleared only on a successful load. A failed load leaves it set,
     * so the load is tried again the next time the fragment becomes visible.
     */
    private boolean showRefresh;

    public static FollowFragment newInstance() {
        Bundle args = new Bundle();
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The toolbar gets a title and a 1-unit bottom divider in colorDivider, while
        // initEventAndData makes its status bar area transparent.
        return builder.setTitle("关注")
                .setBottomDivider(ContextCompat.getColor(getActivity(), R.color.colorDivider), 1);
    }

    @Override
    protected void initEventAndData() {
        getToolbar().setStatusBarColor(Color.TRANSPARENT);
        initRecyclerView();
        initRefreshLayout();
        setEnableEmptyView(true, 3);

        mAdapter = new FollowAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void lazyLoad() {
        //拉取数据
        RetrofitClient.getHomeService()
                .getFollowMedia(new GetFollowMediaBody(SPManager.getUid(), PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<List<FollowUserBean>>(this))
                .subscribe(new RxCallback<List<FollowUserBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<FollowUserBean> followUserBeans) {
                        showRefresh = false;
                        setLoadMore(mAdapter, followUserBeans);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FollowUserBean data = mAdapter.getItem(position);
        //进入用户信息页
        OtherUserInfoActivity.start(getActivity(), data.getRelationMemberId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Refreshes only when an event has arrived since the last successful load, so becoming
        // visible again does not refetch every time.
        if (showRefresh) {
            onRefresh();
        }
    }

    /**
     * The string payload is ignored; any post with this tag marks the list for reload.
     */
    @Subscriber(tag = "TAG_REFRESH_FOLLOW")
    public void refreshFollowChange(String s) {
        showRefresh = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }
}
