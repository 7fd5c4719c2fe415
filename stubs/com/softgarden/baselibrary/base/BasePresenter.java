// Stand-in for the maker's base library (com.softgarden.baselibrary): presenter base holding its
// view; it also acts as a display by handing each call to that view, so requests can be composed
// with the presenter itself.
package com.softgarden.baselibrary.base;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

public class BasePresenter<V extends IBaseDisplay> implements IBasePresenter<V>, IBaseDisplay {
    protected V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    public Context getContext() {
        return mView.getBaseActivity();
    }

    @Override
    public BaseActivity getBaseActivity() {
        return mView.getBaseActivity();
    }

    @Override
    public void showProgressDialog() {
        mView.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        if (mView != null) mView.hideProgressDialog();
    }

    @Override
    public void onRequestFinish() {
        if (mView != null) mView.onRequestFinish();
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return mView.bindToLifecycle();
    }
}
