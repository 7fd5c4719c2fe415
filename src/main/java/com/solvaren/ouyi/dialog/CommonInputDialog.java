/*
 * A centered text-input dialog that is set up through chained setters before it is shown, with
 * initialize copying the stored values onto the bound views. The title, hint, button labels and
 * colours, and the length cap stay in fields until then, so setters called after initialize has
 * run do not change what is on screen. A positive-button tap reads the edit text, rejects empty
 * input and passes the text to the OnInputClickListener. The negative button, or a positive tap
 * with no listener set, only dismisses the dialog.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

public class CommonInputDialog extends BaseDialogFragment {

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.edtContent)
    AppCompatEditText edtContent;
    @BindView(R.id.tvNegative)
    AppCompatTextView tvNegative;
    @BindView(R.id.tvPositive)
    AppCompatTextView tvPositive;

    private String title;
    private String hint;
    /**
     * -1 means no cap. Any value of 0 or more becomes a LengthFilter in initialize, so a value of
     * 0 blocks all typing.
     */
    private int maxLength = -1;
    /**
     * When true, initialize leaves both buttons exactly as the layout defines them and ignores the
     * label and colour fields.
     */
    private boolean useDefaultButton;
    private String negativeLabel;
    private String positiveLabel;
    private OnInputClickListener listener;
    /**
     * Colour resource ids. A value of 0 counts as not set and keeps the layout's text colour.
     */
    private int negativeTextColor;
    private int positiveTextColor;

    @Override
    protected void initContentView() {
        super.initContentView();
        int width = ScreenUtil.getScreenWidth(getContext());
        // The dialog is 85 percent of the screen width, with its height wrapping the content. For
        // example, a 1080-pixel-wide screen gives a 918-pixel-wide dialog.
        getDialog().getWindow().setLayout((int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_input;
    }

    @Override
    public void initialize() {
        tvTitle.setText(title);
        edtContent.setHint(hint);

        // The title row collapses when no title was given, so a null or empty title takes no
        // space.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);

        if (!useDefaultButton) {
            tvPositive.setText(positiveLabel);
            tvNegative.setText(negativeLabel);
            // A button with a null or empty label is hidden, so calling only setPositiveButton
            // gives a dialog with a single button.
            tvPositive.setVisibility(TextUtils.isEmpty(positiveLabel) ? View.GONE : View.VISIBLE);
            tvNegative.setVisibility(TextUtils.isEmpty(negativeLabel) ? View.GONE : View.VISIBLE);
            if (positiveTextColor != 0)
                tvPositive.setTextColor(ContextUtil.getColor(positiveTextColor));
            if (negativeTextColor != 0)
                tvNegative.setTextColor(ContextUtil.getColor(negativeTextColor));
        }

        if (maxLength >= 0) {
            edtContent.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        } else {
            // Setting an empty array drops any length filter the layout itself may declare, so -1
            // really means unlimited.
            edtContent.setFilters(new InputFilter[]{});
        }
    }

    @OnClick({R.id.tvNegative, R.id.tvPositive})
    public void onClick(View v) {
        // Only a positive tap with a listener present validates and reports the text; every other
        // case goes straight to dismiss.
        if (listener != null && v.getId() == R.id.tvPositive) {
            String s = edtContent.getText().toString();
            // Empty text returns here without dismissing, so the dialog stays open for the user to
            // type.
            if (CheckUtil.isEmpty(s, "内容不能为空")) {
                return;
            }
            // The listener runs before dismiss, so it gets the dialog while it is still showing.
            listener.onInputClick(this, s);
        }
        dismiss();
    }

    public CommonInputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonInputDialog setTitle(@StringRes int resId) {
        return setTitle(ContextUtil.getString(resId));
    }

    public CommonInputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CommonInputDialog setHint(@StringRes int resId) {
        return setHint(ContextUtil.getString(resId));
    }

    public CommonInputDialog useDefaultButton() {
        useDefaultButton = true;
        return CommonInputDialog.this;
    }

    public CommonInputDialog setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        return this;
    }

    public CommonInputDialog setNegativeButton(@StringRes int resId, @ColorRes int colorId) {
        return setNegativeButton(ContextUtil.getString(resId), colorId);
    }

    public CommonInputDialog setNegativeButton(String label, @ColorRes int colorId) {
        this.negativeLabel = label;
        this.negativeTextColor = colorId;
        return this;
    }

    public CommonInputDialog setNegativeButton(@StringRes int resId) {
        return setNegativeButton(ContextUtil.getString(resId));
    }

    /**
     * The label-only overloads keep any colour set earlier through the two-argument form.
     */
    public CommonInputDialog setNegativeButton(String label) {
        this.negativeLabel = label;
        return this;
    }

    public CommonInputDialog setPositiveButton(@StringRes int resId, @ColorRes int colorId) {
        return setPositiveButton(ContextUtil.getString(resId), colorId);
    }

    public CommonInputDialog setPositiveButton(String label, @ColorRes int colorId) {
        this.positiveLabel = label;
        this.positiveTextColor = colorId;
        return this;
    }

    public CommonInputDialog setPositiveButton(@StringRes int resId) {
        return setPositiveButton(ContextUtil.getString(resId));
    }

    public CommonInputDialog setPositiveButton(String label) {
        this.positiveLabel = label;
        return this;
    }

    public CommonInputDialog setOnInputClickListener(OnInputClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the dialog through the activity's support fragment manager with an empty tag.
     */
    public void show(AppCompatActivity activity) {
        show(activity.getSupportFragmentManager(), "");
    }

    public interface OnInputClickListener {
        void onInputClick(CommonInputDialog dialog, String content);
    }

}
