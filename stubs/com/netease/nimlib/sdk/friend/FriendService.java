// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the logged-in account's blacklist.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;

import java.util.ArrayList;
import java.util.List;

public class FriendService {
    /** Messages from a blacklisted account are refused. */
    public InvocationFuture<Void> addToBlackList(String account) {
        return NimCore.blacklist(account, true);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        return NimCore.blacklist(account, false);
    }

    public boolean isInBlackList(String account) {
        return NimCore.blacklist().contains(account);
    }

    public List<String> getBlackList() {
        return new ArrayList<>(NimCore.blacklist());
    }
}
