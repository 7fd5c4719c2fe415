/*
 * Loads one member's home data and passes it on to the attached display. getUserInfo sends a
 * single request, and the shared NetworkTransformer and RxCallback, each bound to this presenter,
 * process the response. Only the success path is handled here, by forwarding the bean to mView.
 */
package com.solvaren.ouyi.ui.mine.userInfo;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.UserHomeBean;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class UserInfoPresenter extends BasePresenter<IUserInfoContract.Display> implements IUserInfoContract.Presenter {

    @Override
    public void getUserInfo(int memberId) {
        // The same memberId fills both fields of the request body, so a caller gives just one id.
        RetrofitClient.getUserService().getUserBaseInfo(new GetUserInfoBody(memberId,memberId))
                .compose(new NetworkTransformer<UserHomeBean>(this))
                .subscribe(new RxCallback<UserHomeBean>(this) {
                    @Override
                    public void onSuccess(@Nullable UserHomeBean bean) {
                        // The bean is marked @Nullable, so the display must cope with a null
                        // result.
                        mView.getUserInfo(bean);
                    }
                });

    }
}
