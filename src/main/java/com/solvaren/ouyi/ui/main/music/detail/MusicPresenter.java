/*
 * Fetches the music detail and the pages of videos for a music id from the music service, with
 * each request carrying the stored user id, and passes each result to the attached display.
 */
package com.solvaren.ouyi.ui.main.music.detail;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.MusicDetailBean;
import com.solvaren.ouyi.bean.MusicVideoListBean;
import com.solvaren.ouyi.bean.request.GetMusicDetailBody;
import com.solvaren.ouyi.bean.request.GetVideoByMusicBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BasePresenter;

public class MusicPresenter extends BasePresenter<IMusicContract.Display> implements IMusicContract.Presenter {


    @Override
    public void getMusicDetail(int musicId) {
        // NetworkTransformer is built with this presenter; the nullable result is passed to mView
        // unchanged, so the display may get null.
        RetrofitClient.getMusicService()
                .getMusicDetail(new GetMusicDetailBody(SPManager.getUid(), musicId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<MusicDetailBean>() {
                    @Override
                    public void onSuccess(@Nullable MusicDetailBean bean) {
                        mView.getMusicDetail(bean);
                    }
                });
    }

    @Override
    public void getVideoByMusic(int musicId, int pageCount, int page) {
        // Page size and page number are passed through as given; the result reaches the display's
        // getVideoByMusic, which feeds it to the list paging.
        RetrofitClient.getMusicService()
                .getVideoByMusic(new GetVideoByMusicBody(SPManager.getUid(), musicId, pageCount,page))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<MusicVideoListBean>() {
                    @Override
                    public void onSuccess(@Nullable MusicVideoListBean bean) {
                        mView.getVideoByMusic(bean);

                    }
                });
    }
}
