/*
 * Lists the activities of one circle, passed in through start(), as a refreshable paged list with
 * an empty view. Each page is requested with the circle id and handed to setLoadMore. Tapping a
 * row builds a details page address from the activity id and opens it in WebViewActivity rather
 * than a native detail screen.
 */
package com.solvaren.ouyi.ui.main.circle.circleAct;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.api.HostUrl;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.WebViewBean;
import com.solvaren.ouyi.bean.request.GetCircleActListBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.mirkowu.basetoolbar.BaseToolbar;

import java.util.List;

public class CircleActListActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {

    public static void start(Context context, CircleBean data) {
        Intent starter = new Intent(context, CircleActListActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    /**
     * The host comes from the system property ouyi.host.url when it is set, otherwise from
     * HostUrl.HOST_URL. The %d slot is filled per row, so an id of 42 gives an address ending in
     * circleActivityId=42.
     */
    private String Host_Act_detail = System.getProperty("ouyi.host.url", HostUrl.HOST_URL) + "app/offline-circle-activity-details.html?circleActivityId=%d";

    private CircleActListAdapter mAdapter;
    private CircleBean circleBean;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder;
    }

    @Override
    protected void initialize() {
        // Read first, since the toolbar title and every loadData() call use this bean.
        circleBean = getIntent().getParcelableExtra("data");
        getToolbar().setTitle(circleBean.getName() + "活动");

        initRecyclerView();
        initRefreshLayout();
        setEnableEmptyView(true, 10);

        mAdapter = new CircleActListAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        GetCircleActListBody body = new GetCircleActListBody(circleBean.getCircleId(), PAGE_COUNT, mPage, null);
        RetrofitClient.getCircleService()
                .getCircleActList(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<CircleActBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CircleActBean> data) {
                        setLoadMore(mAdapter, data);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CircleActBean item = mAdapter.getItem(position);

        // The activity id fills the %d slot, so it must be an integral value or String.format
        // throws; the row's name and this address then go into a WebViewBean.
        String url = String.format(Host_Act_detail, item.getCircleActivityId());
        WebViewBean bean = new WebViewBean(item.getName(), url);
        WebViewActivity.start(getActivity(), 5, bean);
    }
}
