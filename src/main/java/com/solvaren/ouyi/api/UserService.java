/*
 * Retrofit declarations for the user-related server calls: following, the list of people following
 * me, share info, basic and detailed profiles, profile and mate-criteria updates, one user's
 * circle videos, liked media, reporting and contact import. Each method POSTs its request object
 * as the body to a path resolved against the base URL of whichever Retrofit instance builds the
 * implementation. Each returns an RxJava Observable of BaseBean wrapping the payload: String for
 * actions, a list for collections, and a single bean for profiles and share info.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.MateSelectionBean;
import com.solvaren.ouyi.bean.MemberDetailBean;
import com.solvaren.ouyi.bean.ShareBean;
import com.solvaren.ouyi.bean.UserHomeBean;
import com.solvaren.ouyi.bean.request.FollowUserBody;
import com.solvaren.ouyi.bean.request.GetFollowMeUsersBody;
import com.solvaren.ouyi.bean.request.GetMyLikeMediaBody;
import com.solvaren.ouyi.bean.request.GetShareInfoBody;
import com.solvaren.ouyi.bean.request.GetUserInfoBody;
import com.solvaren.ouyi.bean.request.GetUserVideoBody;
import com.solvaren.ouyi.bean.request.ImportFriendsByPhoneBody;
import com.solvaren.ouyi.bean.request.MemberIdBody;
import com.solvaren.ouyi.bean.request.ReportUserBody;
import com.solvaren.ouyi.bean.request.UpdateMateSelectionBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * No request is sent until the returned Observable is subscribed, because Retrofit's RxJava
 * adapter defers the call until then. updateUserInfo and updateMateSelection post to the same
 * path, perfectInfo/addAllPerfectInfo. The first accepts any Object as its body, while the second
 * takes an UpdateMateSelectionBody. getUserBaseInfo and getUserDetailInfo share GetUserInfoBody
 * but call different endpoints.
 */
public interface UserService {
    /**
     * 关注用户
     */
    @POST("memberRelation/addRelationMeInfo")
    Observable<BaseBean<String>> followUser(@Body FollowUserBody body);

    /**
     * 获取关注我的人列表
     */
    @POST("memberRelation/getRelationMeInfo")
    Observable<BaseBean<List<FollowUserBean>>> getFollowMeUsers(@Body GetFollowMeUsersBody body);

    /**
     * 获取个人分享的信息
     */
    @POST("shareInfo/getShareInfoById")
    Observable<BaseBean<ShareBean>> getShareInfo(@Body GetShareInfoBody body);

    /**
     * 获取个人的基本资料
     */
    @POST("member/getMemberInfoById")
    Observable<BaseBean<UserHomeBean>> getUserBaseInfo(@Body GetUserInfoBody body);

    /**
     * 获取用户所有详细信息
     */
    @POST("perfectInfo/getMemberInfoById")
    Observable<BaseBean<MemberDetailBean>> getUserDetailInfo(@Body GetUserInfoBody body);

    /**
     * 上传或完善个人所有信息
     */
    @POST("perfectInfo/addAllPerfectInfo")
    Observable<BaseBean<String>> updateUserInfo(@Body Object body);

    /**
     * 获取用户的单人圈子的视频
     */
    @POST("circleActivity/getMediaByCirIdAndMemId")
    Observable<BaseBean<List<HomeVideoBean>>> getUserVideo(@Body GetUserVideoBody body);

    /**
     * 获取择偶标准
     */
    @POST("mateSelection/getMateSelection")
    Observable<BaseBean<List<MateSelectionBean>>> getMateSelection(@Body MemberIdBody body);

    /**
     * 更新择偶标准
     */
    @POST("perfectInfo/addAllPerfectInfo")
    Observable<BaseBean<String>> updateMateSelection(@Body UpdateMateSelectionBody body);

    /**
     * 获取我喜欢的媒体
     */
    @POST("media/getMyLikeMedia")
    Observable<BaseBean<List<HomeVideoBean>>> getMyLikeMedia(@Body GetMyLikeMediaBody body);

    /**
     * 举报
     */
    @POST("report/toReport")
    Observable<BaseBean<String>> reportUser(@Body ReportUserBody body);

    /**
     * 导入通讯录
     */
    @POST("memberRelation/selRelationByPhone")
    Observable<BaseBean<List<FollowUserBean>>> importFriendsByPhone(@Body ImportFriendsByPhoneBody body);
}
