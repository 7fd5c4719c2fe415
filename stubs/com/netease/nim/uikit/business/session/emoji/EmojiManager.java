// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): the emoji set, each a text tag drawn as a plain coloured dot.
package com.netease.nim.uikit.business.session.emoji;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class EmojiManager {
    static final String[] KEYS = {"[微笑]", "[大笑]", "[害羞]", "[生气]", "[流泪]", "[惊讶]", "[得意]", "[困]",
            "[酷]", "[爱心]", "[点赞]", "[鼓掌]", "[握手]", "[玫瑰]", "[礼物]", "[再见]"};
    private static final int[] COLORS = {0xFFFFC107, 0xFFFF9800, 0xFFF48FB1, 0xFFF44336, 0xFF42A5F5, 0xFFAB47BC,
            0xFF8BC34A, 0xFF90A4AE, 0xFF37474F, 0xFFE91E63, 0xFF4CAF50, 0xFF00BCD4, 0xFF795548, 0xFFC62828,
            0xFF3F51B5, 0xFF009688};

    /** Null when the tag is not an emoji of the set. */
    public static Drawable getDrawable(String key, int size) {
        for (int i = 0; i < KEYS.length; i++) {
            if (KEYS[i].equals(key)) {
                GradientDrawable d = new GradientDrawable();
                d.setShape(GradientDrawable.OVAL);
                d.setColor(COLORS[i]);
                d.setBounds(0, 0, size, size);
                return d;
            }
        }
        return null;
    }
}
