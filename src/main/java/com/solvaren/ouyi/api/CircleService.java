package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.CircleActBean;
import com.solvaren.ouyi.bean.CircleAddInfoBean;
import com.solvaren.ouyi.bean.CircleBean;
import com.solvaren.ouyi.bean.CircleRightBean;
import com.solvaren.ouyi.bean.HomeVideoBean;
import com.solvaren.ouyi.bean.request.CircleIdMemberIdBody;
import com.solvaren.ouyi.bean.request.GetAddCircleDetailBody;
import com.solvaren.ouyi.bean.request.GetAllCircleBody;
import com.solvaren.ouyi.bean.request.GetCircleActListBody;
import com.solvaren.ouyi.bean.request.GetCircleRightsBody;
import com.solvaren.ouyi.bean.request.GetMyAllCircleBody;
import com.solvaren.ouyi.bean.request.GetVideoListByCircleBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CircleService {
    @POST("circleActivity/getAllCircle")
    Observable<BaseBean<List<CircleBean>>> getAllCircle(@Body GetAllCircleBody body);

    @POST("circleActivity/getMyAllCircle")
    Observable<BaseBean<List<CircleBean>>> getMyAllCircle(@Body GetMyAllCircleBody body);

    @POST("circleActivity/addCircleMember")
    Observable<BaseBean<String>> addCircle(@Body CircleIdMemberIdBody body);

    @POST("circleActivity/deleteCircleMember")
    Observable<BaseBean<String>> quitCircle(@Body CircleIdMemberIdBody body);

    @POST("media/getMediaByCircle")
    Observable<BaseBean<List<HomeVideoBean>>> getVideoListByCircle(@Body GetVideoListByCircleBody body);

    @POST("circleActivity/addCircleInfo")
    Observable<BaseBean<CircleAddInfoBean>> getAddCircleDetail(@Body GetAddCircleDetailBody body);

    @POST("circleActivity/findRankInfoById")
    Observable<BaseBean<CircleRightBean>> getCircleRights(@Body GetCircleRightsBody body);

    @POST("circleActivity/getMyCircleActivity")
    Observable<BaseBean<List<CircleActBean>>> getCircleActList(@Body GetCircleActListBody body);
}
