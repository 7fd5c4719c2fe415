/*
 * Retrofit declarations for the publish flow: the music library, activities to join, followed
 * users to pick, visibility options, and the final media upload. Each returns an Observable of
 * BaseBean that Retrofit sends on subscription.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.FollowUserBean;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.WhoCanLookBean;
import com.solvaren.ouyi.bean.request.GetActListBody;
import com.solvaren.ouyi.bean.request.GetFriendsBody;
import com.solvaren.ouyi.bean.request.GetMusicListBody;
import com.solvaren.ouyi.bean.request.PublishBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PublishService {
    /**
     * Shares GetMusicListBody with MusicService.getAllMusics but posts to
     * musicLibrary/getMusicLibrary, a different path.
     */
    @POST("musicLibrary/getMusicLibrary")
    Observable<BaseBean<List<MusicBean>>> getMusicList(@Body GetMusicListBody body);

    @POST("circleActivity/getAllActivity")
    Observable<BaseBean<List<ChallengeBean>>> getActList(@Body GetActListBody body);

    @POST("memberRelation/getMemberRelation")
    Observable<BaseBean<List<FollowUserBean>>> getFriends(@Body GetFriendsBody body);

    @POST("media/getMediaType")
    Observable<BaseBean<List<WhoCanLookBean>>> getWhoCanLook();

    @POST("media/addMedia")
    Observable<BaseBean<String>> publishMedia(@Body PublishBody body);
}
