/*
 * Base for lazily loaded list fragments that page results through a SmartRefreshLayout, a
 * RecyclerView and a BaseQuickAdapter. Pull-to-refresh resets mPage to PageStart and calls
 * lazyLoad, and an adapter load-more request increments mPage and calls lazyLoad. The subclass
 * then hands each fetched page to setLoadData or setLoadMore, which replace or append adapter
 * data, stop the refresh indicator and show an empty view when enabled. initRefreshLayout and
 * initRecyclerView look views up through getView(), so they must run after the fragment's view
 * exists.
 */
package com.solvaren.ouyi.base;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public abstract class RefreshFragment<P extends IBasePresenter> extends BaseLazyFragment<P> implements
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Page-size threshold: a page with at least this many items keeps load-more open, and a
     * shorter page ends it.
     */
    public int PAGE_COUNT = 10;//每页多少条
    /**
     * Page number treated as the first page; when mPage equals it, setLoadMore replaces data
     * instead of appending.
     */
    protected int PageStart = 1;
    /**
     * Current page, reset by onRefresh and incremented by onLoadMoreRequested before each
     * lazyLoad.
     */
    protected int mPage = 1;
    /**
     * Selects the RefreshUtil empty layout; every setLoadData or setLoadMore call overwrites it,
     * so the shorter overloads reuse the last value.
     */
    protected int emptyType;
    /**
     * Last adapter handed to setLoadData or setLoadMore, kept so clearData can reach it.
     */
    private BaseQuickAdapter mAdapter;
    private boolean enableEmptyView = false;//默认不显示空布局

    /**
     * 刷新布局
     */
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    /**
     * A layout without mRefreshLayout leaves the field null, and the other methods null-check it.
     * Adapter load-more is used instead of the layout's own load-more, so that stays disabled.
     */
    protected void initRefreshLayout() {
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout != null) {
            //设置是否可以下拉刷新
            mRefreshLayout.setEnableRefresh(true);
            //是否可以上拉加载
            mRefreshLayout.setEnableLoadMore(false);
            //关闭加载更多
            mRefreshLayout.setEnableLoadMore(false);
            //是否在列表不满一页时候开启上拉加载功能
            mRefreshLayout.setEnableAutoLoadMore(false);
            //加载时禁止操作内容
            mRefreshLayout.setDisableContentWhenLoading(true);
            //刷新时禁止操作内容
            mRefreshLayout.setDisableContentWhenRefresh(true);
            //设置下拉刷新的监听
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // Routes the pull gesture to the fragment's onRefresh, which restarts paging
                    // at PageStart.
                    RefreshFragment.this.onRefresh();
                }
            });
        }
    }


    public void setPageCount(int pageCount) {
        PAGE_COUNT = pageCount;
    }

    /**
     * Takes effect at the next onRefresh, because mPage is not reset here.
     */
    public void setPageStart(int pageStart) {
        PageStart = pageStart;
    }


    /**
     * 是否可刷新
     *
     * @param enable
     */
    public void setEnableRefresh(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(enable);
        }
    }


    /**
     * Throws if the layout lacks mRecyclerView or its item animator is not a SimpleItemAnimator;
     * disabling change animations stops changed items from cross-fading.
     */
    protected void initRecyclerView() {
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Each addItemDecoration call adds another divider instead of replacing an earlier one.
     */
    protected void addItemDecoration(@ColorRes int colorRes) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), colorRes)));
        }
    }

    protected void addItemDecoration(@ColorRes int colorRes, int dividerWidth) {
        if (mRecyclerView != null) {
            // dividerWidth is in dp and is converted to pixels for the divider.
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), colorRes), DisplayUtil.dip2px(getActivity(), dividerWidth)));
        }
    }

    protected void addItemDecoration() {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#CCCCCC")));
        }
    }


    /**
     * 自动刷新
     */
    public void autoRefresh() {
        if (mRefreshLayout != null) {
            // Starts refreshing with no delay, which fires the listener and so onRefresh.
            mRefreshLayout.autoRefresh(0);
        }
    }

    /**
     * 结束下拉刷新
     */
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0);
        }
    }

    /**
     * @param enableEmptyView 是否启用空布局
     */
    public void setEnableEmptyView(boolean enableEmptyView) {
        this.enableEmptyView = enableEmptyView;
    }

    public void setEnableEmptyView(boolean enableEmptyView, int emptyType) {
        this.enableEmptyView = enableEmptyView;
        this.emptyType = emptyType;
    }

    /**
     * 初始化列表数据
     */
    public void setLoadData(BaseQuickAdapter adapter, List<?> list) {
        setLoadData(adapter, list, emptyType);
    }

    /**
     * 初始化列表数据
     * <p>
     * 如果使用空布局，则 enableEmptyView 设置为 True
     */
    public void setLoadData(BaseQuickAdapter adapter, List<?> list, int emptyType) {
        // Always replaces the data, whatever mPage is, and leaves load-more state untouched; a
        // null or empty list shows the empty view only if it is enabled.
        this.mAdapter = adapter;
        this.emptyType = emptyType;
        this.mAdapter.setHeaderFooterEmpty(true, true);
        finishRefresh();
        this.mAdapter.setNewData(list);
        if (EmptyUtil.isEmpty(list)) {
            // 显示空布局
            setEmptyView(adapter);
        }
    }


    /**
     * 加载更多数据
     */
    public void setLoadMore(BaseQuickAdapter adapter, List<?> list) {
        setLoadMore(adapter, list, emptyType);
    }

    /**
     * 加载更多数据
     * <p>
     * 如果使用空布局，则 enableEmptyView 设置为 True
     */
    public void setLoadMore(BaseQuickAdapter adapter, List<?> list, int emptyType) {
        // Does nothing when initRecyclerView has not set mRecyclerView.
        if (mRecyclerView != null) {
            setLoadMore(mRecyclerView, adapter, list, emptyType);
        }
    }

    /**
     * 加载更多数据
     * <p>
     * 如果使用空布局，则 enableEmptyView 设置为 True
     */
    public void setLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter, List<?> list, int emptyType) {
        this.mAdapter = adapter;
        this.emptyType = emptyType;
        this.mAdapter.setHeaderFooterEmpty(true, true);
        finishRefresh();
        // With PageStart 1, the first page after a refresh (mPage 1) replaces the data, and after
        // one load-more (mPage 2) the page is appended.
        if (mPage == PageStart) {
            this.mAdapter.setNewData(list);
            if (EmptyUtil.isEmpty(list)) {
                // 显示空布局
                setEmptyView(adapter);
            }
        } else {
            // An empty later page adds nothing, and handleLoadMore then ends load-more.
            if (list != null && !list.isEmpty()) {
                adapter.addData(list);
            }
        }

        handleLoadMore(recyclerView, adapter, list);
    }

    public void handleLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter, List<?> list) {
        // With PAGE_COUNT 10, a list of 10 calls loadMoreComplete so another request can follow,
        // while a list of 7 or null calls loadMoreEnd; a full final page therefore costs one
        // further request that comes back short.
        if (list != null && list.size() >= PAGE_COUNT) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 设置空布局
     */
    protected void setEmptyView(BaseQuickAdapter adapter) {
        // Does nothing unless setEnableEmptyView(true) was called.
        if (enableEmptyView) {
            RefreshUtil.setEmptyView(getActivity(), emptyType, adapter);
        }
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        // Stops the refresh indicator whenever the base class reports a finished request, not only
        // when data arrives.
        finishRefresh();
    }

    public void onRefresh() {
        mPage = PageStart;
        lazyLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        lazyLoad();
    }

    /**
     * Empties the adapter's list in place without calling any notify method, so the RecyclerView
     * redraws only when something else notifies the adapter.
     */
    public void clearData() {
        if (mAdapter != null) {
            mAdapter.getData().clear();
        }
    }


}
