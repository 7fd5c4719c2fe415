// Stand-in for the maker's base library (com.softgarden.baselibrary): a presenter bound to one
// display.
package com.softgarden.baselibrary.base;

public interface IBasePresenter<V extends IBaseDisplay> {
    void attachView(V view);

    void detachView();
}
