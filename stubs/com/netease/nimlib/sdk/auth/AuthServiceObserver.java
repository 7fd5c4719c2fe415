// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): observer of the online status (logins, logouts, kick-outs).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCore.ONLINE.register(observer, register);
    }
}
