/*
 * Applies the request threading to any Observable without unwrapping it. Work runs on an IO thread
 * and results arrive on the main thread. When showLoading is set, a progress dialog is shown at
 * subscribe and hidden at the end, and the stream is bound to the view's lifecycle.
 */
package com.solvaren.ouyi.network;

import com.softgarden.baselibrary.base.IBaseDisplay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程转换为IO。异步线程。方便线程的切换
 */

public class LocalTransformer<T> implements ObservableTransformer<T, T> {

    private IBaseDisplay mView;
    private boolean showLoading;

    public LocalTransformer(IBaseDisplay view) {
        this(view, true);
    }

    public LocalTransformer(IBaseDisplay view, boolean showLoading) {
        // Each later step dereferences the view, so a null one is rejected here.
        if (view == null) throw new RuntimeException("IBaseDisplay is not NULL");
        mView = view;
        this.showLoading = showLoading;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (showLoading) mView.showProgressDialog();
                })
                .doFinally(() -> {
                    // doFinally runs on completion, error or dispose, so the dialog is hidden in
                    // each case.
                    if (showLoading) mView.hideProgressDialog();
                })
                .compose(mView.bindToLifecycle());
    }
}
