/*
 * Password login screen that checks the phone and password, hashes the password and asks
 * LoginPresenter to log in, and inherits social login and the shared success steps from
 * ThirdPartyLoginActivity. The eventId read from the launching intent decides how the screen ends.
 * With EVENT_TO_HOME, the inherited success path finishes it. With any other value, it also
 * returns RESULT_OK with the event and finishes at once. The last phone number is restored from
 * SPManager on each initialize and saved after each successful login.
 */
package com.solvaren.ouyi.ui.login.login;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.ui.login.forgetPwd.ForgetPwdActivity;
import com.solvaren.ouyi.ui.login.register.RegisterActivity;
import com.solvaren.ouyi.utils.SPManager;
import com.solvaren.ouyi.utils.ViewUtil;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.ToastUtil;

public class PwdLoginActivity extends ThirdPartyLoginActivity {

    /**
     * This is the default for the 'data' extra; any other event id makes loginSuccess return a
     * result to the caller.
     */
    public static final int EVENT_TO_HOME = 0;
    @BindView(R.id.mTvCodeLogin)
    AppCompatTextView mTvCodeLogin;
    @BindView(R.id.mIvCancel)
    ImageView mIvCancel;
    @BindView(R.id.mEdtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R.id.mEdtPwd)
    AppCompatEditText mEdtPwd;
    @BindView(R.id.cbShowPwd)
    AppCompatCheckBox cbShowPwd;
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
    /**
     * Read from the 'data' extra in initialize, so it is refreshed whenever onNewIntent delivers a
     * new intent.
     */
    private int eventId;

    /**
     * 普通启动
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PwdLoginActivity.class));
        activity.overridePendingTransition(R.anim.dialog_push_in, 0);
    }

    /**
     * 从Activity启动，需要登录后回调
     */
    public static void startFromActivity(Activity activity, int eventId) {
        Intent intent = new Intent(activity, PwdLoginActivity.class);
        intent.putExtra("data", eventId);
        // The event id is both the extra and the request code, so the caller can match the result
        // by requestCode or by the returned 'login_event' extra.
        activity.startActivityForResult(intent, eventId);
        activity.overridePendingTransition(R.anim.dialog_push_in, 0);
    }

    /**
     * 从Fragment启动，需要登录后回调
     */
    public static void startFromFragment(Fragment fragment, int eventId) {
        Intent intent = new Intent(fragment.getContext(), PwdLoginActivity.class);
        intent.putExtra("data", eventId);
        fragment.startActivity(intent);
        // The transition goes through the host activity because Fragment has no
        // overridePendingTransition, so getActivity must be non-null here.
        fragment.getActivity().overridePendingTransition(R.anim.dialog_push_in, 0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initialize so that initialize reads the new intent's 'data'
        // extra, not the one from the first launch.
        setIntent(intent);
        initialize();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initialize() {

        eventId = getIntent().getIntExtra("data", EVENT_TO_HOME);

        // setOnCheckedChangeListener replaces any earlier listener, so running initialize again
        // from onNewIntent adds no duplicate.
        cbShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ViewUtil.showPassword(mEdtPwd, isChecked);
        });

        // 获取登录成功后保存的手机号
        String phoneNum = SPManager.getPhone();
        mEdtPhone.setText(phoneNum);
    }

    @OnClick({R.id.mBtnLogin, R.id.mTvRegister, R.id.mTvForgetPwd, R.id.mTvCodeLogin, R.id.mIvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCodeLogin:
                CodeLoginActivity.start(getActivity());
                break;
            case R.id.mIvCancel:
                onBackPressed();
                break;
            case R.id.mBtnLogin:
                login();
                break;
            case R.id.mTvRegister:
                RegisterActivity.start(getActivity());
                break;
            case R.id.mTvForgetPwd:
                ForgetPwdActivity.start(getActivity());
                break;
        }
    }

    @OnClick({R.id.mTvWechatLogin, R.id.mTvQQLogin, R.id.mTvWeiboLogin})
    public void onClickLogin(View view) {
        switch (view.getId()) {
            case R.id.mTvWechatLogin:
                thirdPartyLogin(Type_WeChat);
                break;
            case R.id.mTvQQLogin:
                thirdPartyLogin(Type_QQ);
                break;
            case R.id.mTvWeiboLogin:
                thirdPartyLogin(Type_Sina);
                break;
        }
    }

    private void login() {
        String phone = mEdtPhone.getText().toString();
        String pwd = mEdtPwd.getText().toString();

        // The checks run in order, phone before password, and login stops at the first one that
        // returns true; each check is given the string resource for its own message.
        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) return;
        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) return;
        if (CheckUtil.isEmpty(pwd, getString(R.string.input_password))) return;
        if (CheckUtil.isIllegalPwd(pwd, getString(R.string.login_password_rule))) return;

        // The typed password is replaced by MD5Util.ToMD5 of a fixed first argument and the
        // password before it reaches the presenter.
        pwd = MD5Util.ToMD5("PASSWORD_SALT_PLACEHOLDER", pwd);
        getPresenter().passwordLogin(phone, pwd);
    }

    /**
     * 登录成功，保存相关信息
     */
    @Override
    public void loginSuccess(UserBean bean) {
        // super stores the user, sets the push alias and starts the NIM login; the phone saved
        // afterwards is the current text of mEdtPhone, which the next initialize puts back.
        super.loginSuccess(bean);
        SPManager.putPhone(mEdtPhone.getText().toString());
        // Only callers that passed a non-default eventId get RESULT_OK and an immediate finish;
        // with EVENT_TO_HOME the screen waits for the inherited NIM success to open MainActivity.
        if (eventId != EVENT_TO_HOME) {
            returnLogin();
        }
    }

    /**
     * 返回到调用此Activity的页面，登录成功后，返回的需要回调
     */
    private void returnLogin() {
        ToastUtil.s("登录成功");
        Intent intent = new Intent();
        intent.putExtra("login_event", eventId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, so every finish of this screen plays the exit animation,
        // including the one from returnLogin and the inherited success path. The exit animation
        // pairs with the entry animation used by the start methods.
        overridePendingTransition(0, R.anim.dialog_push_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_login;
    }
}
