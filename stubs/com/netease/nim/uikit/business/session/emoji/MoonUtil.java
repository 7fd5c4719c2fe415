// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): shows the emoji tags of a text as images.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MoonUtil {
    private static final Pattern TAG = Pattern.compile("\\[[^\\[\\]]+\\]");

    /** Sets the text on the TextView with each emoji tag drawn a little larger than the text. */
    public static void identifyFaceExpression(Context context, View textView, String value, int align) {
        if (!(textView instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) textView;
        SpannableString text = new SpannableString(value == null ? "" : value);
        span(text, 0, text.length(), (int) (tv.getTextSize() * 1.3f), align);
        tv.setText(text);
    }

    /** Draws the emoji tags inside the count characters from start as images. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count <= 0 || editable.length() < start + count) {
            return;
        }
        int size = (int) (20 * context.getResources().getDisplayMetrics().scaledDensity);
        span(editable, start, start + count, size, ImageSpan.ALIGN_BOTTOM);
    }

    private static void span(Spannable text, int start, int end, int size, int align) {
        Matcher m = TAG.matcher(text.subSequence(start, end));
        while (m.find()) {
            Drawable d = EmojiManager.getDrawable(m.group(), size);
            if (d != null) {
                text.setSpan(new ImageSpan(d, align), start + m.start(), start + m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
