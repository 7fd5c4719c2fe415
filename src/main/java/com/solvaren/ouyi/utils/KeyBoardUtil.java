/*
 * Pads the bottom of the given content view by the soft keyboard's height while the keyboard is
 * up, and sets that padding back to 0 when it is gone. register switches the window to resize mode
 * and attaches one global layout listener to the decor view. unregister restores pan mode and
 * detaches that same listener instance, so both calls should be made on the same object. On each
 * layout pass, the listener works out the keyboard height from the window's visible display frame.
 */
package com.solvaren.ouyi.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * 功能：虚拟键盘输入监听，键盘弹出时给内容区域底部留出键盘高度的边距。
 */

public class KeyBoardUtil {

    private Activity activity;
    private View contentView;
    /**
     * Captured once in the constructor; the listener reads its visible frame and its screen height
     * on each pass.
     */
    private View decorView;

    public KeyBoardUtil(Activity activity, View contentView) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
    }

    /**
     * 开始监听布局变化，根据键盘高度调整内容区域底部边距
     */
    public void register() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Below API 19 register only changes the soft input mode, so no padding is ever applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * 停止监听布局变化
     */
    public void unregister() {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Kept in a field so unregister can remove the exact instance that register added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            //获取当前页面窗口的显示范围
            decorView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
            // Any gap between the display height and the visible frame's bottom counts as keyboard
            // height. For example, a height of 1920 with a visible bottom of 1100 gives a padding
            // of 820.
            int keyboardHeight = screenHeight - rect.bottom;
            if (keyboardHeight != 0) {
                // Skipping setPadding when the value already matches avoids requesting another
                // layout, which would fire this listener again. Left, top and right padding are
                // also forced to 0.
                if (contentView.getPaddingBottom() != keyboardHeight) {
                    //设置主界面距键盘的边距
                    contentView.setPadding(0, 0, 0, keyboardHeight);
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    //设置主界面距键盘的边距
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        }
    };

}
