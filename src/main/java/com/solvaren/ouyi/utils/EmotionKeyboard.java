/*
 * Set up by chained calls that start with with(activity). A tap on the button or the edit text
 * calls switchTo, which pins the content view to its current pixel height, swaps keyboard and
 * panel, then restores the saved height and weight 200 ms later. mLocked keeps the saved values
 * intact across overlapping switches.
 */
package com.solvaren.ouyi.utils;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Switches between the soft keyboard and an emoji panel for one EditText. While it switches, the
 * content above keeps its height, so the screen does not jump.
 */
public class EmotionKeyboard {
    private InputMethodManager mInputManager;
    private View mContentView;
    private View mEmotionLayout;
    private EditText mEditText;
    private int mSavedHeight;
    private float mSavedWeight;
    /**
     * True from lockContentHeight until unlockContentHeight; while set, the saved height and
     * weight are not overwritten.
     */
    private boolean mLocked;

    public static EmotionKeyboard with(Activity activity) {
        EmotionKeyboard keyboard = new EmotionKeyboard();
        keyboard.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // ADJUST_RESIZE makes the window shrink for the keyboard, the resize the height lock holds
        // back; the keyboard starts hidden.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return keyboard;
    }

    public EmotionKeyboard bindToContent(View contentView) {
        mContentView = contentView;
        return this;
    }

    public EmotionKeyboard bindToEditText(EditText editText) {
        mEditText = editText;
        editText.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mEmotionLayout != null && mEmotionLayout.isShown()) {
                switchTo(false);
            }
            // Returning false lets the EditText still handle the touch itself, placing the cursor
            // and taking focus.
            return false;
        });
        return this;
    }

    public EmotionKeyboard bindToEmotionButton(View emotionButton) {
        // Opens the panel when hidden and returns to the keyboard when shown; with no panel set,
        // switchTo ignores the call.
        emotionButton.setOnClickListener(v -> switchTo(mEmotionLayout != null && !mEmotionLayout.isShown()));
        return this;
    }

    public EmotionKeyboard setEmotionLayout(View emotionLayout) {
        mEmotionLayout = emotionLayout;
        return this;
    }

    private void switchTo(boolean emotion) {
        // Does nothing until both the panel and the edit text are bound.
        if (mEmotionLayout == null || mEditText == null) return;
        lockContentHeight();
        if (emotion) {
            mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            mEmotionLayout.setVisibility(View.VISIBLE);
        } else {
            mEmotionLayout.setVisibility(View.GONE);
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
        // The delay lets the keyboard open or close before the content view may resize again.
        mEditText.postDelayed(this::unlockContentHeight, 200);
    }

    private void lockContentHeight() {
        if (mContentView == null) return;
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        if (!mLocked) mSavedHeight = params.height;
        // Pins the current pixel height; a weight would still stretch the view, so it is set to 0
        // below.
        params.height = mContentView.getHeight();
        if (params instanceof LinearLayout.LayoutParams) {
            if (!mLocked) mSavedWeight = ((LinearLayout.LayoutParams) params).weight;
            ((LinearLayout.LayoutParams) params).weight = 0;
        }
        mLocked = true;
        mContentView.setLayoutParams(params);
    }

    private void unlockContentHeight() {
        if (mContentView == null) return;
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        params.height = mSavedHeight;
        if (params instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) params).weight = mSavedWeight;
        }
        mLocked = false;
        mContentView.setLayoutParams(params);
    }
}
