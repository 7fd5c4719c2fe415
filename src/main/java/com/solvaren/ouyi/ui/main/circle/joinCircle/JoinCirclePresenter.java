/*
 * Runs the four network requests of the join-circle screen. Circle detail, activity pages and a
 * direct join go to the circle service, and payment info for a membership rank goes to the pay
 * service. Each request is composed with NetworkTransformer, and on success its result goes
 * unchanged to the Display method of the same name. Nothing is stored between calls, so the view
 * decides which request each page needs.
 */
package com.solvaren.ouyi.ui.main.circle.joinCircle;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.bean.CircleAddInfoBean;
import com.solvaren.ouyi.bean.PayInfoBean;
import com.solvaren.ouyi.bean.request.CircleIdMemberIdBody;
import com.solvaren.ouyi.bean.request.GetAddCircleDetailBody;
import com.solvaren.ouyi.bean.request.GetCircleActListBody;
import com.solvaren.ouyi.bean.request.GetPayInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class JoinCirclePresenter extends BasePresenter<IJoinCircleContract.Display>
        implements IJoinCircleContract.Presenter {
    @Override
    public void getAddCircleDetail(int circleId, int pageCount, int page) {
        // The body carries the circle id, page size and page, so this one reply serves both the
        // header and the first activities.
        RetrofitClient.getCircleService().getAddCircleDetail(new GetAddCircleDetailBody(circleId, pageCount, page))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<CircleAddInfoBean>(this) {
                    @Override
                    public void onSuccess(@Nullable CircleAddInfoBean detailBean) {
                        mView.getAddCircleDetail(detailBean);
                    }
                });
    }

    @Override
    public void getCircleActList(int circleId, int pageCount, int page) {
        // Uses the same circle id, page size and page as the detail request, with null as the
        // body's fourth value.
        RetrofitClient.getCircleService().getCircleActList(new GetCircleActListBody(circleId, pageCount, page, null))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<CircleActBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<CircleActBean> list) {
                        mView.getCircleActList(list);
                    }
                });
    }

    @Override
    public void addCircle(int circleId) {
        RetrofitClient.getCircleService().addCircle(new CircleIdMemberIdBody(circleId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String message) {
                        // Forwards the server message; the view only uses the call as a signal
                        // that the join succeeded.
                        mView.addCircle(message);
                    }
                });
    }

    @Override
    public void getPayInfo(int payType, int rankId) {
        RetrofitClient.getPayService().getPayInfoBuyCircleMember(new GetPayInfoBody(payType, rankId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<PayInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable PayInfoBean bean) {
                        // payType is this method's own argument, captured by the callback, so the
                        // view receives the value it asked with next to the server's PayInfoBean.
                        mView.getPayInfo(payType, bean);
                    }
                });
    }
}
