// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): observers of the logged-in account's messages.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimCore.RECEIVED.register(observer, register);
    }

    /** Gets the conversations whose last message or unread count changed. */
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimCore.RECENTS.register(observer, register);
    }
}
