// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): string helpers.
package com.netease.nim.uikit.common.util.string;

public class StringUtil {
    /** Length of the text where a character beyond Latin-1 (Chinese, emoji ...) counts as two. */
    public static int counterChars(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            count += str.charAt(i) > 0xFF ? 2 : 1;
        }
        return count;
    }
}
