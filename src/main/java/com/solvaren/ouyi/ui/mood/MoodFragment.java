package com.solvaren.ouyi.ui.mood;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.MoodBean;
import com.solvaren.ouyi.bean.request.MoodIdBody;
import com.solvaren.ouyi.bean.request.PageBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.mood.detail.MoodDetailActivity;
import com.solvaren.ouyi.ui.mood.publish.PublishMoodActivity;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Shows the community mood feed with pull-to-refresh and paging, plus entry points to the user's
 * own moods and to publishing. initEventAndData builds the list; lazyLoad fetches the page given
 * by mPage. Taps on a row open its detail screen, and taps on a row's like area go to likeMood. A
 * successful like updates the bean's count and flag on the device, with no reload. A successful
 * publish result triggers a refresh.
 */
public class MoodFragment extends RefreshFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mRootView)
    View mRootView;
    @BindView(R.id.tvMyMood)
    AppCompatTextView tvMyMood;
    @BindView(R.id.ivPublish)
    AppCompatImageView ivPublish;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MoodAdapter mAdapter;

    /**
     * The arguments Bundle is empty; the fragment reads nothing from it.
     */
    public static MoodFragment newInstance() {
        Bundle args = new Bundle();
        MoodFragment fragment = new MoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initEventAndData() {
        // Pads the root view by the status bar height so content starts below it.
        StatusBarUtil.setStatusBarPadding(getActivity(), mRootView);
        initRecyclerView();
        initRefreshLayout();

        // The adapter is created after the base refresh setup, and it is attached before the
        // listeners are set.
        mAdapter = new MoodAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addItemDecoration(R.color.colorDividerDark, 6);
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void lazyLoad() {
        // Requests page mPage of PAGE_COUNT moods and hands the result to setLoadMore with the
        // adapter.
        RetrofitClient.getMoodService().getAllMood(new PageBody(PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<List<MoodBean>>(this))
                .subscribe(new RxCallback<List<MoodBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<MoodBean> list) {
                        setLoadMore(mAdapter, list);
                    }
                });
    }

    @OnClick({R.id.tvMyMood, R.id.ivPublish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMyMood:
                MyMoodActivity.start(getActivity());
                break;
            case R.id.ivPublish:
                // The fragment itself is passed, so the publish screen's result comes back to this
                // fragment's onActivityResult.
                PublishMoodActivity.start(this);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mood;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MoodBean item = mAdapter.getItem(position);
        MoodDetailActivity.start(getActivity(), item);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // MoodAdapter registers only flLikeNum as a child click, so every child click here is a
        // like tap.
        likeMood(position);
    }

    // toggles the like state and updates the count locally on success
    private void likeMood(int position) {
        // The bean is taken at tap time and its current position is looked up when the response
        // arrives.
        MoodBean bean = mAdapter.getItem(position);
        RetrofitClient.getMoodService().prapiseMood(new MoodIdBody(bean.getMoodId()))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // Example: a count of 5 with isPraise 1 becomes 4 with isPraise 0; a count
                        // of 5 with isPraise 0 becomes 6 with isPraise 1.
                        int oldCount = bean.getPraiseCount();
                        if (bean.getIsPraise() == 1)
                            --oldCount;
                        else
                            ++oldCount;
                        bean.setPraiseCount(oldCount);
                        // 1 - x swaps 0 and 1, so this assumes isPraise only ever holds those
                        // values.
                        bean.setIsPraise(1 - bean.getIsPraise());
                        int index = mAdapter.getData().indexOf(bean);
                        // indexOf returns -1 when a refresh has already replaced the list, and
                        // then no row is redrawn.
                        if (index >= 0)
                            mAdapter.notifyItemChanged(index);
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 22136: request code used when starting PublishMoodActivity
        if (resultCode == Activity.RESULT_OK && requestCode == 22136)
            onRefresh();
    }
}
