/*
 * Runs the three search requests through Retrofit services. Each method builds a request body,
 * passes the call through NetworkTransformer bound to this presenter, and on success hands the
 * list, which may be null, to the matching Display callback on mView. Users come from the home
 * service, and music and challenges come from the publish service.
 */
package com.solvaren.ouyi.ui.main.searchResult;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.MemberBean;
import com.solvaren.ouyi.bean.MusicBean;
import com.solvaren.ouyi.bean.request.GetActListBody;
import com.solvaren.ouyi.bean.request.GetMemberLisBody;
import com.solvaren.ouyi.bean.request.GetMusicListBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.utils.SPManager;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SearchPresenter extends BasePresenter<ISearchContract.Display> implements ISearchContract.Presenter {


    @Override
    public void getUserList(int pageSize, int pageIndex, String searchContent) {
        // Body arguments are the stored uid, then page size, page index and the search text.
        RetrofitClient.getHomeService().getMemberList(new GetMemberLisBody(SPManager.getUid(), pageSize, pageIndex, searchContent))
                .compose(new NetworkTransformer<List<MemberBean>>(this))
                .subscribe(new RxCallback<List<MemberBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<MemberBean> list) {
                        // The list is marked @Nullable and is passed on unchecked; the summary
                        // fragment hands it straight to setNewData.
                        mView.getUserList(list);
                    }
                });
    }

    @Override
    public void getMusicList(int pageSize, int pageIndex, String searchContent) {
        RetrofitClient.getPublishService().getMusicList(new GetMusicListBody(SPManager.getUid(), pageSize, pageIndex, searchContent))
                .compose(new NetworkTransformer<List<MusicBean>>(this))
                .subscribe(new RxCallback<List<MusicBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<MusicBean> list) {
                        mView.getMusicList(list);
                    }
                });
    }

    @Override
    public void getActList(int pageSize, int pageIndex, String searchContent) {
        // Unlike the user and music bodies, this body carries no uid; it takes page size, page
        // index, a constant 1 and the search text.
        RetrofitClient.getPublishService().getActList(new GetActListBody(pageSize, pageIndex, 1, searchContent))
                .compose(new NetworkTransformer<List<ChallengeBean>>(this))
                .subscribe(new RxCallback<List<ChallengeBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<ChallengeBean> list) {
                        mView.getActList(list);
                    }
                });
    }
}
