// Stand-in for the maker's base library (com.softgarden.baselibrary): trims a leading or trailing
// separator and counts characters.
package com.softgarden.baselibrary.utils;

public class StringUtil {
    public static String subPrefix(String s, String prefix) {
        return s != null && s.startsWith(prefix) ? s.substring(prefix.length()) : s;
    }

    public static String subSuffix(String s, String suffix) {
        return s != null && s.endsWith(suffix) ? s.substring(0, s.length() - suffix.length()) : s;
    }

    public static int counterChars(String s) {
        return s == null ? 0 : s.codePointCount(0, s.length());
    }
}
