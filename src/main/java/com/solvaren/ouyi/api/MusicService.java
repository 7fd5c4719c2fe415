/*
 * Retrofit declarations for the music library: the full and personal track lists, track detail,
 * collecting and uncollecting, and the videos that use a track. Each call posts its body and
 * returns an Observable of BaseBean that fires when subscribed.
 */
package com.solvaren.ouyi.api;

import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.MusicDetailBean;
import com.solvaren.ouyi.bean.MusicVideoListBean;
import com.solvaren.ouyi.bean.request.CancelCollectMusicBody;
import com.solvaren.ouyi.bean.request.CollectMusicBody;
import com.solvaren.ouyi.bean.request.GetMusicDetailBody;
import com.solvaren.ouyi.bean.request.GetMusicListBody;
import com.solvaren.ouyi.bean.request.GetVideoByMusicBody;
import com.solvaren.ouyi.network.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MusicService {
    @POST("musicLibrary/getMusic")
    Observable<BaseBean<List<MusicBean>>> getAllMusics(@Body GetMusicListBody body);

    /**
     * Uses the same GetMusicListBody as getAllMusics; only the path decides whether the personal
     * list is returned.
     */
    @POST("musicLibrary/getMyMusic")
    Observable<BaseBean<List<MusicBean>>> getMyMusics(@Body GetMusicListBody body);

    @POST("musicLibrary/getMusicByid")
    Observable<BaseBean<MusicDetailBean>> getMusicDetail(@Body GetMusicDetailBody body);

    @POST("musicLibrary/addMusic")
    Observable<BaseBean<String>> collectionMusic(@Body CollectMusicBody body);

    @POST("musicLibrary/deleteMusic")
    Observable<BaseBean<String>> cancelCollectMusic(@Body CancelCollectMusicBody body);

    /**
     * Lives under media/, not musicLibrary/, and returns a single MusicVideoListBean wrapper
     * rather than a List.
     */
    @POST("media/getBackGroundMusic")
    Observable<BaseBean<MusicVideoListBean>> getVideoByMusic(@Body GetVideoByMusicBody body);
}
