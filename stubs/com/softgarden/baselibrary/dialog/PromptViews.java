// Stand-in for the maker's base library (com.softgarden.baselibrary): builds the view of a prompt:
// optional title, content and up to two buttons (a button shows only when it has a label).
package com.softgarden.baselibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class PromptViews {
    String title, content, positive, negative;
    int positiveColor = 0xFF3F7CE0, negativeColor = 0xFF666666;

    interface OnButton {
        void onButton(boolean positive);
    }

    View build(Context context, OnButton onButton) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        layout.setBackground(bg);
        if (!TextUtils.isEmpty(title)) {
            TextView t = text(context, title, Color.BLACK, 18);
            t.setTypeface(Typeface.DEFAULT_BOLD);
            layout.addView(t);
        }
        if (!TextUtils.isEmpty(content)) layout.addView(text(context, content, 0xFF333333, 15));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (!TextUtils.isEmpty(negative)) buttons.addView(button(context, negative, negativeColor, pad, v -> onButton.onButton(false)));
        if (!TextUtils.isEmpty(positive)) buttons.addView(button(context, positive, positiveColor, pad, v -> onButton.onButton(true)));
        layout.addView(buttons);
        return layout;
    }

    private static TextView text(Context context, String s, int color, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(color);
        t.setTextSize(sp);
        t.setGravity(Gravity.CENTER);
        t.setPadding(0, 0, 0, (int) (12 * context.getResources().getDisplayMetrics().density));
        return t;
    }

    private static TextView button(Context context, String s, int color, int pad, View.OnClickListener l) {
        TextView t = text(context, s, color, 16);
        t.setPadding(pad, pad / 2, pad, pad / 2);
        t.setOnClickListener(l);
        return t;
    }
}
