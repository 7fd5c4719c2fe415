/*
 * Lists the users the current account has blacklisted, page by page, with a remove action on each
 * row. initialize prepares the refreshable list and the row adapter. loadData fetches one page for
 * the saved uid using PAGE_COUNT and the current mPage, then hands it to setLoadMore. Tapping
 * remove sends a removal request; only on success is the user also removed from the NIM blacklist
 * and the row dropped from the adapter.
 */
package com.solvaren.ouyi.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshActivity;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.request.GetMyPullBlackBody;
import com.solvaren.ouyi.bean.request.RemoveMyPullBlackBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.DateUtil;
import com.solvaren.ouyi.utils.ImageUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.softgarden.baselibrary.base.BaseRVAdapter;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.SwipeItemLayout;

import java.util.List;

/**
 * @description 黑名单页面
 */
public class BlacklistActivity extends RefreshActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Source of the rows; removeBlacklist reads items from it and edits its data list directly.
     */
    private BaseRVAdapter<FollowUserBean> mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BlacklistActivity.class));
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("黑名单");
    }

    @Override
    protected void initialize() {
        initRecyclerView();
        initRefreshLayout();
        setEnableEmptyView(true, 11);
        mAdapter = new BaseRVAdapter<FollowUserBean>(R.layout.item_blacklist) {
            @Override
            public void onBindVH(BaseRVHolder holder, FollowUserBean bean, int position) {
                //头像
                ImageUtil.loadHeader((ImageView) holder.getView(R.id.ivHeader), bean.getHeadPortraitUrl());
                // The car row is hidden when the car model is empty, and the auth icon shows for
                // any examineStatus except 2; only tvRemove is registered for child clicks.
                holder.setText(R.id.tvName, bean.getNickName())
                        .setText(R.id.tvCarInfo, bean.getDicCarModel())
                        .setVisible(R.id.rlCarInfo, EmptyUtil.isNotEmpty(bean.getDicCarModel()))
                        .setVisible(R.id.ivCarAuth, bean.getExamineStatus() != 2)//认证
                        .setText(R.id.tvUserId, String.format("偶易号:%s", bean.getMemberBasicInfoId()))
                        .setText(R.id.tvAge, String.format("年龄:%d", DateUtil.getYear(bean.getBirthdayTime())))
                        .setText(R.id.tvHeight, String.format("身高:%dcm", bean.getHeight()))
                        .setText(R.id.tvCity, String.format("城市:%s", bean.getDomicile()))
                        .addOnClickListener(R.id.tvRemove);
            }
        };
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Adds swipe handling to the rows so the remove control can be revealed.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
    }

    @Override
    public void loadData() {
        // The request carries the uid, the page size and mPage, so which page arrives depends on
        // where RefreshActivity has moved mPage.
        RetrofitClient.getSettingService().getMyPullBlack(new GetMyPullBlackBody(SPManager.getUid(), PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<FollowUserBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<FollowUserBean> list) {
                        // setLoadMore gets the adapter and the page as returned, including a null
                        // list.
                        setLoadMore(mAdapter, list);
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tvRemove:
                // tvRemove is the only child click registered by the row binder, so other ids fall
                // through.
                removeBlacklist(position);
                break;
        }
    }

    /**
     * 移除黑名单
     */
    private void removeBlacklist(int position) {
        // The bean is captured here rather than relying on the position later, because rows can
        // change before the response arrives.
        FollowUserBean item = mAdapter.getItem(position);
        RetrofitClient.getSettingService()
                .removeMyPullBlack(new RemoveMyPullBlackBody(SPManager.getUid(), item.getRelationMemberId()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        ToastUtil.s("已移除");
                        // The NIM service takes a string account id, so the numeric member id is
                        // converted.
                        NIMClient.getService(FriendService.class).removeFromBlackList(String.valueOf(item.getRelationMemberId()));
                        // The index is found again from the captured item, because rows may have
                        // shifted while the request ran; if the item is gone, indexOf gives -1 and
                        // nothing is removed.
                        int index = mAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            // Removing only this row and notifying its index updates the list
                            // without reloading the page.
                            mAdapter.getData().remove(index);
                            mAdapter.notifyItemRemoved(index);
                        }
                    }
                });
    }
}
