/*
 * Sends the password, verification-code and third-party login requests through RetrofitClient's
 * login service, and passes the UserBean from a successful response to the view's loginSuccess.
 * Each call builds its request body, composes the call with NetworkTransformer and subscribes an
 * RxCallback that overrides only onSuccess, so errors are left to RxCallback's own handling.
 */
package com.solvaren.ouyi.ui.login.login;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.PwdLoginBody;
import com.solvaren.ouyi.bean.request.ThirdPartyLoginBody;
import com.solvaren.ouyi.bean.request.VerifyCodeLoginBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class LoginPresenter extends BasePresenter<ILoginContract.Display> implements ILoginContract.Presenter {

    @Override
    public void passwordLogin(String username, String pwd) {
        RetrofitClient.getLoginService()
                .pwdLogin(new PwdLoginBody(4, username, pwd))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<UserBean>() {
                    @Override
                    public void onSuccess(@Nullable UserBean bean) {
                        mView.loginSuccess(bean);
                    }
                });
    }

    @Override
    public void verifyCodeLogin(String phone, int type, String code) {
        RetrofitClient.getLoginService()
                .verifyCodeLogin(new VerifyCodeLoginBody(5, phone, type, code))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<UserBean>() {
                    @Override
                    public void onSuccess(@Nullable UserBean bean) {
                        mView.loginSuccess(bean);
                    }
                });
    }

    @Override
    public void thirdPartyLogin(int type, String thirdPartyId, String name, String thirdPartyHeadImageUrl) {
        RetrofitClient.getLoginService()
                .thirdPartyLogin(new ThirdPartyLoginBody(type, thirdPartyId, name, thirdPartyHeadImageUrl))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<UserBean>() {
                    @Override
                    public void onSuccess(@Nullable UserBean bean) {
                        mView.loginSuccess(bean);
                    }
                });
    }

}
