/*
 * Presenter that turns the recommend screen's requests for video feeds and video actions into
 * network calls and passes each result back to the display. Each method builds a request body
 * (most with the stored user id from SPManager), calls one of the RetrofitClient services,
 * composes it with a NetworkTransformer bound to this presenter, and subscribes with an RxCallback
 * whose onSuccess forwards the payload to mView. All feed methods (home, published, liked, music,
 * circle, challenge, nearby) end in the same mView.getVideoList, so the display receives every
 * list through one entry point. The like, unlike, share and follow actions carry the caller's list
 * position through the callback so the display can update that row.
 */
package com.solvaren.ouyi.ui.main.recommond;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.CheckInfoBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.MusicVideoListBean;
import com.solvaren.ouyi.bean.SendMsgCheckBean;
import com.solvaren.ouyi.bean.SendResultBean;
import com.solvaren.ouyi.bean.request.CancelLikeMediaBody;
import com.solvaren.ouyi.bean.request.CheckSendMsgBody;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.bean.request.GetChallengeVideoListBody;
import com.solvaren.ouyi.bean.request.GetHomeListBody;
import com.solvaren.ouyi.bean.request.GetMyLikeMediaBody;
import com.solvaren.ouyi.bean.request.GetNearbyListBody;
import com.solvaren.ouyi.bean.request.GetUserVideoBody;
import com.solvaren.ouyi.bean.request.GetVideoByMusicBody;
import com.solvaren.ouyi.bean.request.GetVideoListByCircleBody;
import com.solvaren.ouyi.bean.request.LikeMediaBody;
import com.solvaren.ouyi.bean.request.MemberIdBody;
import com.solvaren.ouyi.bean.request.PlayCountBody;
import com.solvaren.ouyi.bean.request.SendMessageBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.L;

import java.util.List;

