/*
 * Defines the requests the join-circle screen's presenter makes and the view callbacks that
 * receive their results. Each callback has the same name as its request.
 */
package com.solvaren.ouyi.ui.main.circle.joinCircle;

import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.bean.CircleAddInfoBean;
import com.solvaren.ouyi.bean.PayInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

// 购买圈子会员
public interface IJoinCircleContract {

    interface Display extends IBaseDisplay {
        void getAddCircleDetail(CircleAddInfoBean detailBean);

        void getCircleActList(List<CircleActBean> list);

        void addCircle(String message);

        /**
         * payType is handed back next to the result, so the view knows which payment method the
         * PayInfoBean belongs to.
         */
        void getPayInfo(int payType, PayInfoBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        /**
         * Serves the first page: its reply carries the circle details, the prices and the first
         * page of activities together.
         */
        void getAddCircleDetail(int circleId, int pageCount, int page);

        /**
         * Serves later pages and returns only the activities.
         */
        void getCircleActList(int circleId, int pageCount, int page);

        // 直接加入圈子
        void addCircle(int circleId);

        void getPayInfo(int payType, int rankId);
    }
}
