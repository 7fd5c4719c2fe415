/*
 * Application subclass that starts the app's SDKs when the process launches and reports online
 * status as activities are created and destroyed. attachBaseContext installs MultiDex first.
 * onCreate then initializes, in order, the image picker with a Glide loader, the map SDK, the IM
 * client using the login stored in SPManager, the IM UI kit (main process only), analytics and
 * sharing, and push. A static block registers the default pull-to-refresh header and footer once,
 * when the class is loaded.
 */
package com.solvaren.ouyi.app;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.solvaren.ouyi.R;
import com.solvaren.ouyi.netease.MsgViewHolderTip;
import com.solvaren.ouyi.ui.message.MessageActivity;
import com.solvaren.ouyi.utils.FileUtil;
import com.solvaren.ouyi.utils.Glide4Loader;
import com.solvaren.ouyi.utils.LoginUtil;
import com.solvaren.ouyi.utils.SPManager;
import com.mirkowu.imagepicker.ImagePicker;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.softgarden.baselibrary.BaseApplication;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.ScreenUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.umeng.socialize.PlatformConfig;

public class App extends BaseApplication {
    //是否允许使用数据网络
    public static boolean mCanUsePhoneData = false;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run here, before onCreate, so classes packed into secondary dex files can load
        // when the SDKs below are initialized.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 图片选择框架初始化
        ImagePicker.getInstance().setImageEngine(new Glide4Loader());
        // 百度地图
        SDKInitializer.initialize(this);

        // 云信初始化
        NIMClient.init(this, loginInfo(), options());
        // NIMClient.init above runs in every process the app starts, but the UI kit is set up only
        // in the main process.
        if (NIMUtil.isMainProcess(this)) {//只在主进程中初始化UI组件
            initUiKit();

        }

        initUMShare();

        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

    }

    /**
     * Registers the share SDK with the WeChat, Weibo and QQ keys from ShareConfig, then turns on
     * automatic collection of page visit durations. Like push setup, this runs outside the
     * main-process check.
     */
    private void initUMShare() {
        // 初始化友盟Sdk
        UMConfigure.init(this, ShareConfig.UMENG_KEY, "umeng",
                UMConfigure.DEVICE_TYPE_PHONE, "");
        PlatformConfig.setWeixin(ShareConfig.WECHAT_SHARE_KEY, ShareConfig.WECHAT_SHARE_SECRET);
        PlatformConfig.setSinaWeibo(ShareConfig.SINA_SHARE_KEY, ShareConfig.SINA_SHARE_SECRET, ShareConfig.SINA_REDIRECTURL);
        PlatformConfig.setQQZone(ShareConfig.QQ_SHARE_KEY, ShareConfig.QQ_SHARE_SECRET);

        //收集页面访问时长
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * 获取DeviceID以及Mac地址，以供测试
     *
     * @param context
     * @return
     */
    public static String[] getTestDeviceInfo(Context context) {

        // Slot 0 holds the device id and slot 1 the MAC address. With a null context or any
        // exception both slots stay null, so callers must null-check each entry.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                String device_id = DeviceConfig.getDeviceIdForGeneral(context);
                String mac = DeviceConfig.getMac(context);
                deviceInfo[0] = device_id;
                deviceInfo[1] = mac;
                L.d("getTestDeviceInfo= " + device_id + "  " + mac);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
        {
            // This static block runs once, when the class loads, so SmartRefreshLayouts created
            // afterwards without their own header get this one. 0x00000000 is fully transparent
            // ARGB.
            layout.setPrimaryColors(0x00000000);
            return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                //指定为经典Footer
                new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate));
    }

    private void initUiKit() {
        NimUIKit.init(this);
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);
    }


    /**
     * Returns IM auto-login credentials only when a user id is stored (nonzero) and its IM token
     * is non-empty. For example, a stored uid of 0 gives null, so the client starts without
     * logging in. This runs as an argument to NIMClient.init, so setAccount here happens before
     * initUiKit.
     */
    private LoginInfo loginInfo() {
        int id = SPManager.getUid();
        if (id != 0) {
            String token = SPManager.getUserBean().getWyToken();
            if (EmptyUtil.isNotEmpty(token)) {
                NimUIKit.setAccount(String.valueOf(id));
                return new LoginInfo(String.valueOf(id), token);
            }
        }

        return null;
    }

    /**
     * Builds the IM SDK options. Tapping a notification opens MessageActivity, the LED blinks
     * green for 1000 ms on and 1500 ms off, and the sound comes from the raw resource msg.
     * Thumbnails are half the screen width, for example 540 px on a screen 1080 px wide.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MessageActivity.class;
        config.notificationSmallIconId = R.drawable.icon_logo;
        // 呼吸灯配置
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        // 通知铃声的uri字符串
        config.notificationSound = "android.resource://" + getPackageName() + "/raw/msg";
        options.statusBarNotificationConfig = config;


        // 配置保存图片，文件，log等数据的目录
        String sdkPath = FileUtil.getNeteaseCacheDir().getAbsolutePath();
        options.sdkStorageRootPath = sdkPath;

        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;

        // 配置附件缩略图的尺寸大小，
        options.thumbnailSize = ScreenUtil.getScreenWidth(getApplicationContext()) / 2;

        // 用户信息提供者
        options.userInfoProvider = new UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                return null;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId,
                                                           SessionTypeEnum sessionType) {
                return null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionType, String sessionId) {
                return null;
            }
        };

        return options;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        super.onActivityCreated(activity, savedInstanceState);
        // Each activity creation registers online status with true and each destruction with
        // false, after the base class has handled the callback.
        LoginUtil.registerOnLineStatus(activity,true);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        LoginUtil.registerOnLineStatus(activity,false);
    }


}
