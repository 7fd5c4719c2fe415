/*
 * Reports an async task's result, progress status and percent, or failure.
 */
package com.solvaren.ouyi.shortVideo.ar;

public interface AsyncCallback<T> {
        void onSuccess(T result);

        void onProgress(String status, float percent);

        void onFail(Throwable t);

}
