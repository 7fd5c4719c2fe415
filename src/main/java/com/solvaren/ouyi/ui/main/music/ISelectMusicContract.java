package com.solvaren.ouyi.ui.main.music;

import com.solvaren.ouyi.bean.MusicBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * Contract between the music list pages and their presenter. Each Display callback receives the
 * result of the Presenter request with the same name.
 */
public interface ISelectMusicContract {
    interface Display extends IBaseDisplay {
        void getALlMusics(List<MusicBean> musicBeans);

        void getMyMusics(List<MusicBean> musicBeans);

        /**
         * position is the adapter row passed in with the request and handed back, so the view
         * updates that same row.
         */
        void collectMusic(int position, String result);

        void cancelCollectMusic(int position, String result);
    }

    interface Presenter extends IBasePresenter<Display> {
        /**
         * 获取所有音乐列表
         * @param pageSize
         * @param page
         * @param musicName
         */
        void getALlMusics(int pageSize, int page, String musicName);

        /**
         * 搜索我的音乐列表
         * @param pageSize
         * @param page
         * @param musicName
         * @param isShowLoading
         */
        void getMyMusics(int pageSize, int page, String musicName, boolean isShowLoading);

        /**
         * 收藏音乐
         * @param position
         * @param musicId
         */
        void collectMusic(int position, int musicId, String musicName);

        /**
         * 取消收藏音乐
         * @param position
         * @param musicId
         */
        void cancelCollectMusic(int position, int musicId);
    }
}
