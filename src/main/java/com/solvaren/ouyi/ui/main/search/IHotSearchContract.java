/*
 * Contract between SearchActivity and HotSearchPresenter: the presenter fetches hot keywords and
 * hot challenges, and the display receives each list through its own callback.
 */
package com.solvaren.ouyi.ui.main.search;

import com.solvaren.ouyi.bean.ChallengeBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface IHotSearchContract {
    interface Display extends IBaseDisplay {

        void getHotSearchList(List<String> list);

        void getHotChallengeList(List<ChallengeBean> list);
    }

    interface Presenter extends IBasePresenter<Display> {

        void getHotSearchList(int limit, int page);

        /**
         * Arguments are passed straight into GetActListBody in this order.
         */
        void getHotChallengeList(int pageSize, int pageNum, int state, String name);
    }
}
