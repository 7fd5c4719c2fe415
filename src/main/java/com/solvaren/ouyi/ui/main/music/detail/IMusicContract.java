/*
 * Pairs the view and presenter of the music detail screen: the presenter takes a music id, plus
 * page size and page number for videos, and answers through the matching Display callbacks.
 */
package com.solvaren.ouyi.ui.main.music.detail;

import com.solvaren.ouyi.bean.MusicDetailBean;
import com.solvaren.ouyi.bean.MusicVideoListBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface IMusicContract {

    interface Display extends IBaseDisplay {

        void getMusicDetail(MusicDetailBean bean);

        void getVideoByMusic(MusicVideoListBean bean);
    }

    interface Presenter extends IBasePresenter<IMusicContract.Display> {

        void getMusicDetail(int musicId);

        void getVideoByMusic(int musicId, int pageCount, int page);
    }

}
