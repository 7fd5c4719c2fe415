/*
 * Shows the signed-in user's circles as a paged pull-to-refresh list and opens a circle's detail
 * screen when a row is tapped. RefreshActivity drives the flow: initialize sets up the list and
 * adapter, loadData fetches page mPage of PAGE_COUNT items for the stored uid, and setLoadMore
 * merges each result into the adapter. A result with request code 22136 and RESULT_OK reloads the
 * list from the start.
 */
package com.solvaren.ouyi.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.request.GetMyAllCircleBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.circle.CircleListAdapter;
import com.solvaren.ouyi.ui.main.circle.circleDetail.CircleDetailActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

/**
 * 我的圈子
 *
 */
public class MyCircleActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initialize; loadData and onItemClick rely on it being set by then.
     */
    private CircleListAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyCircleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("我的圈子");
    }

    @Override
    protected void initialize() {
        // Called before the adapter is attached, because the lines below use mRecyclerView.
        initRecyclerView();
        initRefreshLayout();

        setEnableEmptyView(true, 5);

        mAdapter = new CircleListAdapter();
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(0, 4));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // The request carries uid, page size and current page; onSuccess may get a null list,
        // which is passed straight to setLoadMore.
        RetrofitClient.getCircleService().getMyAllCircle(new GetMyAllCircleBody(SPManager.getUid(), PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<List<CircleBean>>(this))
                .subscribe(new RxCallback<List<CircleBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CircleBean> circleBeans) {
                        setLoadMore(mAdapter, circleBeans);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        CircleBean circleBean = mAdapter.getItem(position);

        // Sets isJoin on the adapter's own item before handing it on, so the detail screen gets
        // the circle already marked as joined.
        circleBean.setIsJoin(1);

        CircleDetailActivity.start(getActivity(), circleBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still sees every result; any other request code or a
        // cancelled result leaves the list as it is.
        super.onActivityResult(requestCode, resultCode, data);
        // refresh after returning from the circle detail page
        if (requestCode == 22136 && resultCode == RESULT_OK) {
            onRefresh();
        }
    }
}
