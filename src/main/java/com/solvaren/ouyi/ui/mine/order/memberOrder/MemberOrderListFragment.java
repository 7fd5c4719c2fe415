/*
 * Shows one paged list of membership orders, paid or unpaid by tab position, and follows the same
 * flow as the classroom order list. The status stored in initEventAndData goes to the adapter and
 * to every lazyLoad request. The pay button opens the payment screen with the whole order, and
 * delete asks for confirmation first. A successful payment result posts the refresh tag shared
 * with the classroom list.
 */
package com.solvaren.ouyi.ui.mine.order.memberOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.MemberOrderBean;
import com.solvaren.ouyi.bean.request.DeleteMemberOrderBody;
import com.solvaren.ouyi.bean.request.GetMemberOrderBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.pay.SelectPayTypeActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class MemberOrderListFragment extends RefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Status values sent to the server; unlike the classroom list, the unpaid status here is 1,
     * not 0.
     */
    public static final int TYPE_Unpay = 1;
    public static final int TYPE_Paid = 2;
    public static final int TYPE_Close = 3;

    private MemberOrderAdapter mAdapter;
    private int payStatus;

    public static MemberOrderListFragment newInstance() {
        Bundle args = new Bundle();
        MemberOrderListFragment fragment = new MemberOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_refresh;
    }

    @Override
    protected void initEventAndData() {
        initRecyclerView();
        initRefreshLayout();
        setEnableEmptyView(true, 6);
        // Tab position 0 gives the paid list (2), and any other position gives the unpaid list
        // (1).
        payStatus = getPosition() == 0 ? TYPE_Paid : TYPE_Unpay;

        mAdapter = new MemberOrderAdapter(payStatus);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        addItemDecoration(R.color.transparent, 5);
    }

    @Override
    protected void lazyLoad() {
        RetrofitClient.getOrderService()
                .getMemberOrder(new GetMemberOrderBody(payStatus, PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<MemberOrderBean>>(this) {
                    @Override public void onSuccess(@Nullable List<MemberOrderBean> beans) {
                        // Each page is fetched with the status, PAGE_COUNT and the current mPage
                        // and handed to setLoadMore with the adapter.
                        setLoadMore(mAdapter, beans);
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MemberOrderBean item = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tvDelete:
                // The position and item captured at click time are used once the user confirms.
                new CommonHintDialog().setContent("您确定要删除该订单吗？")
                        .useDefaultButton()
                        .setOnButtonClickListener((dialogFragment, isPositive) -> {
                            if (isPositive) {
                                deleteOrder(position, item);
                            }
                        })
                        .show(getChildFragmentManager());
                break;
            case R.id.tvPay:
                // Unlike the classroom list, no availability check is made here; the whole bean is
                // passed to the payment screen.
                SelectPayTypeActivity.start(this, item);
                break;
        }
    }

    /**
     * Deletes by rankOrderId and on success removes the row at the captured position without
     * reloading.
     */
    private void deleteOrder(int position, MemberOrderBean bean) {
        RetrofitClient.getOrderService()
                .deleteMemberOrder(new DeleteMemberOrderBody(bean.getRankOrderId()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override public void onSuccess(@Nullable String s) {
                        ToastUtil.s("删除成功");
                        mAdapter.getData().remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posts the same tag as ClassRoomOrderListFragment, so after a payment in either list,
        // every registered orderRefresh handler for that tag reloads its list.
        if (resultCode == Activity.RESULT_OK && requestCode == 22136) {
            EventBus.getDefault().post("", "TAG_MEMBER_ORDER_REFRESH");
        }
    }

    @Subscriber(tag = "TAG_MEMBER_ORDER_REFRESH")
    public void orderRefresh(String s) {
        // Reloads through RefreshFragment's onRefresh whenever the shared tag is posted.
        onRefresh();
    }
}
