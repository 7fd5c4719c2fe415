// Stand-in for the maker's base library (com.softgarden.baselibrary): strings and colours from the
// application's resources.
package com.softgarden.baselibrary.utils;

import android.support.v4.content.ContextCompat;

import com.softgarden.baselibrary.BaseApplication;

public class ContextUtil {
    public static String getString(int resId) {
        return BaseApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(BaseApplication.getInstance(), resId);
    }
}
