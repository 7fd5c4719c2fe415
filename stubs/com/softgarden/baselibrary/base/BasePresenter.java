// Stand-in for the maker's base library (com.softgarden.baselibrary): presenter base holding its
// view; it also acts as a display by handing each call to that view, so requests can be composed
// with the presenter itself.
package com.softgarden.baselibrary.base;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BasePresenter<V extends IBaseDisplay> implements IBasePresenter<V>, IBaseDisplay {
    protected V mView;

    /** The presenter named by the first concrete presenter type argument of owner's superclasses, or null. */
    @SuppressWarnings("unchecked")
    static <P> P create(Class<?> owner) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (!(t instanceof ParameterizedType)) continue;
            for (Type a : ((ParameterizedType) t).getActualTypeArguments()) {
                if (a instanceof Class && IBasePresenter.class.isAssignableFrom((Class<?>) a) && !((Class<?>) a).isInterface()) {
                    try {
                        return (P) ((Class<?>) a).newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return null;
    }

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