public class RecommendPresenter extends BasePresenter<IRecommendContract.Display>
        implements IRecommendContract.Presenter {


    /**
     * Reports one play of videoId to the server. The success body is ignored, so the display is
     * not notified. The transformer gets false here, as it also does for the published list, like
     * and share.
     */
    @Override
    public void playCount(int videoId) {
        PlayCountBody body = new PlayCountBody(videoId);
        RetrofitClient.getHomeService().playCount(body)
                .compose(new NetworkTransformer<>(this, false))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {

                    }
                });
    }

    /**
     * 获取视频列表
     *
     * @param page
     * @param pageSize
     */
    @Override
    public void getHomeList(int page, int pageSize) {
        // The body pairs the stored user id with the paging values. Results go to the same
        // getVideoList used by every other feed.
        GetHomeListBody body = new GetHomeListBody(SPManager.getUid(), page, pageSize);
        RetrofitClient.getHomeService().getHomeList(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> list) {
                        mView.getVideoList(list);
                    }
                });
    }

    @Override
    public void getUserPublishVideoList(int page, int pageSize, int videoType) {
        // Lists videos published by the stored user, filtered by videoType. It uses the user
        // service rather than the home service.
        GetUserVideoBody body = new GetUserVideoBody(SPManager.getUid(), page, pageSize, videoType);
        RetrofitClient.getUserService().getUserVideo(body)
                .compose(new NetworkTransformer<>(this, false))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> list) {
                        mView.getVideoList(list);
                    }
                });
    }

    @Override
    public void getUserLikeVideoList(int page, int pageSize, int videoType) {
        // Unlike most feed bodies, no user id is put into this one; only paging and videoType are
        // sent.
        GetMyLikeMediaBody body = new GetMyLikeMediaBody(page, pageSize, videoType);
        RetrofitClient.getUserService().getMyLikeMedia(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> list) {
                        mView.getVideoList(list);
                    }
                });
    }

    @Override
    public void getMusicVideoList(int musicId, int page, int pageSize) {
        // The music service wraps its answer in a MusicVideoListBean, unlike the other feeds,
        // which return a bare list.
        GetVideoByMusicBody body = new GetVideoByMusicBody(SPManager.getUid(), musicId, page, pageSize);
        RetrofitClient.getMusicService().getVideoByMusic(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<MusicVideoListBean>() {
                    @Override
                    public void onSuccess(@Nullable MusicVideoListBean musicVideoListBean) {
                        // Only the wrapper's music list is forwarded, so the display handles it
                        // the same way as any other feed page.
                        mView.getVideoList(musicVideoListBean.getMusicList());
                    }
                });
    }

    @Override
    public void getCircleVideoList(int circleId, int page, int pageSize) {
        // Videos of one circle for the stored user, paged like the other feeds.
        GetVideoListByCircleBody body = new GetVideoListByCircleBody(SPManager.getUid(), circleId, page, pageSize);
        RetrofitClient.getCircleService().getVideoListByCircle(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> list) {
                        mView.getVideoList(list);
                    }
                });
    }

    @Override
    public void getChallengeVideoList(int challengeId, int page, int pageSize) {
        // This constructor takes the paging values first and challengeId last, and it has no user
        // id.
        GetChallengeVideoListBody body = new GetChallengeVideoListBody(page, pageSize, challengeId);
        RetrofitClient.getHomeService().getChallengeVideoList(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> list) {
                        mView.getVideoList(list);
                    }
                });
    }

    @Override
    public void getNearbyList(String cityName, double latitude, double longitude, int page, int pageSize) {
        // The body's constructor takes longitude before latitude, which is the reverse of this
        // method's parameters. Keep that order if either side changes.
        GetNearbyListBody body = new GetNearbyListBody(SPManager.getUid(), cityName, longitude, latitude, page, pageSize);
        RetrofitClient.getHomeService().getNearbyList(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<HomeVideoBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<HomeVideoBean> list) {
                        mView.getVideoList(list);
                    }
                });
    }

    /**
     * 视频点赞
     *
     * @param position  视频列表下标
     * @param mediaId   视频id
     * @param mediaType 视频类型
     * @param memberId  会员Id
     */
    @Override
    public void like(int position, int mediaId, int mediaType, int memberId) {
        // Position is never sent to the server. It is captured by the callback and handed back
        // with the response string so the display can update that row.
        LikeMediaBody likeMediaBody = new LikeMediaBody(mediaId, mediaType, memberId);
        RetrofitClient.getHomeService().like(likeMediaBody)
                .compose(new NetworkTransformer<>(this, false))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.likeResult(position, s);
                    }
                });
    }

    /**
     * 取消点赞
     *
     * @param position 视频下标
     * @param mediaId
     * @param mediaType
     * @param memberId
     * @param likeMediaId
     */
    @Override
    public void cancelLike(int position, int mediaId, int mediaType, int memberId, int likeMediaId) {
        // Besides the media fields sent by like, this body also carries likeMediaId. The debug log
        // fires before the display is told.
        CancelLikeMediaBody body = new CancelLikeMediaBody(mediaId, mediaType, memberId, likeMediaId);
        RetrofitClient.getHomeService().cancelLike(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        L.d("cancelLike==!!!=");
                        mView.cancelLikeResult(position, s);
                    }
                });
    }

    /**
     * 分享视频
     *
     * @param position
     * @param mediaId
     * @param mediaType
     * @param memberId
     */
    @Override
    public void share(int position, int mediaId, int mediaType, int memberId) {
        // Share reuses LikeMediaBody, so it sends the same media id, type and member fields as a
        // like.
        LikeMediaBody likeMediaBody = new LikeMediaBody(mediaId, mediaType, memberId);
        RetrofitClient.getHomeService().share(likeMediaBody)
                .compose(new NetworkTransformer<>(this, false))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.shareResult(position, s);
                    }
                });
    }

    @Override
    public void checkInfo() {
        // The body is built with no arguments, so its contents are set entirely by its own
        // constructor.
        MemberIdBody memberIdBody = new MemberIdBody();
        RetrofitClient.getHomeService().checkInfo(memberIdBody)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<CheckInfoBean>() {
                    @Override
                    public void onSuccess(@Nullable CheckInfoBean checkInfoBean) {
                        mView.checkInfo(checkInfoBean);
                    }
                });
    }

    @Override
    public void checkAllowSendMsg(int toMemberId) {
        // Asks whether the stored user may message toMemberId. The check result is passed to the
        // display unchanged.
        CheckSendMsgBody checkSendMsgBody = new CheckSendMsgBody(SPManager.getUid(), toMemberId);
        RetrofitClient.getMessageService().checkSendMsg(checkSendMsgBody)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<SendMsgCheckBean>() {
                    @Override
                    public void onSuccess(@Nullable SendMsgCheckBean sendMsgCheckBean) {
                        mView.checkAllowSendMsg(sendMsgCheckBean);
                    }
                });
    }

    @Override
    public void sendMessage(int toMemberId, int msgType, String msgContent) {
        // This goes through the home service, while checkAllowSendMsg uses the message service.
        // The sender's id is not part of this body.
        SendMessageBody sendMessageBody = new SendMessageBody(toMemberId, msgType, msgContent);
        RetrofitClient.getHomeService().sendMessage(sendMessageBody)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<SendResultBean>() {
                    @Override
                    public void onSuccess(@Nullable SendResultBean sendResultBean) {
                        mView.sendMessage(sendResultBean);
                    }
                });
    }

    @Override
    public void followUser(int position, int memberId) {
        // The stored user follows memberId. The third body argument is always 0 on this path.
        FollowUserBody followUserBody = new FollowUserBody(SPManager.getUid(), memberId, 0);
        RetrofitClient.getUserService().followUser(followUserBody)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        mView.followUser(position, s);
                    }
                });
    }

    @Override
    public void downloadVideo(String url) {

    }
}
