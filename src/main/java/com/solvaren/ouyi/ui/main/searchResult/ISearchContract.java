/*
 * Pairs a presenter that sends three paged search requests (users, music, challenges) with a
 * display that gets each result list through a callback of the same name. The search fragments
 * implement Display and leave empty the callbacks for lists they never request.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.MemberBean;
import com.solvaren.ouyi.bean.MusicBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface ISearchContract {

    interface Presenter extends IBasePresenter<Display> {
        /**
         * Page size comes before page index; the fragments here start at page index 1.
         */
        void getUserList(int pageSize,int pageIndex,String searchContent);

        void getMusicList(int pageSize,int pageIndex,String searchContent);

        void getActList(int pageSize,int pageIndex,String searchContent);
    }

    interface Display extends IBaseDisplay {
        void getUserList(List<MemberBean> memberBeans);

        void getMusicList(List<MusicBean> musicBeans);

        void getActList(List<ChallengeBean> challengeBeans);

    }
}
