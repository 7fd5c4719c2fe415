// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): the UIKit's entry point.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class NimUIKit {
    public static void init(Context context) {
        NimUIKitImpl.init(context);
    }

    public static Context getContext() {
        return NimUIKitImpl.getContext();
    }

    /** The class shows tip messages in the message list; it needs a public no-argument constructor. */
    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        NimUIKitImpl.registerTipMsgViewHolder(viewHolder);
    }

    public static void setAccount(String account) {
        NimUIKitImpl.setAccount(account);
    }

    public static String getAccount() {
        return NimUIKitImpl.getAccount();
    }

    /** Forgets the account and logs the IM client out. */
    public static void logout() {
        NimUIKitImpl.setAccount(null);
        NIMClient.getService(AuthService.class).logout();
    }
}
