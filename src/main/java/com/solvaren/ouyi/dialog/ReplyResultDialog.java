/*
 * A notice dialog three quarters of the screen wide that shows one message and closes on either
 * the close icon or the OK button. The text is stored by setContent before the dialog is shown.
 * initialize copies it into tvContent and hides that view when the text is null or empty.
 */
package com.solvaren.ouyi.dialog;

import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.ContextUtil;
import com.softgarden.baselibrary.utils.ScreenUtil;

/**
 * @说明 结果提示弹窗
 */
public class ReplyResultDialog extends BaseDialogFragment {

    private String title;
    private String content;

    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.tvContent)
    AppCompatTextView tvContent;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvOk)
    AppCompatTextView tvOk;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_reply_result;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        //设置宽度
        double width = ScreenUtil.getScreenWidth(getContext()) * 0.75;
        getDialog().getWindow().setLayout((int) width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initialize() {
        tvContent.setText(content);
        // Null or empty content removes the text view from the layout instead of leaving a blank
        // line.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.ivClose, R.id.tvOk})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same dismiss call.
            case R.id.ivClose:
            case R.id.tvOk:
                dismiss();
                break;
        }
    }

    public ReplyResultDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public ReplyResultDialog setContent(@StringRes int stringRes) {
        // The resource is turned into a string as soon as this is called, not when the dialog is
        // shown.
        return setContent(ContextUtil.getString(stringRes));
    }

    public void show(AppCompatActivity context) {
        // Shows the dialog with an empty fragment tag.
        show(context.getSupportFragmentManager(), "");
    }
}
