// Stand-in for the maker's base library (com.softgarden.baselibrary): logging through
// android.util.Log.
package com.softgarden.baselibrary.utils;

import android.util.Log;

public class L {
    private static final String TAG = "L";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
