// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): the UIKit's state behind NimUIKit.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;

public class NimUIKitImpl {
    private static final UIKitOptions OPTIONS = new UIKitOptions();
    private static Context context;
    private static String account;
    private static Class<? extends MsgViewHolderBase> tipMsgViewHolder;

    public static UIKitOptions getOptions() {
        return OPTIONS;
    }

    public static void init(Context c) {
        // This stub only keeps the application context; the UIKit's own init also sets up its data
        // caches.
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static Class<? extends MsgViewHolderBase> getTipMsgViewHolder() {
        return tipMsgViewHolder;
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> viewHolder) {
        tipMsgViewHolder = viewHolder;
    }
}
