// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): an observer of one kind of SDK event.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
