// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): login and logout of this client.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
    /** Any account with a token is let in; without one the login fails with 302. */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        return NimCore.login(info);
    }

    public void logout() {
        NimCore.logout();
    }
}
