/*
 * Login screen that signs in with a phone number and a one-time code, and links to registration,
 * password reset and three third-party logins inherited from ThirdPartyLoginActivity. The code
 * request goes straight to the login service and starts the timer view on success. The login
 * itself goes through LoginPresenter with the same type, 5. loginSuccess runs the parent's
 * handling and then stores the phone number, and closing the screen plays a fade-in for the screen
 * shown next.
 */
package com.solvaren.ouyi.ui.login.login;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.login.forgetPwd.ForgetPwdActivity;
import com.solvaren.ouyi.ui.login.register.RegisterActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.solvaren.ouyi.widget.TimerTextView;
import com.softgarden.baselibrary.utils.CheckUtil;

public class CodeLoginActivity extends ThirdPartyLoginActivity implements ILoginContract.Display {

    @BindView(R.id.mTvPwdLogin)
    AppCompatTextView mTvPwdLogin;
    @BindView(R.id.mIvCancel)
    ImageView mIvCancel;
    @BindView(R.id.mEdtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R.id.mEdtCode)
    AppCompatEditText mEdtCode;
    @BindView(R.id.mTimerTextView)
    TimerTextView mTimerTextView;
    @BindView(R.id.mBtnLogin)
    AppCompatButton mBtnLogin;
    @BindView(R.id.mTvRegister)
    AppCompatTextView mTvRegister;
    @BindView(R.id.mTvForgetPwd)
    AppCompatTextView mTvForgetPwd;
    @BindView(R.id.mTvWechatLogin)
    AppCompatTextView mTvWechatLogin;
    @BindView(R.id.mTvQQLogin)
    AppCompatTextView mTvQQLogin;
    @BindView(R.id.mTvWeiboLogin)
    AppCompatTextView mTvWeiboLogin;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CodeLoginActivity.class));
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_login;
    }

    /**
     * Nothing extra is set up here; the bound views and the click routing are all this screen
     * needs.
     */
    @Override
    protected void initialize() {

    }

    @OnClick({R.id.mTvPwdLogin, R.id.mIvCancel, R.id.mTimerTextView, R.id.mBtnLogin, R.id.mTvRegister, R.id.mTvForgetPwd, R.id.mTvWechatLogin, R.id.mTvQQLogin, R.id.mTvWeiboLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon and the password-login link both just leave this screen through back
            // handling.
            case R.id.mIvCancel:
                onBackPressed();
                break;
            case R.id.mTvPwdLogin:
                onBackPressed();
                break;
            case R.id.mTimerTextView:
                getVerifyCode();
                break;
            case R.id.mBtnLogin:
                login();
                break;
            case R.id.mTvRegister:
                RegisterActivity.start(CodeLoginActivity.this);
                break;
            case R.id.mTvForgetPwd:
                ForgetPwdActivity.start(CodeLoginActivity.this);
                break;
            // Each provider view passes its own number to the inherited thirdPartyLogin: WeChat 2,
            // QQ 1, Weibo 3.
            case R.id.mTvWechatLogin:
                thirdPartyLogin(2);
                break;
            case R.id.mTvQQLogin:
                thirdPartyLogin(1);
                break;
            case R.id.mTvWeiboLogin:
                thirdPartyLogin(3);
                break;
        }
    }

    /**
     * Stops at the first check that returns true, each with its own message resource; the code is
     * checked only once the phone is non-empty and legal.
     */
    private void login() {
        String phone = mEdtPhone.getText().toString();
        String code = mEdtCode.getText().toString();

        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }

        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }

        if (CheckUtil.isEmpty(code, getString(R.string.input_verifycode))) {
            return;
        }

        // Type 5 is the same value getVerifyCode sends when requesting the code.
        getPresenter().verifyCodeLogin(phone, 5, code);
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        String phone = mEdtPhone.getText().toString();
        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) {
            return;
        }

        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) {
            return;
        }

        // Unlike the reset screen, this request skips the presenter and composes the transformer
        // with the activity itself as the view.
        RetrofitClient.getLoginService().getVerifyCode(new GetVerifyCodeBody(phone, 5))
                .compose(new NetworkTransformer<>(CodeLoginActivity.this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // Only a successful request starts the timer; on failure this callback is
                        // not reached.
                        mTimerTextView.start();
                    }
                });

    }

    @Override
    public void loginSuccess(UserBean bean) {
        super.loginSuccess(bean);

        // Reads the phone field as it is when the callback arrives, after the parent's handling
        // has already run.
        SPManager.putPhone(mEdtPhone.getText().toString());
    }

    @Override
    public void finish() {
        super.finish();

        // Must follow finish: it sets fade_in for the screen coming back into view and 0, meaning
        // no animation, for this one as it leaves.
        overridePendingTransition(android.R.anim.fade_in, 0);
    }
}
