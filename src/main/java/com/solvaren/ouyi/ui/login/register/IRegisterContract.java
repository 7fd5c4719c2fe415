/*
 * Defines the register screen's view-presenter pair. Each Presenter request delivers its result
 * through the Display callback of the same name, and registration success returns the UserBean.
 */
package com.solvaren.ouyi.ui.login.register;

import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.RegisterBody;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface IRegisterContract {
    interface Display extends IBaseDisplay {
        void getQiNiuToken(String token);
        void getAddressList(List<RegionBean> options1Items, List<List<RegionBean>> options2Items);
        void registerSuccess(UserBean userBean);
    }
    interface Presenter extends IBasePresenter<Display> {
        /**
         * The token this requests comes back asynchronously through Display.getQiNiuToken, not as
         * a return value.
         */
        void getQiNiuToken(String extension);

        void getAddressList();

        void register(RegisterBody registerBody);
    }
}
