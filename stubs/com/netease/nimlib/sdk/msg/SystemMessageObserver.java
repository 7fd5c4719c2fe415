// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): observer of the unread count.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.NimCore;
import com.netease.nimlib.sdk.Observer;

public class SystemMessageObserver {
    /** Gets the logged-in account's total unread count whenever it changes (this stand-in has no system messages of its own). */
    public void observeUnreadCountChange(Observer<Integer> observer, boolean register) {
        NimCore.UNREAD.register(observer, register);
    }
}
