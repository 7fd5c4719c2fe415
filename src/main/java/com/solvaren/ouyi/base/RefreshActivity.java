package com.solvaren.ouyi.base;

import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

/**
 * Activity twin of RefreshFragment: paged lists with pull-to-refresh and load-more. loadData()
 * loads page mPage; it runs once after initialize(), again on refresh (page PageStart) and for
 * each further page. mPage equal to PageStart marks the first page, which replaces the list; later
 * pages append.
 */
public abstract class RefreshActivity<P extends IBasePresenter> extends ToolbarActivity<P> implements
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A page with at least this many items keeps load-more on.
     */
    public int PAGE_COUNT = 10;
    protected int PageStart = 1;
    protected int mPage = 1;
    /**
     * Picks the empty-view content in RefreshUtil.
     */
    protected int emptyType;
    /**
     * True once a page shorter than PAGE_COUNT has ended load-more.
     */
    protected boolean isLoadEnd;
    private boolean enableEmptyView = false;

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    public abstract void loadData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadData();
    }

    protected void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
            mRefreshLayout.setDisableContentWhenLoading(true);
            mRefreshLayout.setDisableContentWhenRefresh(true);
            mRefreshLayout.setOnRefreshListener(refreshLayout -> RefreshActivity.this.onRefresh());
        }
    }

    public void setPageStart(int pageStart) {
        PageStart = pageStart;
    }

    public void setEnableRefresh(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(enable);
        }
    }

    protected void initRecyclerView() {
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    protected void addItemDecoration(@ColorRes int colorRes) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, colorRes)));
        }
    }

    protected void addItemDecoration(@ColorRes int colorRes, int dividerWidth) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, colorRes), DisplayUtil.dip2px(this, dividerWidth)));
        }
    }

    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0);
        }
    }

    public void setEnableEmptyView(boolean enableEmptyView, int emptyType) {
        this.enableEmptyView = enableEmptyView;
        this.emptyType = emptyType;
    }

    /**
     * Shows list as the whole content, without paging.
     */
    public void setLoadData(BaseQuickAdapter adapter, List<?> list) {
        adapter.setHeaderFooterEmpty(true, true);
        finishRefresh();
        adapter.setNewData(list);
        if (EmptyUtil.isEmpty(list)) {
            setEmptyView(adapter);
        }
    }

    /**
     * Shows page mPage: the first page replaces the list, later ones are appended.
     */
    public void setLoadMore(BaseQuickAdapter adapter, List<?> list) {
        if (mRecyclerView == null) return;
        adapter.setHeaderFooterEmpty(true, true);
        finishRefresh();
        if (mPage == PageStart) {
            adapter.setNewData(list);
            if (EmptyUtil.isEmpty(list)) {
                setEmptyView(adapter);
            }
        } else if (list != null && !list.isEmpty()) {
            adapter.addData(list);
        }
        handleLoadMore(mRecyclerView, adapter, list);
    }

    public void handleLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter, List<?> list) {
        isLoadEnd = list == null || list.size() < PAGE_COUNT;
        if (isLoadEnd) {
            adapter.loadMoreEnd();
        } else {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.loadMoreComplete();
        }
    }

    protected void setEmptyView(BaseQuickAdapter adapter) {
        if (enableEmptyView) {
            RefreshUtil.setEmptyView(this, emptyType, adapter);
        }
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        finishRefresh();
    }

    public void onRefresh() {
        mPage = PageStart;
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        mPage++;
        loadData();
    }
}
