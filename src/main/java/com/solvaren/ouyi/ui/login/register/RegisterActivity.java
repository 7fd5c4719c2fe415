/*
 * Collects a phone number, an SMS verification code and a password for sign-up, has the server
 * check the code, then hands the details to InputUserInfoActivity. Clicks arrive through
 * onViewClicked. Requesting a code validates only the phone. The next button validates every field
 * and the agreement, calls the server check, and on success runs registerNext. registerNext reads
 * and validates the fields again, hashes the password and passes a RegisterBody on, so no
 * registration request is sent from this class.
 */
package com.solvaren.ouyi.ui.login.register;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.request.CheckVerifyCodeBody;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.bean.request.RegisterBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.commonWebView.WebViewActivity;
import com.solvaren.ouyi.utils.ViewUtil;
import com.solvaren.ouyi.widget.TimerTextView;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.ToastUtil;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mEdtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R.id.mEdtCode)
    AppCompatEditText mEdtCode;
    @BindView(R.id.mTimerTextView)
    TimerTextView mTimerTextView;
    @BindView(R.id.mEdtPwd)
    AppCompatEditText mEdtPwd;
    @BindView(R.id.cbShowPwd)
    AppCompatCheckBox cbShowPwd;
    @BindView(R.id.cbAgree)
    AppCompatCheckBox cbAgree;
    @BindView(R.id.mTvAgreement)
    AppCompatTextView mTvAgreement;
    @BindView(R.id.mLLSelect)
    LinearLayout mLLSelect;
    @BindView(R.id.mBtnNext)
    AppCompatButton mBtnNext;

    /**
     * Follows cbAgree through its change listener. It starts false, so the next button cannot get
     * past validation until the box has been checked.
     */
    private boolean isAgreeAgreement;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected void initialize() {
        // Each toggle passes the checked state to ViewUtil.showPassword for the password field.
        cbShowPwd.setOnCheckedChangeListener((buttonView, isChecked) ->
                ViewUtil.showPassword(mEdtPwd, isChecked));
        cbAgree.setOnCheckedChangeListener((buttonView, isChecked) ->
                isAgreeAgreement = isChecked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.mBtnNext, R.id.mIvBack, R.id.mTvAgreement, R.id.mTimerTextView, R.id.mLLSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTvAgreement:
                WebViewActivity.start(getActivity(), 0);
                break;
            case R.id.mTimerTextView:
                getVerifyCode();
                break;
            case R.id.mBtnNext:
                //注册校验验证码
                checkVerifyCode();
                break;
            case R.id.mLLSelect:
                // Flipping cbAgree fires its change listener, so tapping the surrounding row also
                // updates isAgreeAgreement.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
        }
    }

    /**
     * Checks run in field order, and the method returns at the first CheckUtil call that returns
     * true, each call given its own message resource. The agreement check comes last, so an empty
     * phone is reported before a missing agreement.
     */
    private void checkVerifyCode() {
        String phone = mEdtPhone.getText().toString();
        String code = mEdtCode.getText().toString();
        String password = mEdtPwd.getText().toString();

        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }
        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }
        if (CheckUtil.isEmpty(code, getString(R.string.input_verifycode))) {
            return;
        }
        if (CheckUtil.isEmpty(password, getString(R.string.input_password))) {
            return;
        }
        if (CheckUtil.isIllegalPwd(password, getString(R.string.login_password_rule))) {
            return;
        }

        if (!isAgreeAgreement) {
            ToastUtil.s("您还未同意《偶易服务协议》");
            return;
        }

        // The 1 sent with the phone and code is the same captcha type used in getVerifyCode and
        // later stored on RegisterBody.
        RetrofitClient.getLoginService()
                .checkVerifyCode(new CheckVerifyCodeBody(phone, 1, code))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // Only the success callback is overridden, so the next step runs only
                        // after the server accepts the code.
                        registerNext();
                    }
                });
    }

    /**
     * Reads the fields again rather than reusing the values checked before the request, because
     * they can be edited while the request is in flight; the same checks repeat so the body is
     * built only from valid input.
     */
    private void registerNext() {
        String phone = mEdtPhone.getText().toString();
        String code = mEdtCode.getText().toString();
        String password = mEdtPwd.getText().toString();

        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }
        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }
        if (CheckUtil.isEmpty(code, getString(R.string.input_verifycode))) {
            return;
        }
        if (CheckUtil.isEmpty(password, getString(R.string.input_password))) {
            return;
        }
        if (CheckUtil.isIllegalPwd(password, getString(R.string.login_password_rule))) {
            return;
        }

        if (!isAgreeAgreement) {
            ToastUtil.s("您还未同意《偶易服务协议》");
            return;
        }

        RegisterBody registerBody = new RegisterBody();
        registerBody.phone = phone;
        registerBody.captcha = code;
        // The body never carries the plain password, only the result of MD5Util.ToMD5 called with
        // a fixed first argument.
        registerBody.password = MD5Util.ToMD5("PASSWORD_SALT_PLACEHOLDER", password);
        registerBody.captchaType = 1;
        // The filled body goes to InputUserInfoActivity; this activity sends no registration
        // request itself.
        InputUserInfoActivity.start(getActivity(), registerBody);
    }

    /**
     * Only the phone is validated, so a code can be requested before the password is typed.
     */
    private void getVerifyCode() {
        String phone = mEdtPhone.getText().toString();
        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }
        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }

        RetrofitClient.getLoginService()
                .getVerifyCode(new GetVerifyCodeBody(phone, 1))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String s) {
                        // The countdown starts only after the server accepts the request, so after
                        // a failed request the timer text is not started and can be tapped again.
                        mTimerTextView.start();
                    }
                });
    }
}
