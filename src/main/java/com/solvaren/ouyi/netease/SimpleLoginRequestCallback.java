/*
 * Login callback base for the chat SDK: it logs and toasts failures and exceptions, with the
 * failure toast showing the numeric code. Subclasses supply only onSuccess.
 */
package com.solvaren.ouyi.netease;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 网易云信登录回调，调用方只需处理登录成功
 */
public abstract class SimpleLoginRequestCallback implements RequestCallback<LoginInfo> {

    @Override
    public void onFailed(int code) {
        L.d("NIMLogin", "onFailed code=" + code);
        ToastUtil.s("聊天服务登录失败（" + code + "）");
    }

    @Override
    public void onException(Throwable exception) {
        L.d("NIMLogin", "onException " + exception);
        ToastUtil.s("聊天服务登录异常");
    }
}
