/*
 * Backs CircleVideoDetailActivity with two calls on the circle service: fetching a page of a
 * circle's videos for the signed-in user, and leaving a circle. Each call's success result goes
 * straight to the Display method of the same name. No state is kept between calls.
 */
package com.solvaren.ouyi.ui.main.circle.circleDetail;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.request.CircleIdMemberIdBody;
import com.solvaren.ouyi.bean.request.GetVideoListByCircleBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class CircleVideoDetailPresenter extends BasePresenter<ICircleVideoDetailContract.Display>
        implements ICircleVideoDetailContract.Presenter {
    @Override
    public void getCircleMedia(int circleId, int pageCount, int page) {
        // The body pairs the stored user id from SPManager with the circle id, page size and page
        // number, so the list is fetched for the current user.
        RetrofitClient.getCircleService().getVideoListByCircle(new GetVideoListByCircleBody(SPManager.getUid(), circleId, pageCount, page))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> list) {
                        mView.getCircleMedia(list);
                    }
                });
    }

    @Override
    public void quitCircle(int circleId) {
        RetrofitClient.getCircleService().quitCircle(new CircleIdMemberIdBody(circleId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String message) {
                        // Hands the server message on unchanged; the activity shows its own toast
                        // text instead.
                        mView.quitCircle(message);
                    }
                });
    }
}
