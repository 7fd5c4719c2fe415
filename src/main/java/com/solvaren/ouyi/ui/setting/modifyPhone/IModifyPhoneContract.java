/*
 * Declares the requests the phone-change presenter accepts and the callbacks its display receives.
 * ModifyPhoneActivity implements Display, starting its countdown on getVerifyCode and saving the
 * new number on updatePhone.
 */
package com.solvaren.ouyi.ui.setting.modifyPhone;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface IModifyPhoneContract {
    interface Display extends IBaseDisplay {
        void getVerifyCode(String result);


        void updatePhone(String result);

    }

    interface Presenter extends IBasePresenter<Display> {
        /**
         * ModifyPhoneActivity passes 7 as the type for this screen.
         */
        void getVerifyCode(String phone, int type);


        void updatePhone(String phone, String code, String password);

    }
}
