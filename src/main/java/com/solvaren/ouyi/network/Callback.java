/*
 * Observer that adds success, start, finish and API-error hooks, and redeclares onError, for
 * request results.
 */
package com.solvaren.ouyi.network;

import android.support.annotation.Nullable;

import io.reactivex.Observer;

public interface Callback<T> extends Observer<T> {
    void onSuccess(@Nullable T t);

    @Override
    void onError(Throwable t);

    void onStart();

    void onFinish();

    void onApiException(ApiException e);
}
