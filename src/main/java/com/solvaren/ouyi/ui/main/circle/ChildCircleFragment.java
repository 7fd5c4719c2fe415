/*
 * Shows one circle from the CircleBean passed under the "data" argument: its intro, a join button,
 * the member count and a three-column grid of the circle's videos paged by lazyLoad. The join
 * button's text and action both follow isJoin and isCharge. A joined member opens the activity
 * list, isCharge 1 joins at once through addCircle, and anything else opens JoinCircleActivity.
 * Join or quit events on the TAG_Join_Or_Quit_Circle bus tag update the label and count. addCircle
 * posts that event itself, so this page and any other page for the same circle update together. A
 * result with request code 22136 and RESULT_OK reloads the list.
 */
package com.solvaren.ouyi.ui.main.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.eventBusBean.RefreshCircleBean;
import com.solvaren.ouyi.bean.request.CircleIdMemberIdBody;
import com.solvaren.ouyi.bean.request.GetVideoListByCircleBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.circle.circleAct.CircleActListActivity;
import com.solvaren.ouyi.ui.main.circle.joinCircle.JoinCircleActivity;
import com.solvaren.ouyi.ui.main.videoDetail.VideoDetailActivity;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.GridDividerDecoration;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ChildCircleFragment extends RefreshFragment implements BaseQuickAdapter.OnItemClickListener {

    public static final String TAG_REFRESH_CIRCLE = "tag_refresh_circle";
    @BindView(R.id.tvIntro)
    AppCompatTextView tvIntro;
    @BindView(R.id.tvJoin)
    AppCompatTextView tvJoin;
    @BindView(R.id.tvJoinNum)
    AppCompatTextView tvJoinNum;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private VideoListAdapter mAdapter;
    /**
     * Read from the arguments in initEventAndData and changed in place by refreshCircleData when
     * the join state changes.
     */
    private CircleBean circleBean;

    public static ChildCircleFragment newInstance(CircleBean circleBean) {

        Bundle args = new Bundle();
        args.putParcelable("data", circleBean);
        ChildCircleFragment fragment = new ChildCircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_circle;
    }

    @Override
    protected void initEventAndData() {

        // Requires creation through newInstance; without the "data" argument circleBean is null
        // and the lines below throw.
        circleBean = getArguments().getParcelable("data");

        initRecyclerView();
        initRefreshLayout();
        mAdapter = new VideoListAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRecyclerView.addItemDecoration(new GridDividerDecoration(DisplayUtil.dip2px(getContext(), 3), 0));
        mRecyclerView.setAdapter(mAdapter);

        tvIntro.setText(circleBean.getDescContent());
        tvJoin.setText(getJoinText());
        tvJoinNum.setText(String.valueOf(circleBean.getCountCirlce()));
    }

    /**
     * isJoin 1 wins over isCharge. isJoin 1 gives "圈子活动" whatever isCharge is, isJoin 0 with
     * isCharge 1 gives "免费加入", and anything else gives "我要加入". These branches mirror those in
     * onClick.
     */
    public String getJoinText() {
        if (circleBean.getIsJoin() == 1) {
            return "圈子活动";
        }

        if (circleBean.getIsCharge() == 1) {
            return "免费加入";
        } else {
            return "我要加入";
        }
    }

    /**
     * Events for other circles are ignored. The stored count goes up or down by one and is shown.
     */
    @Subscriber(tag = "TAG_Join_Or_Quit_Circle")
    private void refreshCircleData(RefreshCircleBean status) {

        if (status.circleId == circleBean.getCircleId()) {
            circleBean.setIsJoin(status.isJoin);
            tvJoin.setText(getJoinText());
            // Any isJoin other than 1 counts as a quit; for example, 10 members and a join event
            // give 11, and a quit gives 9.
            int i = circleBean.getCountCirlce();
            if (status.isJoin == 1) {
                i++;
            } else {
                i--;
            }
            circleBean.setCountCirlce(i);
            tvJoinNum.setText(String.valueOf(i));
        }
    }


    @Override
    protected void lazyLoad() {

        // Loads page mPage of PAGE_COUNT videos for this circle, sent with the stored user id, and
        // passes the result to setLoadMore.
        RetrofitClient.getCircleService()
                .getVideoListByCircle(new GetVideoListByCircleBody(SPManager.getUid(), circleBean.getCircleId(), PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> t) {
                        setLoadMore(mAdapter, t);
                    }
                });
    }

    @OnClick({R.id.tvJoin})
    public void onClick(View view) {
        // Returns at once when checkUnLogin reports no login, so none of the join actions run.
        if (LoginUtil.checkUnLogin(getActivity())) {
            return;
        }

        if (circleBean.getIsJoin() == 1) {
            //查看圈子活动
            CircleActListActivity.start(getActivity(), circleBean);
        } else {
            if (circleBean.getIsCharge() == 1) {
                //免费加入
                addCircle();
            } else {
                //收费加入
                JoinCircleActivity.start(this, circleBean);
            }
        }
    }

    private void addCircle() {
        RetrofitClient.getCircleService()
                .addCircle(new CircleIdMemberIdBody(circleBean.getCircleId()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        ToastUtil.s("加入成功");
                        // The activity list opens before the event is posted. The event then makes
                        // every subscribed page for this circle, this one included, show the
                        // joined label and a count one higher.
                        CircleActListActivity.start(getActivity(), circleBean);
                        EventBus.getDefault().post(new RefreshCircleBean(circleBean.getCircleId(), 1), "TAG_Join_Or_Quit_Circle");
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the circle id, the whole loaded list and the tapped position to the detail
        // screen.
        VideoDetailActivity.start(getActivity(), 2, circleBean.getCircleId(), mAdapter.getData(), position);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 22136://返回刷新
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads through lazyLoad only when the returning screen reports RESULT_OK.
                    lazyLoad();
                }
                break;
        }
    }
}
