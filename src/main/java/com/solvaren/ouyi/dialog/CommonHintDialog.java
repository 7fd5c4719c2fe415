/*
 * Shows a hint dialog, 75 percent of the screen wide, with an optional icon, title, content and
 * two buttons, configured through chained setters before it is shown. The setters only store
 * values; initialize copies them into the bound views and hides any part left empty. A button tap
 * reports positive or negative to the OnButtonClickListener and then closes the dialog.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * 通用提示弹框
 **/
public class CommonHintDialog extends BaseDialogFragment {
    @BindView(R.id.ivIcon)
    AppCompatImageView ivIcon;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;
    @BindView(R.id.tvNegative)
    AppCompatTextView tvNegative;
    @BindView(R.id.tvPositive)
    AppCompatTextView tvPositive;

    private int icon;
    private String title;
    private String content;
    private String positiveLabel;
    private String negativeLabel;
    private OnButtonClickListener listener;

    /**
     * 0 means no color was given, so the layout's text color stays.
     */
    private int positiveTextColor, negativeTextColor;
    /**
     * When true, initialize leaves button labels, visibility and colors exactly as the layout
     * defines them.
     */
    private boolean useDefaultButton;

    @Override
    protected void initContentView() {
        super.initContentView();
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        // Example: a 1080-pixel-wide screen gives an 810-pixel dialog; the int cast drops any
        // fraction.
        getDialog().getWindow().setLayout((int) (screenWidth * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_hint;
    }

    @Override
    public void initialize() {
        // icon is 0 when setIcon was never called; the visibility check below then hides the
        // image.
        ivIcon.setImageResource(icon);

        tvTitle.setText(title);
        tvContent.setText(content);

        // App resource ids are positive, so icon > 0 tells a set icon apart from the default 0.
        ivIcon.setVisibility(icon > 0 ? View.VISIBLE : View.GONE);
        // Null or empty text hides the view, so a dialog can show only a title or only content.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

        if (!useDefaultButton) {
            tvPositive.setText(positiveLabel);
            tvNegative.setText(negativeLabel);

            // A button without a label is hidden; setting only a positive label gives a one-button
            // dialog.
            tvPositive.setVisibility(TextUtils.isEmpty(positiveLabel) ? View.GONE : View.VISIBLE);
            tvNegative.setVisibility(TextUtils.isEmpty(negativeLabel) ? View.GONE : View.VISIBLE);

            if (positiveTextColor != 0) {
                tvPositive.setTextColor(ContextUtil.getColor(positiveTextColor));
            }
            if (negativeTextColor != 0) {
                tvNegative.setTextColor(ContextUtil.getColor(negativeTextColor));
            }
        }
    }

    @OnClick({R.id.tvPositive, R.id.tvNegative})
    public void onClick(View view) {
        // Without a listener the tap still dismisses.
        if (listener != null) {
            switch (view.getId()) {
                case R.id.tvPositive:
                    // Passes this dialog, with true for the positive button and false for the
                    // negative one.
                    listener.onButtonClick(this, true);
                    break;
                case R.id.tvNegative:
                    listener.onButtonClick(this, false);
                    break;
                default:
                    break;
            }
        }
        // Runs after the callback for either button.
        dismiss();
    }

    public CommonHintDialog setIcon(@DrawableRes int icon) {
        this.icon = icon;
        return this;
    }

    public CommonHintDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Resolves the string through ContextUtil, then stores it like the String overload; the same
     * holds for the other resource-id overloads below.
     */
    public CommonHintDialog setTitle(@StringRes int titleRes) {
        return setTitle(ContextUtil.getString(titleRes));
    }

    public CommonHintDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonHintDialog setContent(@StringRes int contentRes) {
        return setContent(ContextUtil.getString(contentRes));
    }

    /**
     * Overrides every button setter: labels and colors set earlier or later are ignored once this
     * is called.
     */
    public CommonHintDialog useDefaultButton() {
        useDefaultButton = true;
        return this;
    }

    public CommonHintDialog setNegativeButton(@StringRes int negativeLabelRes, @ColorRes int negativeTextColor) {
        return setNegativeButton(ContextUtil.getString(negativeLabelRes), negativeTextColor);
    }

    public CommonHintDialog setNegativeButton(String negativeLabel, @ColorRes int negativeTextColor) {
        this.negativeLabel = negativeLabel;
        this.negativeTextColor = negativeTextColor;
        return this;
    }

    public CommonHintDialog setNegativeButton(@StringRes int negativeLabelRes) {
        return setNegativeButton(ContextUtil.getString(negativeLabelRes));
    }

    /**
     * Changes only the label, so a color from an earlier call stays.
     */
    public CommonHintDialog setNegativeButton(String negativeLabel) {
        this.negativeLabel = negativeLabel;
        return this;
    }


    public CommonHintDialog setPositiveButton(@StringRes int positiveLabelRes, @ColorRes int positiveTextColor) {
        return setPositiveButton(ContextUtil.getString(positiveLabelRes), positiveTextColor);
    }

    public CommonHintDialog setPositiveButton(String positiveLabel, @ColorRes int positiveTextColor) {
        this.positiveLabel = positiveLabel;
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    public CommonHintDialog setPositiveButton(@StringRes int positiveLabelRes) {
        return setPositiveButton(ContextUtil.getString(positiveLabelRes));
    }

    public CommonHintDialog setPositiveButton(String positiveLabel) {
        this.positiveLabel = positiveLabel;
        return this;
    }

    public CommonHintDialog setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Uses an empty tag with the activity's support fragment manager.
     */
    public void show(AppCompatActivity context) {
        this.show(context.getSupportFragmentManager(), "");
    }

    /**
     * Receives the dialog and which button was tapped; the dialog dismisses itself after this
     * returns.
     */
    public interface OnButtonClickListener {
        void onButtonClick(CommonHintDialog dialog, boolean isPositive);
    }
}
