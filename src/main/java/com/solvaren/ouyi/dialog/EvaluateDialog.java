/*
 * A bottom-sheet rating form with a star bar, a text box, a cancel icon and a submit button.
 * Submit accepts only a rating of at least one whole star and non-empty text, then passes both to
 * OnEvaluateListener and dismisses. Cancel dismisses without calling the listener. The dialog is
 * not cancelable, so back presses and outside taps do not close it, leaving those two buttons as
 * the only ways out.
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
import com.softgarden.baselibrary.utils.ToastUtil;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class EvaluateDialog extends BaseDialogFragment {
    @BindView(R.id.mRatingBar)
    MaterialRatingBar mRatingBar;
    @BindView(R.id.mIvCancel)
    ImageView mIvCancel;
    @BindView(R.id.mEdtContent)
    AppCompatEditText mEdtContent;
    @BindView(R.id.mTvSubmit)
    AppCompatTextView mTvSubmit;
    private boolean isCallOnDismiss = true;
    private OnEvaluateListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_evaluate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = getDialog().getWindow().getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(wl);
        getDialog().getWindow().setDimAmount(0.f);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initContentView() {
        super.initContentView();

        getDialog().getWindow().setLayout(-1, -2);
        setCancelable(false);
    }

    @Override
    public void initialize() {
    }

    @OnClick({R.id.mIvCancel, R.id.mTvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvCancel:
                // Cancel only breaks out to dismiss and skips the listener.
                break;
            case R.id.mTvSubmit:
                // The cast drops the fraction. For example, 3.5 stars is reported as 3, and 0.5
                // becomes 0, which is rejected below.
                int rating = (int) mRatingBar.getRating();
                if (rating == 0) {
                    // Returns before dismiss, so the user can still pick a rating.
                    ToastUtil.s("请选择评分");
                    return;
                }
                String content = mEdtContent.getText().toString();
                // Empty text also returns early and keeps the dialog open.
                if (CheckUtil.isEmpty(content, "内容不能为空")) return;
                if (listener != null) {
                    listener.onEvaluate(rating, content);
                }
                break;
        }
        dismiss();
    }

    public EvaluateDialog setOnEvaluateListener(OnEvaluateListener listener) {
        this.listener = listener;
        return EvaluateDialog.this;
    }

    public interface OnEvaluateListener {
        void onEvaluate(int star, String content);
    }
}
