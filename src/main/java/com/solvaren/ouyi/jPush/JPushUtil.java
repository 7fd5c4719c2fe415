/*
 * Thin static wrappers over JPushInterface: turning push on and off and setting the alias use the
 * App instance as context, while the badge count takes the caller's activity.
 */
package com.solvaren.ouyi.jPush;

import android.app.Activity;

import com.solvaren.ouyi.app.App;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送：开关推送、设置别名（用户id）、角标数
 */
public class JPushUtil {

    /**
     * Fixed request sequence passed with each alias call, so every alias request carries the same
     * value.
     */
    private static final int SEQUENCE_ALIAS = 1;

    public static void openPush() {
        JPushInterface.resumePush(App.getInstance());
    }

    public static void stopPush() {
        JPushInterface.stopPush(App.getInstance());
    }

    public static void setAlias(String alias) {
        JPushInterface.setAlias(App.getInstance(), SEQUENCE_ALIAS, alias);
    }

    public static void setMsgCount(Activity activity, int count) {
        JPushInterface.setBadgeNumber(activity, count);
    }
}
