// Stand-in for mirkowu BaseToolbar (com.mirkowu:BaseToolbar): a support Toolbar with a back button,
// right-hand text buttons, a bottom divider and a builder.
package com.mirkowu.basetoolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BaseToolbar extends Toolbar {
    private final List<View> rightViews = new ArrayList<>();
    private final Paint dividerPaint = new Paint();
    private int dividerHeight;

    public BaseToolbar(Context context) {
        super(context);
    }

    public BaseToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows icon as the navigation button; a tap goes back like the system back key. */
    public void setBackButton(@DrawableRes int icon) {
        setNavigationIcon(icon);
        setNavigationOnClickListener(v -> {
            Activity activity = activity();
            if (activity != null) activity.onBackPressed();
        });
    }

    public void addRightText(CharSequence text, View.OnClickListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(0xFF333333);
        tv.setGravity(Gravity.CENTER);
        int pad = dp(12);
        tv.setPadding(pad, 0, pad, 0);
        tv.setOnClickListener(listener);
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        rightViews.add(tv);
    }

    public void removeAllRightView() {
        for (View v : rightViews) removeView(v);
        rightViews.clear();
    }

    public void setBottomDivider(int color, int heightPx) {
        dividerPaint.setColor(color);
        dividerHeight = heightPx;
        invalidate();
    }

    /** Colours the system status bar of the window this toolbar is shown in. */
    public void setStatusBarColor(int color) {
        Activity activity = activity();
        if (activity != null && Build.VERSION.SDK_INT >= 21) activity.getWindow().setStatusBarColor(color);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dividerHeight > 0) canvas.drawRect(0, getHeight() - dividerHeight, getWidth(), getHeight(), dividerPaint);
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Collects the settings a screen makes, then {@link #build()} makes the toolbar. */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private int titleRes;
        private int backIcon;
        private int dividerColor;
        private int dividerHeight;
        private final List<CharSequence> rightTexts = new ArrayList<>();
        private final List<View.OnClickListener> rightListeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setBackButton(@DrawableRes int icon) {
            backIcon = icon;
            return this;
        }

        public Builder setBottomDivider(int color, int heightPx) {
            dividerColor = color;
            dividerHeight = heightPx;
            return this;
        }

        public Builder addRightText(CharSequence text, View.OnClickListener listener) {
            rightTexts.add(text);
            rightListeners.add(listener);
            return this;
        }

        public BaseToolbar build() {
            BaseToolbar toolbar = new BaseToolbar(context);
            if (titleRes != 0) toolbar.setTitle(titleRes);
            else toolbar.setTitle(title);
            if (backIcon != 0) toolbar.setBackButton(backIcon);
            if (dividerHeight > 0) toolbar.setBottomDivider(dividerColor, dividerHeight);
            for (int i = 0; i < rightTexts.size(); i++) toolbar.addRightText(rightTexts.get(i), rightListeners.get(i));
            return toolbar;
        }
    }
}
