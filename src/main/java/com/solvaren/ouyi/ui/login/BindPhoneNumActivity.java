/*
 * Screen that links a phone number to the account id and type handed in through the launching
 * intent. Tapping the timer view requests a verification code for the entered phone. Tapping the
 * next button sends phone, code, id and type to the login service, stores the returned user and
 * starts a NIM login. Only after that login succeeds does it open the main screen and close
 * itself.
 */
package com.solvaren.ouyi.ui.login;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.BindPhoneBody;
import com.solvaren.ouyi.bean.request.GetVerifyCodeBody;
import com.solvaren.ouyi.netease.SimpleLoginRequestCallback;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.solvaren.ouyi.widget.TimerTextView;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.softgarden.baselibrary.base.BaseActivity;
import com.softgarden.baselibrary.utils.CheckUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 绑定手机号
 */
public class BindPhoneNumActivity extends BaseActivity {

    @BindView(R.id.mIvBack)
    ImageView mIvBack;
    @BindView(R.id.mEdtPhone)
    AppCompatEditText mEdtPhone;
    @BindView(R.id.mEdtCode)
    AppCompatEditText mEdtCode;
    @BindView(R.id.mTimerTextView)
    TimerTextView mTimerTextView;
    @BindView(R.id.mBtnNext)
    AppCompatButton mBtnNext;

    /**
     * Callers must launch through here, because bindPhone reads the id back under "data" and the
     * type under "type".
     */
    public static void start(Context context, String openId, int type) {
        Intent intent = new Intent(context, BindPhoneNumActivity.class);
        intent.putExtra("data", openId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone_num;
    }


    /**
     * Handles clicks from the three views wired in the binding class; any other id falls through
     * the switch and does nothing.
     */
    @OnClick({R.id.mIvBack, R.id.mTimerTextView, R.id.mBtnNext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mTimerTextView:
                getVerifyCode();
                break;
            case R.id.mBtnNext:
                bindPhone();
                break;
        }
    }

    private void bindPhone() {
        String phone = mEdtPhone.getText().toString();
        String code = mEdtCode.getText().toString();
        // Each check that returns true stops the bind before any request is sent; the phone is
        // checked for emptiness, then its format, then the code for emptiness.
        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) return;
        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) return;
        if (CheckUtil.isEmpty(code, getString(R.string.input_verifycode))) return;
        // Reads the extras stored by start(); without them the id is null and the type falls back
        // to 0.
        String openId = getIntent().getStringExtra("data");
        int type = getIntent().getIntExtra("type", 0);
        // The 6 passed here is the same value getVerifyCode sends, so both requests use it alike.
        RetrofitClient.getLoginService()
                .bindPhone(new BindPhoneBody(type, phone, 6, code, openId))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<UserBean>() {
                    @Override
                    public void onSuccess(@Nullable UserBean bean) {
                        ToastUtil.s("绑定成功");
                        // The user is saved before the NIM login begins, so it stays stored even
                        // if that login never reports success.
                        SPManager.saveUserBean(bean);
                        LoginUtil.NIMLogin(new SimpleLoginRequestCallback() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                // Only a successful NIM login reaches the main screen; if it
                                // fails, the user stays on this screen.
                                MainActivity.start(getActivity());
                                finish();
                            }
                        });

                    }
                });
    }

    /**
     * Checks only the phone, since no code exists yet at this point.
     */
    private void getVerifyCode() {
        String phone = mEdtPhone.getText().toString();
        if (CheckUtil.isEmpty(phone, getString(R.string.input_phone_num))) return;
        if (CheckUtil.isIllegalPhone(phone, getString(R.string.phonenum_illegal))) return;

        RetrofitClient.getLoginService()
                .getVerifyCode(new GetVerifyCodeBody(phone, 6))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<String>() {
                    @Override
                    public void onSuccess(@Nullable String result) {
                        // The countdown starts only once the request succeeds, so a failed request
                        // does not start it.
                        mTimerTextView.start();
                    }
                });
    }
}
