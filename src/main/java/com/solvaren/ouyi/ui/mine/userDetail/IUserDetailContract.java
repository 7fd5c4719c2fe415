/*
 * Pairs each user-detail request on Presenter with a callback of the same name on Display that
 * receives its result. For car lists and code descriptions, the brand id or View given in the
 * request also appears in the callback, so the display can tell which request a reply belongs to.
 */
package com.solvaren.ouyi.ui.mine.userDetail;

import android.view.View;

import com.solvaren.ouyi.bean.CarBean;
import com.solvaren.ouyi.bean.CodeDesBean;
import com.solvaren.ouyi.bean.RegionBean;
import com.solvaren.ouyi.bean.UserHomeBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface IUserDetailContract {
    interface Display extends IBaseDisplay {

        void getUserInfo(UserHomeBean bean);

        /**
         * brandId comes back with the car list so the receiver knows which brand the list is for.
         */
        void getAllCars(int brandId, List<CarBean> data);

        void getCodeDes(View childAt, CodeDesBean bean);

        /**
         * Cities are nested per province: cityList.get(i) holds the cities of provinceList.get(i).
         */
        void getAddressList(View view, List<RegionBean> provinceList, List<List<RegionBean>> cityList);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getUserInfo(int countrValue);

        void getAllCars(int brandId, int type);

        void getCodeDes(View childAt, int type);

        void getAddressList(View view);
    }
}
