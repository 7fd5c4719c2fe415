/*
 * Declares the contract between the user-info screen and its presenter: the presenter loads a
 * member's data by id, and the display receives the result.
 */
package com.solvaren.ouyi.ui.mine.userInfo;

import com.solvaren.ouyi.bean.UserHomeBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface IUserInfoContract {

    interface Presenter extends IBasePresenter<Display> {

        void getUserInfo(int memberId);
    }

    interface Display extends IBaseDisplay {

        void getUserInfo(UserHomeBean bean);
    }
}
