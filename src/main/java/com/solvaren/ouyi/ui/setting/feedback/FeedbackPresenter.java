/*
 * Runs the feedback screen's two network calls and hands their results back to the display:
 * fetching an upload token, and posting feedback text with optional comma-joined image keys. Both
 * calls go through a NetworkTransformer bound to this presenter, and only their success results
 * reach the display.
 */
package com.solvaren.ouyi.ui.setting.feedback;

import android.support.annotation.Nullable;

import com.solvaren.ouyi.bean.request.FeedbackBody;
import com.solvaren.ouyi.bean.request.GetQiNiuTokenBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class FeedbackPresenter extends BasePresenter<IFeedbackContract.Display> implements IFeedbackContract.Presenter {
    @Override
    public void getQiNiuToken(String bucketName) {
        // bucketName may be null, since the activity passes null.
        RetrofitClient.getQiNiuService().getQiNiuToken(new GetQiNiuTokenBody(bucketName))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // Handing the token to the display starts the image upload chain there.
                        mView.getQiNiuToken(result);
                    }
                });
    }

    @Override
    public void feedback(String content, String imgUrl) {
        RetrofitClient.getSettingService().feedback(new FeedbackBody(content, imgUrl))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>(this) {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // imgUrl is null when no images were picked; otherwise it holds the
                        // comma-joined upload keys.
                        mView.feedback(result);
                    }
                });
    }
}
