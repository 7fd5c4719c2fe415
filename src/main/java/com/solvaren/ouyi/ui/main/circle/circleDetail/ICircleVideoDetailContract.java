/*
 * Pairs each presenter request with the display callback of the same name: getCircleMedia asks for
 * a page of a circle's videos and receives the list, and quitCircle leaves a circle and receives
 * the server message.
 */
package com.solvaren.ouyi.ui.main.circle.circleDetail;

import com.solvaren.ouyi.bean.HomeVideoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface ICircleVideoDetailContract {
    interface Display extends IBaseDisplay {
        void getCircleMedia(List<HomeVideoBean> list);

        void quitCircle(String message);
    }

    interface Presenter extends IBasePresenter<Display> {
        void getCircleMedia(int circleId, int pageCount, int page);

        void quitCircle(int circleId);
    }
}
