// Stand-in for the maker's base library (com.softgarden.baselibrary): the fragment base with lazy
// loading. The view is inflated and bound, the presenter attached, the @Subscriber methods
// registered and initEventAndData() called; the first time a created view is shown to the user
// onFirstUserVisible() runs lazyLoad(). Showing and hiding follow setUserVisibleHint (pagers),
// onHiddenChanged and pause/resume.
package com.softgarden.baselibrary.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseLazyFragment<P extends IBasePresenter> extends RxFragment implements IBaseDisplay {
    /** Argument under which FragmentBasePagerAdapter stores the page index. */
    public static final String KEY_POSITION = "baselibrary_position";
    /** Result extra carrying the id handed to the login screen. */
    public static final String KEY_LOGIN_EVENT = "login_event";
    private P mPresenter;
    private Unbinder mUnbinder;
    private boolean prepared, paused, firstVisible = true, firstInvisible = true;

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void lazyLoad();

    protected P createPresenter() {
        return BasePresenter.create(getClass());
    }

    public P getPresenter() {
        return mPresenter;
    }

    public int getPosition() {
        return getArguments() == null ? 0 : getArguments().getInt(KEY_POSITION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = createPresenter();
        if (mPresenter != null) mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        initEventAndData();
        prepared = true;
        if (getUserVisibleHint() && !isHidden()) changeVisible(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean was = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (was != isVisibleToUser && (prepared || !isVisibleToUser)) changeVisible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (prepared && getUserVisibleHint()) changeVisible(!hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (paused && prepared && getUserVisibleHint() && !isHidden()) onUserVisible();
        paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        if (prepared && getUserVisibleHint() && !isHidden()) onUserInvisible();
    }

    private void changeVisible(boolean visible) {
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else if (firstInvisible) {
            firstInvisible = false;
            onFirstUserInvisible();
        } else {
            onUserInvisible();
        }
    }

    public void onFirstUserVisible() {
        lazyLoad();
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    public void onUserInvisible() {
    }

    /** Called with the id handed to the login screen when it returns after a successful login. */
    protected void backFromLoginSucceed(int id) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(KEY_LOGIN_EVENT)) {
            backFromLoginSucceed(data.getIntExtra(KEY_LOGIN_EVENT, 0));
        }
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String message) {
        if (getBaseActivity() != null) getBaseActivity().showProgressDialog(message);
    }

    @Override
    public void hideProgressDialog() {
        if (getBaseActivity() != null) getBaseActivity().hideProgressDialog();
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onDestroyView() {
        prepared = false;
        firstVisible = true;
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) mPresenter.detachView();
        if (mUnbinder != null) mUnbinder.unbind();
        super.onDestroyView();
    }
}
