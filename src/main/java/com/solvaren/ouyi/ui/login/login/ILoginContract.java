/*
 * Shared contract for the login screens: the Presenter offers password, one-time-code and
 * third-party logins, and Display has a single callback, loginSuccess, which carries a UserBean.
 */
package com.solvaren.ouyi.ui.login.login;

import com.solvaren.ouyi.bean.UserBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface ILoginContract {

    interface Presenter extends IBasePresenter<Display> {
        void passwordLogin(String phone, String password);

        /**
         * CodeLoginActivity passes 5 as type, the same value it sends when requesting the code.
         */
        void verifyCodeLogin(String phone, int type, String code);

        void thirdPartyLogin(int type, String openId, String accessToken, String thirdPartyInfo);
    }

    interface Display extends IBaseDisplay {
        void loginSuccess(UserBean bean);
    }
}
