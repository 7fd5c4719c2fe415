/*
 * Turns SelectMusicFragment's requests into calls on the music service. Each request body carries
 * the current user id from SPManager, and each response passes through NetworkTransformer. On
 * success the result goes back to the attached Display. The list calls deliver music lists. The
 * collect and uncollect calls echo the row position they were given, so the view can match each
 * reply to a row.
 */
package com.solvaren.ouyi.ui.main.music;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.request.CancelCollectMusicBody;
import com.solvaren.ouyi.bean.request.CollectMusicBody;
import com.solvaren.ouyi.bean.request.GetMusicListBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SelectMusicPresenter extends BasePresenter<ISelectMusicContract.Display> implements ISelectMusicContract.Presenter {

    @Override
    public void getALlMusics(int pageSize, int page, String musicName) {
        RetrofitClient.getMusicService()
                .getAllMusics(new GetMusicListBody(SPManager.getUid(), pageSize, page,
                        musicName))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<MusicBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<MusicBean> response) {
                        mView.getALlMusics(response);
                    }
                });
    }

    @Override
    public void getMyMusics(int pageSize, int page, String musicName, boolean isShowLoading) {
        RetrofitClient.getMusicService()
                .getMyMusics(new GetMusicListBody(SPManager.getUid(), pageSize, page, musicName))
                .compose(new NetworkTransformer<>(this, isShowLoading))
                .subscribe(new RxCallback<List<MusicBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<MusicBean> response) {
                        mView.getMyMusics(response);
                    }
                });
    }

    @Override
    public void collectMusic(int position, int musicId, String musicName) {
        // Collect sends the music name along with the id, while cancel sends only the id.
        RetrofitClient.getMusicService()
                .collectionMusic(new CollectMusicBody(SPManager.getUid(), musicId, musicName))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        // position is the value captured when the call was made, returned
                        // unchanged rather than read from the response.
                        mView.collectMusic(position, response);
                    }
                });
    }

    @Override
    public void cancelCollectMusic(int position, int musicId) {
        RetrofitClient.getMusicService()
                .cancelCollectMusic(new CancelCollectMusicBody(SPManager.getUid(), musicId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String response) {
                        // Only onSuccess is overridden, so this method forwards nothing to the
                        // view when the request fails.
                        mView.cancelCollectMusic(position, response);
                    }
                });
    }

}
