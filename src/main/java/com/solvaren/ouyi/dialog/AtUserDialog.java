/*
 * Shows a bottom-anchored, full-width input sheet for typing a message that mentions a user.
 * Tapping send hands the non-empty text to an OnSendMessageListener, and either button closes the
 * sheet. Window position, size and animation are set in onCreateView before the base inflates the
 * layout, and the size is set again in initContentView.
 */
package com.solvaren.ouyi.dialog;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.softgarden.baselibrary.base.BaseDialogFragment;
import com.softgarden.baselibrary.utils.CheckUtil;

/**
 * 艾特用户输入弹框
 **/
public class AtUserDialog extends BaseDialogFragment {

    @BindView(R.id.mIvCancel)
    ImageView mIvCancel;
    @BindView(R.id.mEdtContent)
    AppCompatEditText mEdtContent;
    @BindView(R.id.mTvSend)
    AppCompatTextView mTvSend;

    private OnSendMessageListener listener;
    /**
     * While true, setOnDismiss forwards to the base class; while false, the base dismiss handling
     * is skipped.
     */
    private boolean isCallOnDismiss = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);//set attribute to match_parent
        // Zero dim keeps the screen behind the sheet at full brightness.
        getDialog().getWindow().setDimAmount(0);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // Applies full width and content height again once the base content setup has run.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Allows the sheet to be cancelled, for example by the back key.
        setCancelable(true);
    }

    @Override
    public void initialize() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_at_user;
    }

    @Override
    protected void setOnDismiss() {
        if (isCallOnDismiss) {
            super.setOnDismiss();
        }
    }

    @OnClick({R.id.mIvCancel, R.id.mTvSend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvCancel:
                break;
            case R.id.mTvSend:
                String content = mEdtContent.getText().toString();
                // When CheckUtil.isEmpty reports the text empty, the method returns before
                // dismiss, so the sheet stays open for the user to keep typing.
                if (CheckUtil.isEmpty(content, "发送内容不能为空")) {
                    return;
                }
                // A missing listener is allowed: the text is dropped and the sheet still closes.
                if (listener != null) {
                    listener.sendMessage(content);
                }
                break;
            default:
                break;
        }
        // Reached after cancel and after a successful send, so both of them close the sheet.
        dismiss();
    }


    /**
     * Returns this so it can be chained after construction.
     */
    public AtUserDialog setOnSendMessageListener(OnSendMessageListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSendMessageListener {
        void sendMessage(String content);
    }
}
