// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): messages, history and recent contacts of the logged-in account.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    /** Delivers the message to its session's account; fails when not logged in or when that account blacklisted the sender. */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        return NimCore.send((NimCore.Message) message);
    }

    /** Keeps the message in this account's history only; with notify it goes to the receive observers. */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        return NimCore.saveLocal((NimCore.Message) message, notify);
    }

    /** Up to limit messages of the anchor's session older (QUERY_OLD) or newer (QUERY_NEW) than the anchor's time. */
    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction,
                                                               int limit, boolean asc) {
        return NimCore.query(anchor, direction, limit, asc);
    }

    /** Newest first. */
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return NimCore.recentContacts();
    }

    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        NimCore.clearUnread(account);
    }

    public int getTotalUnreadCount() {
        return NimCore.totalUnread();
    }
}
