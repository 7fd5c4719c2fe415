/*
 * Lists the signed-in user's own moods, with paging and pull-to-refresh from RefreshActivity. It
 * reuses MoodAdapter, so its rows look like the main feed. Tapping a row opens its detail screen.
 * No child-click listener is set, so like taps on these rows send no request.
 */
package com.solvaren.ouyi.ui.mood;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.MoodBean;
import com.solvaren.ouyi.bean.request.PageBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.mood.detail.MoodDetailActivity;
import com.mirkowu.basetoolbar.BaseToolbar;

import java.util.List;

public class MyMoodActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {
    private MoodAdapter mAdapter;

    public static void start(Context context) {
        Intent starter = new Intent(context, MyMoodActivity.class);
        context.startActivity(starter);
    }

    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The title is shown with a 1-unit bottom divider in colorDivider.
        return builder.setTitle("我的心情")
                .setBottomDivider(ContextCompat.getColor(this, R.color.colorDivider), 1);
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();
        // Enables the base class empty view, passing 4, for a user who has no moods.
        setEnableEmptyView(true, 4);

        mAdapter = new MoodAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        addItemDecoration(R.color.colorDividerDark, 6);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        // Same paging flow as MoodFragment.lazyLoad, except that it calls getMyMood instead of
        // getAllMood.
        RetrofitClient.getMoodService().getMyMood(new PageBody(PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<List<MoodBean>>(this))
                .subscribe(new RxCallback<List<MoodBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<MoodBean> list) {
                        setLoadMore(mAdapter, list);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MoodBean item = mAdapter.getItem(position);
        MoodDetailActivity.start(getActivity(), item);
    }

    @Override
    protected int getLayoutId() {
        // A shared layout, expected to provide the mRecyclerView and the refresh layout that the
        // base class setup uses.
        return R.layout.layout_recyclerview_refresh;
    }
}
