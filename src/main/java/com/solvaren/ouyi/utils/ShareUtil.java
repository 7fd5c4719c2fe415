/*
 * Checks through the Umeng share API whether the WEIXIN or QQ client is installed; when it is
 * missing, the check shows a toast saying so and returns true, so a false result means the client
 * is present.
 */
package com.solvaren.ouyi.utils;

import android.app.Activity;

import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareUtil {

    public static boolean isUnInstallWeiXin(Activity activity) {
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtil.s("您还未安装微信客户端");
            return true;
        }
        return false;
    }

    public static boolean isUnInstallQQ(Activity activity) {
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
            ToastUtil.s("您还未安装QQ客户端");
            return true;
        }
        return false;
    }

}
