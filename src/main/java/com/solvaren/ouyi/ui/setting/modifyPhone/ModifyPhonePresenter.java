/*
 * Sends two phone-change requests and hands each string result back to the display. getVerifyCode
 * posts the phone and type to the login service, and updatePhone posts phone, code and key to the
 * setting service. Both pass the request through a NetworkTransformer built with the current view.
 */
package com.solvaren.ouyi.ui.setting.modifyPhone;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.bean.request.UpdatePhoneBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class ModifyPhonePresenter extends BasePresenter<IModifyPhoneContract.Display> implements IModifyPhoneContract.Presenter {


    @Override
    public void getVerifyCode(String phone, int type) {
        // Only the success path is handled here, by forwarding the returned string to the view;
        // anything else is left to RxCallback and the transformer.
        RetrofitClient.getLoginService().getVerifyCode(new GetVerifyCodeBody(phone, type)).compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<String>() {
            @Override

            public void onSuccess(@Nullable String data) {
                mView.getVerifyCode(data);
            }
        });
    }

    @Override
    public void updatePhone(String phone, String code, String key) {
        RetrofitClient.getSettingService().updatePhone(new UpdatePhoneBody(phone, code, key)).compose(new NetworkTransformer<>(mView)).subscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String data) {
                mView.updatePhone(data);
            }
        });

    }
}
