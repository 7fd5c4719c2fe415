/*
 * Screen for resetting a forgotten password by phone. A code request checks the typed phone
 * number, goes through ForgetPwdPresenter, and starts the timer view once the server answers. On
 * confirm, all four fields are checked in turn and the phone, code and a digested password go to
 * the presenter. On success the presenter calls back resetPwd, which shows a toast and closes the
 * screen. The two check boxes switch whether each password field shows its text.
 */
package com.solvaren.ouyi.ui.login.forgetPwd;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.utils.ViewUtil;
import com.solvaren.ouyi.widget.TimerTextView;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter> implements IForgetPwdContract.Display {
    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mEdtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R.id.mEdtCode)
    AppCompatEditText mEdtCode;
    @BindView(R.id.mTimerTextView)
    TimerTextView mTimerTextView;
    @BindView(R.id.mEdtNewPwd)
    AppCompatEditText mEdtNewPwd;
    @BindView(R.id.cbShowPwd)
    AppCompatCheckBox cbShowPwd;
    @BindView(R.id.mEdtEnsurePwd)
    AppCompatEditText mEdtEnsurePwd;
    @BindView(R.id.cbShowPwdEnsure)
    AppCompatCheckBox cbShowPwdEnsure;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdActivity.class));
    }

    @Override
    public ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initialize() {
        // Each box controls only its own field, so the two password fields can be shown or hidden
        // independently.
        cbShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> ViewUtil.showPassword(mEdtNewPwd, isChecked));
        cbShowPwdEnsure.setOnCheckedChangeListener((buttonView, isChecked) -> ViewUtil.showPassword(mEdtEnsurePwd, isChecked));
    }

    /**
     * These ids must match the cases in the switch below; the confirm button has no field of its
     * own and is reached only through this handler.
     */
    @OnClick({R.id.mBtnConfirm, R.id.mIvBack, R.id.mTimerTextView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTimerTextView:
                getVerifyCode();
                break;
            case R.id.mBtnConfirm:
                resetPassword();
                break;
        }
    }

    /**
     * Checks run in a fixed order, each with its own message resource, and the first one that
     * returns true ends the method; for example, an empty phone stops at the first check and the
     * code and passwords are never looked at.
     */
    private void resetPassword() {
        String phone = mEdtPhone.getText().toString();
        String code = mEdtCode.getText().toString();
        String newPwd = mEdtNewPwd.getText().toString();
        String ensurePwd = mEdtEnsurePwd.getText().toString();

        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }

        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }

        if (CheckUtil.isEmpty(code, getString(R.string.input_verifycode))) {
            return;
        }

        if (CheckUtil.isEmpty(newPwd, getString(R.string.input_password))) {
            return;
        }

        if (CheckUtil.isIllegalPwd(newPwd, getString(R.string.login_password_rule))) {
            return;
        }

        if (CheckUtil.isEmpty(ensurePwd, getString(R.string.set_new_password))) {
            return;
        }

        // Reached only once both passwords are non-empty and the new one has passed the rule
        // check, so a mismatch is the last reason to stop.
        if (CheckUtil.isNotEquals(newPwd, ensurePwd, getString(R.string.password_not_same))) {
            return;
        }

        // Type 2 is the same value sent when the code was requested. The password goes out as
        // MD5Util.ToMD5 over a fixed constant and the new password, never as typed.
        getPresenter().resetPwd(phone, 2, code, MD5Util.ToMD5("PASSWORD_SALT_PLACEHOLDER", newPwd));
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // A code needs only the phone, so only the two phone checks from resetPassword are
        // repeated here.
        String phone = mEdtPhone.getText().toString();
        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }

        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }

        getPresenter().getVerifyCode(phone, 2);
    }

    @Override
    public void getVerifyCode(String result) {
        // The presenter calls this only when the code request succeeds, so a failed request does
        // not start the timer.
        mTimerTextView.start();
    }

    @Override
    public void resetPwd(String result) {
        // The toast text is fixed rather than a string resource, and finishing returns to
        // whichever screen started this one.
        ToastUtil.s("重置成功");

        finish();
    }
}
