/*
 * Confirms a completed circle membership purchase. It shows the validity in months, the rank name
 * and the cover image, asks the server to add the user to the circle, and lets the user open the
 * member rights screen. SelectPayTypeActivity starts it after PayActivity reports success, and
 * initialize both fills the views and calls addCircle.
 */
package com.solvaren.ouyi.ui.pay;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.CircleAddInfoBean;
import com.solvaren.ouyi.bean.RankPriceBean;
import com.solvaren.ouyi.bean.eventBusBean.RefreshCircleBean;
import com.solvaren.ouyi.bean.request.CircleIdMemberIdBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.circle.MemberRightsActivity;
import com.solvaren.ouyi.utils.ImageUtil;
import com.mirkowu.basetoolbar.BaseToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import org.simple.eventbus.EventBus;

public class PaySuccessActivity extends ToolbarActivity {

    @BindView(R.id.btnLook)
    AppCompatButton btnLook;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.ivHeader)
    CircleImageView ivHeader;
    private CircleAddInfoBean circleAddInfoBean;
    private RankPriceBean priceBean;

    /**
     * Here "data" carries the circle info and "type" carries the price, which is the reverse of
     * the keys SelectPayTypeActivity uses for its own extras.
     */
    public static void start(Activity activity, CircleAddInfoBean circleAddInfoBean, RankPriceBean rankPriceBean) {
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("data", circleAddInfoBean);
        intent.putExtra("type", rankPriceBean);
        activity.startActivityForResult(intent, 22136);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("支付成功");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initialize() {
        circleAddInfoBean = getIntent().getParcelableExtra("data");
        priceBean = getIntent().getParcelableExtra("type");
        // Both extras are read without null checks, so both must be present. With a validity of 3
        // and a rank named Gold, the name reads 3个月Gold.
        tvName.setText(String.format("%d个月%s", priceBean.getValidTime(), circleAddInfoBean.getRankName()));
        btnLook.setText(String.format("查看%s权益", circleAddInfoBean.getRankName()));
        ImageUtil.load(ivHeader, circleAddInfoBean.getCoverImg());

        addCircle();

    }

    private void addCircle() {
        // Joins the circle whose id came in the "data" extra; the request is tied to this screen
        // through NetworkTransformer.
        RetrofitClient.getCircleService().addCircle(new CircleIdMemberIdBody(circleAddInfoBean.getCircleId()))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // SelectPayTypeActivity posts this same event with state 1 before opening
                        // this screen, and the event is posted again here once the join succeeds.
                        EventBus.getDefault().post(new RefreshCircleBean(circleAddInfoBean.getCircleId(), 1), "TAG_Join_Or_Quit_Circle");
                    }
                });
    }


    @OnClick(R.id.btnLook)
    public void onViewClicked() {
        // Opens the rights page for the same circle info this screen received.
        MemberRightsActivity.start(getActivity(), circleAddInfoBean);
    }
}
