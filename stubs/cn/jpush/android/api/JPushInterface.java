// Stand-in for JPush (cn.jpush.android.api): no push service; alias, stop state and badge are kept in memory.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;
    private static String alias;
    private static int badgeNumber;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Stand-in only: the alias set last, or null (the real service reports it to a receiver). */
    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    /** Stand-in only: the badge number set last. */
    public static synchronized int getBadgeNumber() {
        return badgeNumber;
    }
}
