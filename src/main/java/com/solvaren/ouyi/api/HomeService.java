package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.CheckInfoBean;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.MemberBean;
import com.solvaren.ouyi.bean.SendResultBean;
import com.solvaren.ouyi.bean.request.CancelLikeMediaBody;
import com.solvaren.ouyi.bean.request.GetChallengeBody;
import com.solvaren.ouyi.bean.request.GetChallengeVideoListBody;
import com.solvaren.ouyi.bean.request.GetFollowMediaBody;
import com.solvaren.ouyi.bean.request.GetHomeListBody;
import com.solvaren.ouyi.bean.request.GetMemberLisBody;
import com.solvaren.ouyi.bean.request.GetNearbyListBody;
import com.solvaren.ouyi.bean.request.LikeMediaBody;
import com.solvaren.ouyi.bean.request.LimitBody;
import com.solvaren.ouyi.bean.request.MemberIdBody;
import com.solvaren.ouyi.bean.request.PlayCountBody;
import com.solvaren.ouyi.bean.request.SendMessageBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeService {
    @POST("homePage/goHomePage")
    Observable<BaseBean<List<HomeVideoBean>>> getHomeList(@Body GetHomeListBody body);

    @POST("homePage/addMediaPlayCount")
    Observable<BaseBean<String>> playCount(@Body PlayCountBody body);

    @POST("sharefabulous/appFabulous")
    Observable<BaseBean<String>> like(@Body LikeMediaBody body);

    @POST("sharefabulous/appShare")
    Observable<BaseBean<String>> share(@Body LikeMediaBody body);

    @POST("sharefabulous/deleteFabulous")
    Observable<BaseBean<String>> cancelLike(@Body CancelLikeMediaBody body);

    @POST("memberRelation/getMyRelationInfo")
    Observable<BaseBean<List<FollowUserBean>>> getFollowMedia(@Body GetFollowMediaBody body);

    @POST("search/getSearchHot")
    Observable<BaseBean<List<String>>> getSearchHot(@Body LimitBody body);

    @POST("media/getNearbyMedia")
    Observable<BaseBean<List<HomeVideoBean>>> getNearbyList(@Body GetNearbyListBody body);

    @POST("member/getMemberByCondition")
    Observable<BaseBean<List<MemberBean>>> getMemberList(@Body GetMemberLisBody body);

    @POST("circleActivity/getActivityById")
    Observable<BaseBean<ChallengeBean>> getChallenge(@Body GetChallengeBody body);

    @POST("media/getMediaByCircle")
    Observable<BaseBean<List<HomeVideoBean>>> getChallengeVideoList(@Body GetChallengeVideoListBody body);

    @POST("aboutHer/checkInfo")
    Observable<BaseBean<CheckInfoBean>> checkInfo(@Body MemberIdBody body);

    @POST("aboutHer/sendAppointment")
    Observable<BaseBean<SendResultBean>> sendMessage(@Body SendMessageBody body);
}
