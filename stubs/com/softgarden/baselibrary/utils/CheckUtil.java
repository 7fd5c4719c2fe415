// Stand-in for the maker's base library (com.softgarden.baselibrary): input rules; each returns
// true when the input breaks the rule and then shows the message as a toast.
package com.softgarden.baselibrary.utils;

import android.text.TextUtils;

public class CheckUtil {
    public static boolean isEmpty(String s, String msg) {
        return fail(s == null || s.trim().isEmpty(), msg);
    }

    /** Not an 11-digit mainland mobile number (1, then 3-9, then nine digits). */
    public static boolean isIllegalPhone(String phone, String msg) {
        return fail(phone == null || !phone.matches("1[3-9]\\d{9}"), msg);
    }

    /** Not 6 to 16 letters or digits. */
    public static boolean isIllegalPwd(String pwd, String msg) {
        return fail(pwd == null || !pwd.matches("[A-Za-z0-9]{6,16}"), msg);
    }

    public static boolean isEquals(String a, String b, String msg) {
        return fail(TextUtils.equals(a, b), msg);
    }

    public static boolean isNotEquals(String a, String b, String msg) {
        return fail(!TextUtils.equals(a, b), msg);
    }

    private static boolean fail(boolean failed, String msg) {
        if (failed && !TextUtils.isEmpty(msg)) ToastUtil.s(msg);
        return failed;
    }
}
