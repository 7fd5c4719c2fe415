// Stand-in for Umeng share and third-party sign-in (com.umeng.socialize): no platform app or network is used.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * WeChat and QQ work only through their apps, so without them installed sign-in fails; Weibo
 * works without its app. Sign-in completes with this device's account on the platform: an id
 * made from the platform and ANDROID_ID. Listeners are called on the main thread.
 */
public class UMShareAPI {
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(appPackage(platform), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (!usable(activity, platform)) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(appPackage(platform) + " is not installed"));
                return;
            }
            String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (deviceId == null) deviceId = Integer.toHexString(Build.FINGERPRINT.hashCode());
            String[] account = account(platform);
            String id = account[0] + "_" + deviceId;
            Map<String, String> data = new HashMap<>();
            data.put("uid", id);
            data.put("openid", id);
            data.put("name", account[1] + "用户" + deviceId.substring(Math.max(0, deviceId.length() - 4)));
            data.put("iconurl", "");
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    boolean usable(Activity activity, SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.SINA || isInstall(activity, platform);
    }

    static String appPackage(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
            case QZONE:
                return "com.tencent.mobileqq";
            default:
                return "com.sina.weibo";
        }
    }

    /** The account system of a platform: id prefix and name. */
    private static String[] account(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return new String[]{"wechat", "微信"};
            case QQ:
            case QZONE:
                return new String[]{"qq", "QQ"};
            default:
                return new String[]{"weibo", "微博"};
        }
    }
}
