/*
 * A TextView that always reports being focused and ignores window focus changes, so its marquee
 * keeps scrolling when another view holds focus or the window loses it.
 */
package com.solvaren.ouyi.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 跑马灯TextView
 */
public class MarqueeText extends AppCompatTextView {

    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public boolean isFocused() {
        // TextView runs its marquee only while it sees itself as focused, and returning true meets
        // that condition without taking real focus.
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean focused) {
        // 忽略窗口焦点变化, 保持跑马灯持续滚动
    }
}
