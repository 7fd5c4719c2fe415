// Stand-in for the maker's base library (com.softgarden.baselibrary): shows a short Toast.
package com.softgarden.baselibrary.utils;

import android.widget.Toast;

import com.softgarden.baselibrary.BaseApplication;

public class ToastUtil {
    public static void s(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void s(int resId) {
        s(BaseApplication.getInstance().getString(resId));
    }
}
