/*
 * Lists the users who follow the signed-in user, page by page, and lets the user follow back or
 * unfollow from each row. A tap on a row's child view reaches onItemChildClick, which branches on
 * the row's mutual flag: a mutual row asks for confirmation and then unfollows (type 2), any other
 * row follows at once (type 0). On success followUser flips the flag locally, redraws that row and
 * posts a TAG_REFRESH_FOLLOW event on EventBus for any subscriber of that tag.
 */
package com.solvaren.ouyi.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.bean.request.GetFollowMeUsersBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * TA关注我
 *
 */
public class OtherFollowMeActivity extends RefreshActivity implements BaseQuickAdapter.OnItemChildClickListener {

    private FollowMeAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, OtherFollowMeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("TA关注我");
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();

        setEnableEmptyView(true, 7);

        mAdapter = new FollowMeAdapter();
        // Only taps on child views inside a row arrive here; a tap on the row itself does not.
        mAdapter.setOnItemChildClickListener(this);

        addItemDecoration(R.color.colorDivider);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        // Same paging pattern as the other list screens: uid, page size and current page, with a
        // possibly null result passed to setLoadMore.
        RetrofitClient.getUserService().getFollowMeUsers(new GetFollowMeUsersBody(SPManager.getUid(), PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<List<FollowUserBean>>(this))
                .subscribe(new RxCallback<List<FollowUserBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<FollowUserBean> lists) {
                        setLoadMore(mAdapter, lists);
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FollowUserBean followUserBean = mAdapter.getItem(position);
        // Example: a row with isMutualRelation 1 shows the dialog, and choosing "是" calls
        // followUser(position, 2); a row with 0 calls followUser(position, 0) with no dialog.
        if (followUserBean.getIsMutualRelation() == 1) {
            new CommonHintDialog().setContent("确定要取消关注吗？")
                    .setNegativeButton("否")
                    .setPositiveButton("是")
                    .setOnButtonClickListener((dialog, isConfirm) -> {
                        // When "否" is chosen, isConfirm is false, so no request is sent and the
                        // flag stays 1.
                        if (isConfirm)
                            followUser(position, 2);
                    })
                    .show(getSupportFragmentManager());
        } else {
            followUser(position, 0);
        }
    }

    /**
     * position is read again when the request succeeds; type 2 counts as unfollow in onSuccess,
     * and any other value counts as follow.
     */
    private void followUser(int position, int type) {
        FollowUserBean followUserBean = mAdapter.getItem(position);
        // Sends the user's uid, the row's relation member id and the type.
        RetrofitClient.getUserService().followUser(new FollowUserBody(SPManager.getUid(), followUserBean.getRelationMemberId(), type))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // The local flag mirrors the request just made: after an unfollow it
                        // becomes 0, so the next tap follows without a dialog; after a follow it
                        // becomes 1, so the next tap asks before unfollowing.
                        if (type == 2) {
                            ToastUtil.s("已取消关注");
                            mAdapter.getItem(position).setIsMutualRelation(0);
                        } else {
                            ToastUtil.s("已关注");
                            mAdapter.getItem(position).setIsMutualRelation(1);
                        }
                        // Redraws only this row rather than the whole list.
                        mAdapter.notifyItemChanged(position);
                        // Posts under the tag TAG_REFRESH_FOLLOW, so subscribers are matched by
                        // that tag and not by the payload.
                        EventBus.getDefault().post("", "TAG_REFRESH_FOLLOW");
                    }
                });
    }
}
