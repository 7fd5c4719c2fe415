/*
 * Pairs the forgot-password screen with its presenter: the Presenter methods start the code and
 * reset requests, and each Display method of the same name is what the presenter calls when that
 * request succeeds.
 */
package com.solvaren.ouyi.ui.login.forgetPwd;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface IForgetPwdContract {

    interface Display extends IBaseDisplay {
        void getVerifyCode(String result);

        void resetPwd(String result);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getVerifyCode(String phone, int type);

        void resetPwd(String phone, int type, String code, String password);
    }
}
