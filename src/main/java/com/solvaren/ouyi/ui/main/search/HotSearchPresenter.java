/*
 * Presenter for the search page. It fetches the hot keyword list and the hot challenge list and
 * forwards each, unchanged, to the matching display callback.
 */
package com.solvaren.ouyi.ui.main.search;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.ChallengeBean;
import com.solvaren.ouyi.bean.request.GetActListBody;
import com.solvaren.ouyi.bean.request.LimitBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class HotSearchPresenter extends BasePresenter<IHotSearchContract.Display>
        implements IHotSearchContract.Presenter {

    /**
     * 获取热点搜索
     */
    @Override
    public void getHotSearchList(int limit, int page) {
        // The LimitBody takes limit before page. SearchActivity asks for the first page of six
        // with (6, 1).
        LimitBody body = new LimitBody(limit, page);
        RetrofitClient.getHomeService().getSearchHot(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<String>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<String> strings) {
                        mView.getHotSearchList(strings);
                    }
                });
    }

    @Override
    public void getHotChallengeList(int pageSize, int pageNum, int state, String name) {
        // The name is sent as given and may be null; SearchActivity passes null with state 0. The
        // request goes to the publish service, not the home service.
        GetActListBody body = new GetActListBody(pageSize, pageNum, state, name);
        RetrofitClient.getPublishService().getActList(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<List<ChallengeBean>>(this) {
                    @Override
                    public void onSuccess(@Nullable List<ChallengeBean> list) {
                        mView.getHotChallengeList(list);
                    }
                });
    }
}
