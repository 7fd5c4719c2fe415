/*
 * Shows a three-column grid of one member's videos, either the ones they published or the ones
 * they liked, chosen by the "type" argument. newInstance stores the type and the member id as
 * arguments, and initEventAndData reads them and builds the grid and adapter. Loading is paged
 * through mPage: onRefresh rereads drafts and returns to page 1, onLoadMoreRequested moves to the
 * next page, and loadData sends one of two requests by type. Each request passes its result to
 * setLoadMore. Refreshes come from the parent fragment's visibility callbacks, from the lazy load
 * of the liked list, and from an event-bus tag.
 */
package com.solvaren.ouyi.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ChildFragmentLifeCycler;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.request.GetMyLikeMediaBody;
import com.solvaren.ouyi.bean.request.GetUserVideoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.widget.GridDivider;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class VideoFragment extends RefreshFragment implements BaseQuickAdapter.OnItemClickListener, ChildFragmentLifeCycler {


    /**
     * Any type other than TYPE_like is handled as published videos by every branch below.
     */
    public final static int TYPE_user_publish = 0;
    public final static int TYPE_like = 1;

//    type 0用户视频 1点赞视频
    public static VideoFragment newInstance(int type, int otherMemberId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("data", otherMemberId);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

//    type 0用户视频 1点赞视频
    private int type;
    private int otherMemberId;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    private VideoListAdapter mAdapter;

    @Override
    protected void initEventAndData() {
        // Reads the arguments set by newInstance, so the fragment must be created through it.
        type = getArguments().getInt("type");
        otherMemberId = getArguments().getInt("data");
        initRecyclerView();
        initRefreshLayout();
        // The empty view is configured with 2 for the liked list and 1 for published videos.
        setEnableEmptyView(true, type == TYPE_like ? 2 : 1);
        // The drafts tile is enabled only when getPosition() is 0 and the member shown is the
        // logged-in user; for any other member the adapter never reads drafts.
        mAdapter = new VideoListAdapter(getPosition() == 0 && SPManager.getUid() == otherMemberId);
        mAdapter.setOnItemClickListener(this);

        // The divider's column count of 3 and 2dp gap must match the three-column
        // GridLayoutManager below.
        mRecyclerView.addItemDecoration(new GridDivider(3, DisplayUtil.dip2px(getContext(), 2.0F), false));

        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.setAdapter(mAdapter);
    }

    // Only the liked-videos list loads lazily
    @Override
    protected void lazyLoad() {
        // Published videos are not loaded here; they arrive through the parent-visibility
        // callbacks instead.
        if (type == TYPE_like) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Drafts are reread before page 1 loads so the adapter knows whether to prepend the draft
        // tile; the null check covers a call made before initEventAndData created the adapter.
        if (mAdapter != null)
            mAdapter.refreshDraft();
        mPage = 1;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page number is set before its request goes out.
        mPage++;
        loadData();
    }

    private void loadData() {
        if (type == TYPE_like)
            loadLikeVideo();
        else
            loadUserVideo();
    }

    private void loadLikeVideo() {
        // The liked list is fetched for otherMemberId alone, while the published list also sends
        // the logged-in user's id.
        RetrofitClient.getUserService()
                .getMyLikeMedia(new GetMyLikeMediaBody(otherMemberId, PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> result) {
                        setLoadMore(mAdapter, result);
                    }
                });
    }

    private void loadUserVideo() {
        RetrofitClient.getUserService()
                .getUserVideo(new GetUserVideoBody(SPManager.getUid(), otherMemberId, PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this, false))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> result) {
                        setLoadMore(mAdapter, result);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Liked and published lists open the detail screen with different first int values; the
        // full adapter data and the tapped position are passed so the detail screen can page
        // through them.
        if (type == TYPE_like)
            VideoDetailActivity.start(getActivity(), 5, otherMemberId, mAdapter.getData(), position);
        else {
            // With drafts present, position 0 is the placeholder tile, so it opens the draft
            // screen instead of a video.
            if (mAdapter.isHasLocalVideo() && position == 0) {
                DraftActivity.start(getActivity());
            }else
            VideoDetailActivity.start(getActivity(), 4, otherMemberId, mAdapter.getData(), position);
        }
    }

    @Override
    public void onParentFragmentFirstVisible() {
        // Reads the arguments again before loading page 1.
        type = getArguments().getInt("type");
        otherMemberId = getArguments().getInt("data");
        onRefresh();
    }

    @Override
    public void onParentFragmentFirstInvisible() {

    }

    @Override
    public void onParentFragmentVisible() {
        // Each time the parent becomes visible, the list reloads from page 1.
        onRefresh();
    }

    @Override
    public void onParentFragmentInvisible() {

    }

    /**
     * The tag refreshes this fragment whatever its type, so a published list reloads too; the
     * message itself is ignored.
     */
    @Subscriber(tag = "TAG_REFRESH_LIKE_VIDEO")
    public void refreshLikeVideo(String message) {
        onRefresh();
    }
}
