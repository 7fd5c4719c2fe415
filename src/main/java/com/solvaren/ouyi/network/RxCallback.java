package com.solvaren.ouyi.network;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

/**
 * Subscriber of every call through NetworkTransformer: data goes to onSuccess (null when the reply
 * had no data), a reply with a code other than 0 to onApiException. A display given to the
 * constructor is told when the request has finished.
 */
public abstract class RxCallback<T> implements Callback<T> {
    private IBaseDisplay mView;

    public RxCallback() {
    }

    public RxCallback(IBaseDisplay view) {
        mView = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        if (t instanceof RxJava2NullException) {
            onSuccess(null);
        } else if (t instanceof ApiException) {
            onApiException((ApiException) t);
        } else {
            ToastUtil.s("网络连接失败，请稍后重试");
        }
        onFinish();
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        if (mView != null) mView.onRequestFinish();
    }

    @Override
    public void onApiException(ApiException e) {
        ToastUtil.s(e.getMessage());
    }
}
