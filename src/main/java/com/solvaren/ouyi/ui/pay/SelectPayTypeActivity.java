/*
 * Shows the amount due for one purchase and lets the user pay for it with WeChat, Alipay or
 * UnionPay. Each start overload stores the order data under its own key together with a TYPE_From
 * kind. initialize reads the matching extra and shows the price. A tap calls getPayInfo, which
 * asks the backend for payment parameters for that kind and method, then opens PayActivity with
 * them. PayActivity's result returns to onActivityResult, which finishes this screen on success.
 * For a circle membership it also posts refresh events and opens PaySuccessActivity.
 */
package com.solvaren.ouyi.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.CircleAddInfoBean;
import com.solvaren.ouyi.bean.ClassRoomOrderBean;
import com.solvaren.ouyi.bean.MasterOrderBean;
import com.solvaren.ouyi.bean.MemberOrderBean;
import com.solvaren.ouyi.bean.OrderBean;
import com.solvaren.ouyi.bean.PayInfoBean;
import com.solvaren.ouyi.bean.RankPriceBean;
import com.solvaren.ouyi.bean.eventBusBean.RefreshCircleBean;
import com.solvaren.ouyi.bean.request.GetClassRoomActOrderPayInfoBody;
import com.solvaren.ouyi.bean.request.GetMemberOrderPayInfoBody;
import com.solvaren.ouyi.bean.request.GetPayInfoBody;
import com.solvaren.ouyi.bean.request.OrderPayBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.mine.order.MyOrderActivity;
import com.mirkowu.basetoolbar.BaseToolbar;

import org.simple.eventbus.EventBus;

public class SelectPayTypeActivity extends ToolbarActivity {
    public static final String TYPE_From = "TYPE_From";
    /**
     * Purchase kinds stored under TYPE_From. Kinds 4 to 6 all arrive through the start overload
     * that takes an order id and a price instead of a bean.
     */
    public static final int from_buy_member = 0, from_buy_quick_order = 1, from_buy_member_order = 2,
            from_buy_master_order = 3, from_buy_offline_act_order = 4, from_buy_offline_classroom_order = 5,
            from_buy_online_classroom_order = 6;
    @BindView(R.id.tvAliPay)
    AppCompatTextView tvAliPay;
    @BindView(R.id.tvWeixinPay)
    AppCompatTextView tvWeixinPay;
    @BindView(R.id.tvMoney)
    AppCompatTextView tvMoney;
    private int classRoomOrderId;//线下课线下活动
    /**
     * Set once in initialize and read again by getPayInfo to choose the endpoint; it is -1 when
     * the extra is missing.
     */
    private int typeFrom;
    private RankPriceBean priceBean;//购买普通会员
    private OrderBean.FindProjectBean orderBean;
    private MemberOrderBean memberOrderBean;//会员购买
    private ClassRoomOrderBean classRoomOrderBean;

    private MasterOrderBean masterOrderBean;


    /**
     * Quick orders and master orders both use KEY_order and are told apart only by TYPE_From.
     */
    public static final String KEY_member_order = "KEY_member_order", KEY_order = "KEY_order", KEY_OrderID = "KEY_OrderID", KEY_Price = "KEY_Price";

    /**
     * Here "data" holds the price and "type" holds the circle info. onActivityResult later reads
     * the circle info back from this intent.
     */
    public static void start(Activity activity, CircleAddInfoBean circleAddInfoBean, RankPriceBean rankPriceBean) {
        Intent intent = new Intent(activity, SelectPayTypeActivity.class);
        intent.putExtra("data", rankPriceBean);
        intent.putExtra("type", circleAddInfoBean);
        intent.putExtra(TYPE_From, from_buy_member);
        activity.startActivityForResult(intent, 22136);
    }

    /**
     * Every overload uses the same request code, so the caller learns the outcome from the result
     * code but not which kind was paid.
     */
    public static void start(Fragment activity, MemberOrderBean memberOrderBean) {
        Intent intent = new Intent(activity.getContext(), SelectPayTypeActivity.class);
        intent.putExtra(KEY_member_order, memberOrderBean);
        intent.putExtra(TYPE_From, from_buy_member_order);
        activity.startActivityForResult(intent, 22136);
    }

