// Stand-in for the maker's base library (com.softgarden.baselibrary): what a screen offers its
// presenter and the network transformers.
package com.softgarden.baselibrary.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface IBaseDisplay {
    BaseActivity getBaseActivity();

    void showProgressDialog();

    void hideProgressDialog();

    /** Called when a request of this screen has finished, with or without success. */
    void onRequestFinish();

    <T> LifecycleTransformer<T> bindToLifecycle();
}
