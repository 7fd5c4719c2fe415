/*
 * Turns the screen's two requests into calls on the login service. Each method wraps its arguments
 * in a request body, composes the call with a NetworkTransformer built on mView, and on success
 * hands the server's string to the Display method of the same name. Only success is handled here,
 * so this class calls nothing on the view when a request fails.
 */
package com.solvaren.ouyi.ui.login.forgetPwd;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.request.ForgetPwdBody;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class ForgetPwdPresenter extends BasePresenter<IForgetPwdContract.Display>
        implements IForgetPwdContract.Presenter {

    @Override
    public void getVerifyCode(String phone, int type) {

        // type goes into the body as given; the activity passes 2 both here and in resetPwd.
        RetrofitClient.getLoginService().getVerifyCode(new GetVerifyCodeBody(phone, type))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // result may be null and is passed on unchanged; the activity does not
                        // read it.
                        mView.getVerifyCode(result);
                    }
                });
    }

    @Override
    public void resetPwd(String phone, int type, String code, String password) {
        RetrofitClient.getLoginService().forgetPwd(new ForgetPwdBody(phone, type, code, password))
                .compose(new NetworkTransformer<>(mView))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // Reached only on success; the activity then shows its toast and finishes.
                        mView.resetPwd(result);
                    }
                });

    }
}
