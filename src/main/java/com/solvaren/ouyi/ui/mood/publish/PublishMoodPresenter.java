/*
 * Sends the two network requests behind mood publishing, each composed with NetworkTransformer and
 * handed to an RxCallback. publish posts the text and media keys and passes the returned mood id
 * to the view. getQiNiuToken requests an upload token and passes it to the view, which starts the
 * image uploads.
 */
package com.solvaren.ouyi.ui.mood.publish;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.request.GetQiNiuTokenBody;
import com.solvaren.ouyi.bean.request.PublishMoodBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class PublishMoodPresenter extends BasePresenter<IPublishMoodContract.Display> implements IPublishMoodContract.Presenter {


    @Override
    public void publish(String content, String mediaUrl) {
        PublishMoodBody body = new PublishMoodBody(content, mediaUrl);
        RetrofitClient.getMoodService().publishMood(body)
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(@Nullable String moodId) {
                        mView.publish(moodId);
                    }
                });

    }

    @Override
    public void getQiNiuToken(String key) {
        GetQiNiuTokenBody body = new GetQiNiuTokenBody(key);
        RetrofitClient.getQiNiuService().getQiNiuToken(body)
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String token) {
                        mView.getQiNiuToken(token);
                    }
                });
    }
}
