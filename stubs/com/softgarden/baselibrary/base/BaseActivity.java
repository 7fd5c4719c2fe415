// Stand-in for the maker's base library (com.softgarden.baselibrary): the activity base. onCreate
// sets the layout, binds the views (ButterKnife), creates and attaches the presenter, registers the
// @Subscriber methods and calls initialize(); onDestroy undoes them. Lifecycle binding comes from
// RxAppCompatActivity.
package com.softgarden.baselibrary.base;

import android.content.Context;
import android.os.Bundle;

import com.softgarden.baselibrary.dialog.LoadingDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity<P extends IBasePresenter> extends RxAppCompatActivity implements IBaseDisplay {
    public final String TAG = getClass().getSimpleName();
    private P mPresenter;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContentView();
        mUnbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        initialize();
    }

    protected void initContentView() {
        setContentView(getLayoutId());
    }

    protected abstract int getLayoutId();

    protected abstract void initialize();

    protected P createPresenter() {
        return BasePresenter.create(getClass());
    }

    public P getPresenter() {
        return mPresenter;
    }

    public BaseActivity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        if (isFinishing()) return;
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage(message);
        mLoadingDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    protected void onDestroy() {
        hideProgressDialog();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.detachView();
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroy();
    }
}