    public static void start(Fragment activity, OrderBean.FindProjectBean orderBean) {
        Intent intent = new Intent(activity.getContext(), SelectPayTypeActivity.class);
        intent.putExtra(KEY_order, orderBean);
        intent.putExtra(TYPE_From, from_buy_quick_order);
        activity.startActivityForResult(intent, 22136);
    }

    public static void start(Fragment activity, MasterOrderBean orderBean) {
        Intent intent = new Intent(activity.getContext(), SelectPayTypeActivity.class);
        intent.putExtra(KEY_order, orderBean);
        intent.putExtra(TYPE_From, from_buy_master_order);
        activity.startActivityForResult(intent, 22136);
    }

    /**
     * Meant for kinds 4 to 6, which are the only kinds that read KEY_OrderID and KEY_Price.
     */
    public static void start(Fragment activity, int orderId, int price, int typeFrom) {
        Intent intent = new Intent(activity.getContext(), SelectPayTypeActivity.class);
        intent.putExtra(KEY_OrderID, orderId);
        intent.putExtra(KEY_Price, price);
        intent.putExtra(TYPE_From, typeFrom);
        activity.startActivityForResult(intent, 22136);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_pay_type;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.select_pay_type);
    }

    @Override
    protected void initialize() {
        // A missing kind gives -1, which matches no branch here or in getPayInfo, so no price is
        // shown and taps send nothing.
        typeFrom = getIntent().getIntExtra(TYPE_From, -1);

        if (typeFrom == from_buy_member) {
            priceBean = getIntent().getParcelableExtra("data");
            // Prices are divided by 100 before display, so 12900 shows as ¥129.00.
            tvMoney.setText(String.format("¥%.2f", (float) priceBean.getRankPrice() / 100));
        } else if (typeFrom == from_buy_quick_order) {
            orderBean = getIntent().getParcelableExtra(KEY_order);
            tvMoney.setText(String.format("¥%.2f", (float) orderBean.getRealPrice() / 100));
        } else if (typeFrom == from_buy_member_order) {
            memberOrderBean = getIntent().getParcelableExtra(KEY_member_order);
            tvMoney.setText(String.format("¥%.2f", (float) memberOrderBean.getRealPrice() / 100));

        } else if (typeFrom == from_buy_master_order) {
            masterOrderBean = getIntent().getParcelableExtra(KEY_order);
            tvMoney.setText(String.format("¥%.2f", (float) masterOrderBean.getRealPrice() / 100));

        } else if (typeFrom == from_buy_offline_act_order || typeFrom == from_buy_offline_classroom_order || typeFrom == from_buy_online_classroom_order) {
            // The order id is kept for getPayInfo, while the price is only displayed.
            classRoomOrderId = getIntent().getIntExtra(KEY_OrderID, 0);
            int money = getIntent().getIntExtra(KEY_Price, 0);
            tvMoney.setText(String.format("¥%.2f", (float) money / 100));

        }
    }


    /**
     * The codes 1 for WeChat, 2 for Alipay and 3 for UnionPay are the values PayActivity switches
     * on, so both files must agree on them.
     */
    @OnClick({R.id.tvAliPay, R.id.tvUnionPay, R.id.tvWeixinPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAliPay:
                getPayInfo(2);
                break;
            case R.id.tvWeixinPay:
                getPayInfo(1);
                break;
            case R.id.tvUnionPay:
                getPayInfo(3);
                break;
        }
    }

    /**
     * type goes into the request body and is also passed unchanged to PayActivity, so the
     * parameters the backend returns match the channel PayActivity opens.
     */
    private void getPayInfo(int type) {
        if (typeFrom == from_buy_member) {
            RetrofitClient.getPayService().getPayInfoBuyCircleMember(new GetPayInfoBody(type, priceBean.getRankId()))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<PayInfoBean>() {
                        @Override
                        public void onSuccess(@Nullable PayInfoBean result) {
                            // result may be null. In that case PayActivity closes at once without
                            // paying, which returns here as RESULT_CANCELED and sends a membership
                            // buyer to MyOrderActivity.
                            PayActivity.start(getActivity(), type, result, PayActivity.REQUEST_CODE_buyCircleMember);
                        }
                    });
        } else if (typeFrom == from_buy_quick_order) {
            // A quick order sends the project id from getFindOrderProjectId to orderPay.
            RetrofitClient.getOrderService().orderPay(new OrderPayBody(orderBean.getFindOrderProjectId(), type))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<PayInfoBean>() {
                        @Override
                        public void onSuccess(@Nullable PayInfoBean result) {
                            PayActivity.start(getActivity(), type, result, PayActivity.REQUEST_CODE_buyQuickOrder_find);
                        }
                    });
        } else if (typeFrom == from_buy_member_order) {
            RetrofitClient.getOrderService().getMemberOrderPayInfo(new GetMemberOrderPayInfoBody(memberOrderBean.getRankOrderId(), type))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<PayInfoBean>() {
                        @Override
                        public void onSuccess(@Nullable PayInfoBean result) {
                            // Member orders reuse the quick-order request code, and
                            // onActivityResult handles both codes alike.
                            PayActivity.start(getActivity(), type, result, PayActivity.REQUEST_CODE_buyQuickOrder_find);
                        }
                    });
        } else if (typeFrom == from_buy_master_order) {
            // Master orders call the same orderPay endpoint as quick orders but use the
            // calculation id.
            RetrofitClient.getOrderService().orderPay(new OrderPayBody(masterOrderBean.getMasterOrderCalculationId(), type))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<PayInfoBean>() {
                        @Override
                        public void onSuccess(@Nullable PayInfoBean result) {
                            PayActivity.start(getActivity(), type, result, PayActivity.REQUEST_CODE_buyOrder_order);
                        }
                    });
        } else if (typeFrom == from_buy_offline_act_order || typeFrom == from_buy_offline_classroom_order || typeFrom == from_buy_online_classroom_order) {
            // The three classroom and activity kinds share one request body and differ only in the
            // relative endpoint path chosen below.
            String url = "";
            switch (typeFrom) {
                case from_buy_offline_act_order:
                    url = "circleActivityOrder/againCircleActivity";//实际上是圈子活动订单
                    break;
                case from_buy_offline_classroom_order:
                    url = "offlineClassOrder/againOfflineClass";
                    break;
                case from_buy_online_classroom_order:
                    url = "openClassOrder/againOpenClass";
                    break;
            }
            // classRoomOrderId comes from KEY_OrderID; if that extra was missing, it is 0 and is
            // sent as 0.
            RetrofitClient.getOrderService().getClassRoomOrderPayInfo(url, new GetClassRoomActOrderPayInfoBody(classRoomOrderId, type))
                    .compose(new NetworkTransformer<>(this))
                    .subscribe(new RxCallback<PayInfoBean>() {
                        @Override
                        public void onSuccess(@Nullable PayInfoBean result) {
                            PayActivity.start(getActivity(), type, result, PayActivity.REQUEST_CODE_buyOrder_order);
                        }
                    });
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PayActivity sets RESULT_OK when a channel reports success.
        if (resultCode == RESULT_OK) {
            if (requestCode == PayActivity.REQUEST_CODE_buyCircleMember) {
                // The circle info is read from this screen's own launch intent, because it is not
                // kept in a field. Both events are posted before PaySuccessActivity opens, and
                // then this screen closes with RESULT_OK.
                CircleAddInfoBean circleAddInfoBean = getIntent().getParcelableExtra("type");
                EventBus.getDefault().post("", "TAG_Buy_Member");
                EventBus.getDefault().post(new RefreshCircleBean(circleAddInfoBean.getCircleId(), 1), "TAG_Join_Or_Quit_Circle");
                PaySuccessActivity.start(getActivity(), circleAddInfoBean, priceBean);
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == PayActivity.REQUEST_CODE_buyQuickOrder_find || requestCode == PayActivity.REQUEST_CODE_buyOrder_order) {
                // For every kind other than membership, the success is simply passed back to the
                // caller.
                setResult(RESULT_OK);
                finish();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == PayActivity.REQUEST_CODE_buyCircleMember) {
            // A membership payment that returns RESULT_CANCELED sends the user to the order list
            // and closes this screen with the same code. For other kinds, RESULT_CANCELED leaves
            // this screen open so another method can be tried.
            MyOrderActivity.start(getActivity());
            setResult(RESULT_CANCELED);
            finish();

        }
    }

}
