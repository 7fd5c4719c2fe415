// Stand-in for the NetEase IM UIKit (com.netease.nim.uikit): a panel of the emoji set and a delete key.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class EmoticonPickerView extends GridLayout {
    public static final String DELETE_KEY = "/DEL";

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(8);
    }

    /** Fills the panel; a tap on an emoji gives its tag, on the delete key "/DEL". */
    public void show(IEmoticonSelectedListener listener) {
        removeAllViews();
        int cell = (int) (40 * getResources().getDisplayMetrics().density);
        for (String key : EmojiManager.KEYS) {
            ImageView iv = new ImageView(getContext());
            iv.setImageDrawable(EmojiManager.getDrawable(key, cell / 2));
            iv.setScaleType(ImageView.ScaleType.CENTER);
            iv.setContentDescription(key);
            iv.setOnClickListener(v -> listener.onEmojiSelected(key));
            addView(iv, cell, cell);
        }
        TextView del = new TextView(getContext());
        del.setText(R.string.nim_emoji_delete);
        del.setGravity(Gravity.CENTER);
        del.setOnClickListener(v -> listener.onEmojiSelected(DELETE_KEY));
        addView(del, cell, cell);
    }
}
