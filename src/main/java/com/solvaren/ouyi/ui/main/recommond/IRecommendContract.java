/*
 * Contract between the video-feed screen and its presenter. Presenter methods load feeds from
 * several sources or act on one video, and Display methods receive the results. Like, cancel-like,
 * follow and share take an item position that comes back in the matching Display callback with an
 * ids string, so the view can update that one item.
 */
package com.solvaren.ouyi.ui.main.recommond;

import com.solvaren.ouyi.bean.CheckInfoBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.SendResultBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface IRecommendContract {
    interface Display extends IBaseDisplay {
        void getVideoList(List<HomeVideoBean> list);

        void cancelLikeResult(int position, String ids);

        void likeResult(int position, String ids);

        void followUser(int position, String ids);

        void shareResult(int position, String ids);

        void checkInfo(CheckInfoBean bean);

        void downloadVideoSuccess();

        void checkAllowSendMsg(SendMsgCheckBean checkBean);

        void sendMessage(SendResultBean bean);
    }

    interface Presenter extends IBasePresenter<Display> {
        void checkInfo();

        /**
         * Every list request pages by page and lastId, and results arrive through
         * Display.getVideoList.
         */
        void getHomeList(int page, int lastId);

        void getNearbyList(String city, double latitude, double longitude, int page, int lastId);

        void getChallengeVideoList(int detailId, int page, int lastId);

        void getUserPublishVideoList(int userId, int page, int lastId);

        void getCircleVideoList(int accusationId, int page, int lastId);

        void getUserLikeVideoList(int userId, int page, int lastId);

        /**
         * Unlike like, this also takes followMemberId.
         */
        void cancelLike(int position, int memberId, int type, int typeId, int followMemberId);

        void like(int position, int memberId, int type, int typeId);

        void playCount(int typeId);

        void followUser(int position, int memberId);

        void share(int position, int memberId, int type, int typeId);

        void getMusicVideoList(int musicId, int page, int lastId);

        /**
         * Completion is reported through Display.downloadVideoSuccess.
         */
        void downloadVideo(String videoUrl);

        void checkAllowSendMsg(int toUid);

        void sendMessage(int toMemberId, int type, String content);
    }
}
