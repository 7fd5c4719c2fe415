/*
 * Runs the two publish-screen network calls and sends each successful string response to the
 * attached view. getQiNiuToken wraps the given url in a GetQiNiuTokenBody and returns the token
 * string, while publish posts a PublishBody and returns the server's data string.
 */
package com.solvaren.ouyi.ui.videoPublish.publish;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.request.GetQiNiuTokenBody;
import com.solvaren.ouyi.bean.request.PublishBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class PublishPresenter extends BasePresenter<IPublishContract.Display> implements IPublishContract.Presenter {
    @Override
    public void getQiNiuToken(String url) {

        // The response is composed through NetworkTransformer with this presenter. Only onSuccess
        // is overridden, so any other outcome is left to RxCallback.
        RetrofitClient.getQiNiuService().getQiNiuToken(new GetQiNiuTokenBody(url))
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // The token string is @Nullable and is forwarded as received.
                        mView.getQiNiuToken(s);
                    }
                });
    }


    @Override
    public void publish(PublishBody body) {
        RetrofitClient.getPublishService().publishMedia(body)
                .compose(new NetworkTransformer<String>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // The result string goes straight to the view, which decides what happens
                        // after a publish succeeds.
                        mView.publish(s);
                    }
                });
    }
}
