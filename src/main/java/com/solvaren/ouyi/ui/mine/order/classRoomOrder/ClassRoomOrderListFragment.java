/*
 * Shows one paged list of classroom orders, either paid or unpaid, chosen by the fragment's tab
 * position. initEventAndData sets up the list and stores payStatus before creating the adapter,
 * and lazyLoad later sends the same status with the page request. Row buttons lead to a confirmed
 * delete, the payment screen or a web detail page. A successful result with request code 22136
 * posts the shared refresh tag that orderRefresh listens for, so the list reloads after payment.
 */
package com.solvaren.ouyi.ui.mine.order.classRoomOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.api.HostUrl;
import com.solvaren.ouyi.base.RefreshFragment;
import com.solvaren.ouyi.bean.ClassRoomOrderBean;
import com.solvaren.ouyi.bean.WebViewBean;
import com.solvaren.ouyi.bean.request.DeleteClassRoomOrderBody;
import com.solvaren.ouyi.bean.request.GetClassRoomOrderBody;
import com.solvaren.ouyi.dialog.CommonHintDialog;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.ui.pay.SelectPayTypeActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ClassRoomOrderListFragment extends RefreshFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * TYPE_Unpay and TYPE_Paid are the status values sent to the server and the adapter;
     * TYPE_Quick and TYPE_Master are compared against the tab position.
     */
    public static final int TYPE_Unpay = 0;
    public static final int TYPE_Paid = 1;
    public static final int TYPE_Quick = 0;
    public static final int TYPE_Master = 1;

    private ClassRoomOrderAdapter mAdapter;
    private int payStatus;

    public static ClassRoomOrderListFragment newInstance() {
        Bundle args = new Bundle();
        ClassRoomOrderListFragment fragment = new ClassRoomOrderListFragment();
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
        // Tab position 0 gives the paid list (1); any other position gives the unpaid list (0),
        // which is the value the adapter checks for.
        payStatus = getPosition() == TYPE_Quick ? TYPE_Paid : TYPE_Unpay;

        // Created only after payStatus is set, because the adapter keeps the value it is given
        // here.
        mAdapter = new ClassRoomOrderAdapter(payStatus);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        addItemDecoration(R.color.transparent, 5);
    }

    @Override
    protected void lazyLoad() {
        // Each page request carries the status, the page size PAGE_COUNT and the current page
        // mPage from RefreshFragment; the result goes to setLoadMore with the adapter.
        RetrofitClient.getOrderService()
                .getClassRoomOrder(new GetClassRoomOrderBody(payStatus, PAGE_COUNT, mPage))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<ClassRoomOrderBean>>(this) {
                    @Override public void onSuccess(@Nullable List<ClassRoomOrderBean> beans) {
                        setLoadMore(mAdapter, beans);
                    }
                });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item and position are taken at click time, and the dialog callback uses these same
        // values later.
        ClassRoomOrderBean item = mAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.tvDelete:
                // Nothing is sent to the server unless the user confirms.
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
                // The first sub-object that exists and is still available supplies the price and
                // source type. An offline activity marked deleted falls through to the offline
                // class check, and an online class with isShelf 1 counts as unavailable.
                int price, typeFrom;
                if (item.getOffLineActivity() != null && item.getOffLineActivity().getIsDelete() != 1) {
                    price = item.getOffLineActivity().getPrice();
                    typeFrom = SelectPayTypeActivity.from_buy_offline_act_order;
                } else if (item.getOfflineClass() != null && item.getOfflineClass().getIsDelete() != 1) {
                    price = item.getOfflineClass().getPrice();
                    typeFrom = SelectPayTypeActivity.from_buy_offline_classroom_order;
                } else if (item.getOpenLineClass() != null && item.getOpenLineClass().getIsShelf() != 1) {
                    price = item.getOpenLineClass().getPrice();
                    typeFrom = SelectPayTypeActivity.from_buy_online_classroom_order;
                } else {
                    // With no purchasable content, only a toast is shown and the payment screen is
                    // not opened.
                    ToastUtil.s("该内容已下架，暂不支持购买");
                    return;
                }
                // Price is passed in cents, the same unit the adapter divides by 100.
                SelectPayTypeActivity.start(this, item.getPurchaseRecordId(), price, typeFrom);
                break;
            case R.id.ivCover:
            case R.id.tvGoDetail:
                // Only tag types 1, 2 and 5 open a page; any other value builds this bean and does
                // nothing with it.
                WebViewBean bean = new WebViewBean("发现", "");
                switch (item.getTagTypeTable()) {
                    case 1://线下课堂
                        bean.title = "线下课堂";
                        // The host is the system property ouyi.host.url or HostUrl.HOST_URL,
                        // followed by the page path, the content id and the current user id. The
                        // sub-object read here must match the tag type, since it is dereferenced
                        // without a null check.
                        bean.url = System.getProperty("ouyi.host.url", HostUrl.HOST_URL) + String.format("ouyi/offline-class-activity-details.html?offlineClassListId=%s&memberId=%s", item.getOfflineClass().getOfflineClassListId(), SPManager.getUid());
                        WebViewActivity.start(getContext(), 4, bean);
                        break;
                    case 2://线下活动
                        bean.title = "线下活动";
                        bean.url = System.getProperty("ouyi.host.url", HostUrl.HOST_URL) + String.format("ouyi/offline-circle-activity-details.html?circleActivityId=%s&memberId=%s", item.getOffLineActivity().getCircleActivityId(), SPManager.getUid());
                        WebViewActivity.start(getContext(), 4, bean);
                        break;
                    case 5://线上课堂
                        bean.title = "线上课堂";
                        bean.url = System.getProperty("ouyi.host.url", HostUrl.HOST_URL) + String.format("ouyi/openClass-details.html?classProjListId=%s&memberId=%s", item.getOpenLineClass().getClassProjListId(), SPManager.getUid());
                        WebViewActivity.start(getContext(), 4, bean);
                        break;
                }
                break;
        }
    }

    /**
     * Deletes by purchase record id and, on success, removes the row locally instead of reloading
     * the list.
     */
    private void deleteOrder(int position, ClassRoomOrderBean bean) {
        RetrofitClient.getOrderService()
                .deleteClassRoomOrder(new DeleteClassRoomOrderBody(bean.getPurchaseRecordId()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override public void onSuccess(@Nullable String s) {
                        ToastUtil.s("删除成功");
                        // The data entry is removed first so the adapter's item count already
                        // matches when notifyItemRemoved animates the row away.
                        mAdapter.getData().remove(position);
                        mAdapter.notifyItemRemoved(position);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 22136 triggers the refresh event; other results are
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 22136) {
            EventBus.getDefault().post("", "TAG_MEMBER_ORDER_REFRESH");
        }
    }

    /**
     * Runs for every post of this tag, including the one from MemberOrderListFragment, and reloads
     * through onRefresh.
     */
    @Subscriber(tag = "TAG_MEMBER_ORDER_REFRESH")
    public void orderRefresh(String s) {
        onRefresh();
    }
}
