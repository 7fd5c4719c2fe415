/*
 * Turns an Observable of BaseBean envelopes into one of bare payloads. It uses the same threading,
 * dialog and lifecycle binding as LocalTransformer, and it also checks connectivity when
 * subscribed. Non-zero codes become ApiException errors, and a null payload becomes
 * RxJava2NullException.
 */
package com.solvaren.ouyi.network;

import com.solvaren.ouyi.ui.login.login.PwdLoginActivity;
import com.solvaren.ouyi.utils.NetworkUtil;
import com.softgarden.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络转换为IO。异步线程。只要调用了 compose（）方法，将关联这个数据IO的实例View的生命周期
 * 例如：subApi.compose(new NetworkTransformer<>(this, true)).subscribe //在这里  接收到的是 /data
 */

public class NetworkTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {

    private IBaseDisplay mView;
    private boolean showLoading;

    public NetworkTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public NetworkTransformer(IBaseDisplay view, boolean showLoading) {
        if (view == null) throw new RuntimeException("IBaseDisplay is not NULL");
        mView = view;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (!NetworkUtil.isConnected()) { // 没有网络，停止请求，弹出 dialog
                        NetworkUtil.showNoNetWorkDialog(mView.getBaseActivity());
                        // Disposing at subscribe stops the request before it is sent. doFinally
                        // still runs, so hide may be called without a show.
                        disposable.dispose();
                    } else if (showLoading) mView.showProgressDialog();
                })
                .doFinally(() -> {
                    if (showLoading) mView.hideProgressDialog();
                })
                .map(bean -> {
                    // Code 0 passes; 3013 opens the password login screen, yet still falls through
                    // to the throw, so subscribers receive an error for every non-zero code.
                    if (bean.code == 0) return bean;
                    else if (bean.code == 3013) PwdLoginActivity.start(mView.getBaseActivity());
                    throw new ApiException(bean.code, bean.msg);
                })
                .map(bean -> {
                    // RxJava 2 forbids null items, so endpoints that return no data reach
                    // subscribers as this error and must be handled there.
                    if (bean.data == null) throw new RxJava2NullException();
                    return bean.data;
                })
                .compose(mView.bindToLifecycle());
    }
}
