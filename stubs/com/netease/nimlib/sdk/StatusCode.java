// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the client's online status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT, PWD_ERROR;

    /** The client will not log in again by itself: kicked out or refused. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }

    public boolean shouldReLogin() {
        return this == UNLOGIN;
    }
}
