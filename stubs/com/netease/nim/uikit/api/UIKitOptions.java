// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): UIKit settings.
package com.netease.nim.uikit.api;

public class UIKitOptions {
    /** Longest text the chat input takes, counted by StringUtil.counterChars. */
    public int maxInputTextLength = 5000;
}
