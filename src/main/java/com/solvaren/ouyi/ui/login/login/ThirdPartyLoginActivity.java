/*
 * Base for login screens: adds social login through UMShareAPI and the shared steps after any
 * login succeeds. thirdPartyLogin(int) checks the app is installed and asks UMShareAPI for the
 * platform's user info. onComplete turns the returned map into a ThirdPartyLoginBody request, and
 * the server's UserBean goes to loginSuccess. That stores the user, sets the push alias and logs
 * into NIM; on NIM success it closes earlier activities, opens MainActivity and finishes.
 */
package com.solvaren.ouyi.ui.login.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.solvaren.ouyi.base.ToolbarActivity;
import com.solvaren.ouyi.bean.UserBean;
import com.solvaren.ouyi.bean.request.ThirdPartyLoginBody;
import com.solvaren.ouyi.jPush.JPushUtil;
import com.solvaren.ouyi.netease.SimpleLoginRequestCallback;
import com.solvaren.ouyi.network.ApiException;
import com.solvaren.ouyi.network.NetworkTransformer;
import com.solvaren.ouyi.network.RetrofitClient;
import com.solvaren.ouyi.network.RxCallback;
import com.solvaren.ouyi.ui.login.BindPhoneNumActivity;
import com.solvaren.ouyi.ui.main.MainActivity;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.solvaren.ouyi.utils.ShareUtil;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public abstract class ThirdPartyLoginActivity extends ToolbarActivity<LoginPresenter>
        implements ILoginContract.Display, UMAuthListener {

    /**
     * These are the login type codes; the social values are sent in ThirdPartyLoginBody, and 4 and
     * 5 match the bodies LoginPresenter builds.
     */
    protected static final int Type_QQ = 1;
    protected static final int Type_WeChat = 2;
    protected static final int Type_Sina = 3;
    protected static final int Type_Password = 4;
    protected static final int Type_VerifyCode = 5;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // 获取用户信息前先进行授权
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
    }

    /**
     * 发送三方登录请求
     */
    public void thirdPartyLogin(int loginType) {
        // media stays null for any other type, including Type_Password and Type_VerifyCode, and
        // then no request is made.
        SHARE_MEDIA media = null;
        switch (loginType) {
            case Type_QQ:
                // When QQ or WeChat is not installed, the method returns without a request; Sina
                // has no such check.
                if (ShareUtil.isUnInstallQQ(getActivity())) return;
                media = SHARE_MEDIA.QQ;
                break;
            case Type_WeChat:
                if (ShareUtil.isUnInstallWeiXin(getActivity())) return;
                media = SHARE_MEDIA.WEIXIN;
                break;
            case Type_Sina:
                media = SHARE_MEDIA.SINA;
                break;
        }

        if (media != null) {
            // This activity is the listener, so the outcome arrives in onComplete, onError or
            // onCancel.
            UMShareAPI.get(this).getPlatformInfo(this, media, this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs this forwarding to deliver the platform screen's result back to this
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int type, Map<String, String> map) {
        // A null map ends the flow with no message.
        if (map == null) return;

        for (Map.Entry<String, String> entry : map.entrySet()) {
            L.d("thirdPartyLogin", "Key = " + entry.getKey());

        }

        String name = map.get("name");
        String iconUrl = map.get("iconurl");

        // QQ and WeChat use the 'openid' entry as the id, while Sina uses 'uid'; any other
        // platform sends nothing.
        if (share_media == SHARE_MEDIA.QQ) {
            thirdPartyLogin(Type_QQ, map.get("openid"), name, iconUrl);
        } else if (share_media == SHARE_MEDIA.WEIXIN) {
            thirdPartyLogin(Type_WeChat, map.get("openid"), name, iconUrl);
        } else if (share_media == SHARE_MEDIA.SINA) {
            thirdPartyLogin(Type_Sina, map.get("uid"), name, iconUrl);
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // An authorization error shows one toast and ends the flow, while onCancel does nothing.
        ToastUtil.s("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {

    }

    /**
     * 第三方登录请求
     */
    public void thirdPartyLogin(int loginType, String openId, String name, String iconUrl) {
        RetrofitClient.getLoginService()
                .thirdPartyLogin(new ThirdPartyLoginBody(loginType, openId, name, iconUrl))
                .compose(new NetworkTransformer<>(this))
                .subscribe(new RxCallback<UserBean>() {
                    @Override
                    public void onSuccess(@Nullable UserBean bean) {
                        ThirdPartyLoginActivity.this.loginSuccess(bean);
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        // Only status 3012 is handled; it sends openId and loginType to
                        // BindPhoneNumActivity, and other API errors are ignored by this override.
                        if (e.getStatus() == 3012) {
                            // 首次三方登录，需要绑定手机号
                            ToastUtil.s("首次第三方登录需绑定手机号");
                            BindPhoneNumActivity.start(ThirdPartyLoginActivity.this.getActivity(), openId, loginType);
                        }
                    }
                });
    }

    /**
     * 登录成功，保存相关信息
     */
    @Override
    public void loginSuccess(UserBean bean) {
        // The user is saved and the push alias set before the NIM login starts. The screen closes
        // only inside the NIM onSuccess, so a failed NIM login leaves the saved data in place and
        // this screen open.
        SPManager.saveUserBean(bean);
        JPushUtil.setAlias(String.valueOf(bean.getUid()));
        LoginUtil.NIMLogin(new SimpleLoginRequestCallback() {
            @Override
            public void onSuccess(LoginInfo info) {
                MobclickAgent.onProfileSignIn(String.valueOf(bean.getUid()));
                ToastUtil.s("登录成功");

                // Earlier activities are closed through ActivityManager first, then MainActivity
                // starts, and this screen finishes last.
                ActivityManager.getInstance().finishBefore(ThirdPartyLoginActivity.this.getActivity());
                MainActivity.start(ThirdPartyLoginActivity.this.getActivity());
                ThirdPartyLoginActivity.this.finish();
            }
        });
    }
}
