/*
 * Lists circles page by page in a refreshable list and opens a circle's detail screen when a row
 * is tapped. initialize() sets up the list, refresh layout and adapter. loadData() requests the
 * current page for the stored user id and hands the result to setLoadMore. When a result comes
 * back with RESULT_OK and request code 22136, the list is reloaded through onRefresh().
 */
package com.solvaren.ouyi.ui.main.circle;

import android.app.Activity;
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
import com.solvaren.ouyi.bean.request.GetAllCircleBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.circle.circleDetail.CircleDetailActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public class MoreCircleActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {

    public static void start(Context context) {
        Intent intent = new Intent(context, MoreCircleActivity.class);
        context.startActivity(intent);
    }

    private CircleListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("更多圈子");
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();

        mAdapter = new CircleListAdapter();

        mRecyclerView.addItemDecoration(new ColorDividerDecoration(0, 4));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // Built from SPManager.getUid() and the base class's PAGE_COUNT and mPage, so each call
        // asks for whatever page mPage holds at that moment; the last two arguments are fixed at 1
        // and null.
        final GetAllCircleBody body = new GetAllCircleBody(SPManager.getUid(), PAGE_COUNT, mPage, 1, null);
        RetrofitClient.getCircleService()
                .getAllCircle(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<CircleBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CircleBean> data) {
                        setLoadMore(mAdapter, data);
                    }
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleBean item = mAdapter.getItem(position);
        // Passes the tapped CircleBean whole to the detail screen.
        CircleDetailActivity.start(getActivity(), item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold; a cancelled result or any other request code leaves the list as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 22136) {
                onRefresh();
            }
        }
    }
}
