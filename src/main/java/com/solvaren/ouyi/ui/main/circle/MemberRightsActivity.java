/*
 * Shows the rights of one rank inside a circle, with a header holding the rank's title and rights
 * text above a list of the circle's activities. initialize() builds the list and header first. It
 * then reads the CircleAddInfoBean passed by start(), sets both titles from its rank name, and
 * only after that fires two requests: loadRights() fills the header text and loadData() fills the
 * list. Tapping a row opens that activity's detail screen.
 */
package com.solvaren.ouyi.ui.main.circle;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.bean.CircleAddInfoBean;
import com.solvaren.ouyi.bean.CircleRightBean;
import com.solvaren.ouyi.bean.request.GetCircleActListBody;
import com.solvaren.ouyi.bean.request.GetCircleRightsBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.circle.circleAct.CircleActDetailActivity;
import com.solvaren.ouyi.ui.main.circle.circleAct.CircleActListAdapter;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

/**
 * 会员权益列表
 */
public class MemberRightsActivity extends RefreshActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Puts the bean under the "data" key, which initialize() reads back with getParcelableExtra,
     * so the bean must be Parcelable.
     */
    public static void start(Context context, CircleAddInfoBean data) {
        Intent starter = new Intent(context, MemberRightsActivity.class);
        starter.putExtra("data", data);
        context.startActivity(starter);
    }

    TextView tvTitle;
    TextView tvContent;
    private CircleActListAdapter mAdapter;
    private CircleAddInfoBean bean;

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
        initRecyclerView();

        setEnableRefresh(false);

        // The value converted from 14 pads the list on the left and right only; top and bottom
        // padding stay 0.
        int padding = DisplayUtil.dip2px(this, 14);
        mRecyclerView.setPadding(padding, 0, padding, 0);

        // Inflated with the list as parent but not attached (false), so layout params come from
        // the RecyclerView while the adapter adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.header_member_rights, mRecyclerView, false);
        tvTitle = headerView.findViewById(R.id.tvTitle);
        tvContent = headerView.findViewById(R.id.tvContent);

        mAdapter = new CircleActListAdapter();
        mAdapter.addHeaderView(headerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new ColorDividerDecoration(LinearLayout.VERTICAL,
                ContextCompat.getColor(this, R.color.colorDarkPink), DisplayUtil.dip2px(this, 1), 1));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);

        // Must be read before the title lines and both requests below, all of which use its rank
        // name, rank id or circle id.
        bean = getIntent().getParcelableExtra("data");
        // The rank name is put in front of a fixed suffix, both here for the toolbar and below for
        // the header title.
        getToolbar().setTitle(String.format("%s权益", bean.getRankName()));
        tvTitle.setText(String.format("%s权益说明", bean.getRankName()));

        loadRights();
        loadData();
    }

    private void loadRights() {
        GetCircleRightsBody body = new GetCircleRightsBody(bean.getRankId(), bean.getCircleId(), PAGE_COUNT, mPage);
        RetrofitClient.getCircleService()
                .getCircleRights(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<CircleRightBean>() {
                    @Override
                    public void onSuccess(@Nullable CircleRightBean data) {
                        String profitDepict = data.getProfitDepict();
                        // Only a non-empty description replaces the header text, and each "<br>"
                        // becomes a newline, so "a<br>b" shows as two lines.
                        if (EmptyUtil.isNotEmpty(profitDepict)) {
                            tvContent.setText(profitDepict.replaceAll("<br>", "\n"));
                        }
                    }
                });
    }

    @Override
    public void loadData() {
        GetCircleActListBody body = new GetCircleActListBody(bean.getCircleId(), PAGE_COUNT, mPage, null);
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
        // Passes the tapped CircleActBean whole to the detail screen through its intent.
        CircleActBean item = mAdapter.getItem(position);
        CircleActDetailActivity.start(this, item);

    }
}
