/*
 * Lets the user tick several of their own circles as tags, starting from circles the caller
 * already chose. The caller's list arrives under the key "circle". Pages come from getMyAllCircle
 * for the current uid. After each page loads, matching rows are marked selected again. Each row
 * click and the toolbar's "确定" button put the current selection, as beans, into the result under
 * the same key. Only "确定" also closes the screen. The launch uses request code 1003.
 */
package com.solvaren.ouyi.ui.videoPublish;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:添加圈子标签
 */
public class AddCircleTagActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Tracks selected rows by position. `getSelectedCircle` maps those positions back to beans.
     */
    private SelectedAdapter<CircleBean> mAdapter;
    /**
     * Holds the caller's preselected circles. It is null when the caller passed null, which the
     * EmptyUtil check in `loadData` allows for.
     */
    private ArrayList<CircleBean> selectedList;
    /**
     * The same key is used for the incoming preselection and for the returned selection.
     */
    public static final String CIRCLE = "circle";

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setBackButton(R.mipmap.guanbi).setTitle("添加圈子")
                .addRightText("确定", v -> {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra(CIRCLE, getSelectedCircle());
                    setResult(RESULT_OK, intent);
                    finish();
                });
    }

    public static void start(Activity context, ArrayList<CircleBean> selectedList) {
        Intent intent = new Intent(context, AddCircleTagActivity.class);
        intent.putParcelableArrayListExtra(CIRCLE, selectedList);
        context.startActivityForResult(intent, 1003);
    }

    @Override
    protected void initialize() {
        selectedList = getIntent().getParcelableArrayListExtra(CIRCLE);
        initRecyclerView();
        initRefreshLayout();
        mAdapter = new SelectedAdapter<CircleBean>(R.layout.item_add_circle_tag) {
            @Override
            public void onBindVH(BaseRVHolder holder, CircleBean result, int position) {
                holder.setText(R.id.tvName, result.getName());
            }
        };
        //多选模式
        mAdapter.setSelectMode(true, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(this, R.color.colorTheme)));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void loadData() {
        RetrofitClient.getCircleService()
                .getMyAllCircle(new GetMyAllCircleBody(SPManager.getUid(), PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<CircleBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CircleBean> data) {
                        setLoadMore(mAdapter, data);
                        // On page 1 (first load or refresh) the list starts over, so old selected
                        // positions are cleared before matches are marked again.
                        if (mPage == 1) {
                            mAdapter.clearSelected();
                        }
                        // Runs after every page over the rows that page added, matching preselected
                        // circles by circleId. A preselected circle found at several positions marks
                        // each of them.
                        if (EmptyUtil.isNotEmpty(selectedList) && EmptyUtil.isNotEmpty(mAdapter.getData())) {
                            // Only the rows this page added are scanned. For example, 40 rows
                            // after a 20-row page gives start 20, so rows 20 to 39 are checked. A
                            // null page gives start equal to the size, and nothing is scanned.
                            int start = Math.max(0, mAdapter.getData().size() - (data == null ? 0 : data.size()));
                            for (CircleBean circleBean : selectedList) {
                                for (int i = start; i < mAdapter.getData().size(); i++) {
                                    if (circleBean.getCircleId() == (mAdapter.getData().get(i).getCircleId())) {
                                        mAdapter.addSelectedIndex(i);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Builds a new list each call, in the order the adapter reports selected positions, turning
     * each position into its bean.
     */
    public ArrayList<CircleBean> getSelectedCircle() {
        ArrayList<CircleBean> list = new ArrayList<>();
        for (int i = 0; i < mAdapter.getSelectedList().size(); i++) {
            list.add(mAdapter.getItem(mAdapter.getSelectedList().get(i)));
        }
        return list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(CIRCLE, getSelectedCircle());
        setResult(RESULT_OK, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }
}
