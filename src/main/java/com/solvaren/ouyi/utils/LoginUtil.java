/*
 * Static helpers for the app's local login state and the NIM SDK session. A stored uid of 0 means
 * logged out. NIMLogin signs in to NIM with that uid and the saved wyToken, and logout clears the
 * saved user and logs out of NimUIKit. registerOnLineStatus keeps one online-status observer per
 * Activity in a static map, so each call with true should be paired with a call with false for the
 * same Activity. When NIM reports a status it won't recover from by itself, the observer shows a
 * kicked-offline dialog (except for PWD_ERROR) and then logs out.
 */
package com.solvaren.ouyi.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.solvaren.ouyi.netease.SimpleLoginRequestCallback;
import com.solvaren.ouyi.ui.login.login.PwdLoginActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.softgarden.baselibrary.dialog.PromptDialog;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：登录相关操作
 */
public class LoginUtil {

    private static volatile PromptDialog promptDialog;

    /**
     * Holds strong references to each Activity until it is removed with register=false.
     * Registering the same Activity twice replaces its entry here, while the earlier observer
     * stays attached to NIM.
     */
    private static final Map<Activity, Observer<StatusCode>> onlineStatusObservers = new HashMap<>();

    public static boolean isUnLogin() {
        return SPManager.getUid() == 0;
    }

    /**
     * 跳转登录模块
     */
    public static void goLoginFromActivity(Activity activity, int requestCode) {
        PwdLoginActivity.startFromActivity(activity, requestCode);
    }

    public static void goLoginFromFragment(Fragment fragment, int requestCode) {
        PwdLoginActivity.startFromFragment(fragment, requestCode);
    }

    /**
     * 检查登录
     *
     * @param activity 当前的Activity
     * @return true - 未登录，false - 已登录
     */
    public static boolean checkUnLogin(Activity activity) {
        if (isUnLogin()) {
            ToastUtil.s("请先登录");
            // Opens the login screen with request code 0 after the toast, and the method then
            // reports true.
            LoginUtil.goLoginFromActivity(activity, 0);
            return true;
        }

        return false;
    }

    ///**网易云信START**/
    /**
     * 是否需要重新登录
     */
    public static boolean NIMshouldReLogin() {
        return NIMClient.getStatus().shouldReLogin();
    }

    /**
     * 登录网易云信
     */
    public static void NIMLogin(SimpleLoginRequestCallback callback) {
        int uid = SPManager.getUid();

        // With uid 0 or an empty token, nothing is sent and the callback is never invoked.
        if (uid != 0) {
            String wyToken = SPManager.getUserBean().getWyToken();
            if (EmptyUtil.isNotEmpty(wyToken)) {
                // The UI kit account and the LoginInfo account are both the uid as a decimal
                // string.
                NimUIKit.setAccount(String.valueOf(uid));

                LoginInfo info = new LoginInfo(String.valueOf(uid), wyToken);
                NIMClient.getService(AuthService.class).login(info).setCallback(callback);
            }
        }
    }

    /**
     * 注销
     */
    public static void logout() {
        SPManager.clearUserBean();
        NimUIKit.logout();
    }

    /**
     * 注册在线状态监听
     */
    public static void registerOnLineStatus(final Activity activity, boolean register) {
        // When no user is logged in, a call with register=true returns early.
        if (register && isUnLogin()) {
            return;
        }

        // On register a fresh observer is built and stored; on unregister the stored one is looked
        // up, because NIM removes an observer only by the same instance.
        Observer<StatusCode> observer;
        if (register) {
            observer = new Observer<StatusCode>() {
                @Override
                public void onEvent(StatusCode code) {
                    L.d("LoginUtil", "StatusCode=" + code);

                    // For every such status the local login is cleared; only the dialog is skipped
                    // for a wrong password.
                    if (code.wontAutoLogin()) {//主动注销，非用户行为 或 被踢
                        if (code != StatusCode.PWD_ERROR) {//非密码错误
                            showDialog(activity);
                        }
                        LoginUtil.logout();
                    }
                }
            };
            onlineStatusObservers.put(activity, observer);
        } else {
            // If nothing was registered for this Activity, the method returns without calling NIM.
            observer = onlineStatusObservers.remove(activity);
            if (observer == null) {
                return;
            }
        }

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(observer, register);
    }

    /*下线提示*/
    public static void showDialog(final Activity activity) {
        // The prompt appears only on the Activity that ActivityManager reports as current;
        // otherwise only the caller's logout takes effect.
        if (activity != ActivityManager.getInstance().getCurrent()) {//不属于当前的页面
            return;
        }

        PromptDialog dialog = new PromptDialog(activity)
                .setTitle("下线通知")
                .setContent("你的帐号被踢出下线，请确定帐号信息安全")
                .setPositiveButton("确认").setOnButtonClickListener(new PromptDialog.OnButtonClickListener() {
                    @Override
                    public void onButtonClick(PromptDialog dialog, boolean positive) {
                        // Only the positive button leads to the password login screen.
                        if (positive) {
                            PwdLoginActivity.start(activity);
                        }
                    }
                });
        dialog.setCancelable(false);
        dialog.show();
    }
    ///**网易云信END**/
}
