/*
 * Runs a two-step form that changes the account phone number. Every button first validates the new
 * number in order: it must differ from the stored number, must not be empty and must pass the
 * phone check. The timer requests a code. Next only checks that a code was typed, then swaps the
 * first panel for the password panel. Submit checks the code and password, salts and hashes the
 * password, and sends all three. A successful update saves the number locally and returns
 * RESULT_OK.
 */
package com.solvaren.ouyi.ui.setting.modifyPhone;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.solvaren.ouyi.widget.TimerTextView;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.ToastUtil;

public class ModifyPhoneActivity extends ToolbarActivity<ModifyPhonePresenter> implements IModifyPhoneContract.Display {


    @BindView(R.id.edtNewPhone)
    AppCompatEditText edtNewPhone;
    @BindView(R.id.tvTimer)
    TimerTextView tvTimer;
    @BindView(R.id.edtCode)
    AppCompatEditText edtCode;
    @BindView(R.id.btnNext)
    AppCompatButton btnNext;
    @BindView(R.id.llFirst)
    LinearLayout llFirst;
    @BindView(R.id.edtLoginPwd)
    AppCompatEditText edtLoginPwd;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    @BindView(R.id.llSubmit)
    LinearLayout llSubmit;

    /**
     * Holds the number read on the latest click. updatePhone saves it as the account phone.
     */
    private String phone;

    public static void start(Activity activity) {
        Intent starter = new Intent(activity, ModifyPhoneActivity.class);
        // Uses the same request code, 22136, that ModifyPhoneHintActivity checks in
        // onActivityResult.
        activity.startActivityForResult(starter, 22136);
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle(R.string.modify_phone);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @OnClick({R.id.tvTimer, R.id.btnNext, R.id.btnSubmit})
    public void onViewClicked(View view) {

        phone = edtNewPhone.getText().toString().trim();

        // The checks run in this order, and the first one that fails stops the click, so even the
        // timer button needs a new, valid number.
        if (CheckUtil.isEquals(SPManager.getPhone(), phone, "新绑定的手机号和原手机号不能相同")) {
            return;
        }

        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }

        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }

        switch (view.getId()) {

            // The countdown is not started here. It starts only when the presenter reports success
            // through getVerifyCode.
            case R.id.tvTimer://获取验证码
                getPresenter().getVerifyCode(phone, 7);
                break;
            case R.id.btnNext:
                String code1 = edtCode.getText().toString().trim();
                if (CheckUtil.isEmpty(code1, getString(R.string.input_verifycode))) {
                    return;
                }
                // The code is not sent to the server at this step. Submit reads it again from
                // edtCode and sends it.
                llFirst.setVisibility(View.GONE);
                llSubmit.setVisibility(View.VISIBLE);
                break;
            case R.id.btnSubmit:
                String code = edtCode.getText().toString().trim();
                if (CheckUtil.isEmpty(code, getString(R.string.input_verifycode))) {
                    return;
                }
                String pwd = edtLoginPwd.getText().toString().trim();
                if (CheckUtil.isEmpty(pwd, getString(R.string.input_password))) {
                    return;
                }
                if (CheckUtil.isIllegalPwd(pwd, getString(R.string.login_password_rule))) {
                    return;
                }
                // The password is hashed with MD5 and a salt, so updatePhone receives the hash,
                // not the typed password.
                pwd = MD5Util.ToMD5("PASSWORD_SALT_PLACEHOLDER", pwd);
                getPresenter().updatePhone(phone, code, pwd);
                break;
        }
    }

    @Override
    public void getVerifyCode(String result) {
        // Starting the countdown only after a successful response means a failed request does not
        // start it.
        tvTimer.start();
    }


    @Override
    public void updatePhone(String result) {
        // Saving locally lets ModifyPhoneHintActivity and the same-number check see the new
        // number.
        SPManager.putPhone(phone);
        ToastUtil.s("修改成功");
        setResult(RESULT_OK);
        finish();
    }
}
