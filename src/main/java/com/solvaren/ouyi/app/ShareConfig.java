package com.solvaren.ouyi.app;

/**
 * The keys are read by App.initUMShare at startup. The share result codes do not match
 * PayConfig's: success is 0 here but 1 there.
 */
public interface ShareConfig {

    //友盟
    String UMENG_KEY = "YOUR_UMENG_APP_KEY";


    //微信登录和分享
    String WECHAT_SHARE_KEY = "YOUR_WECHAT_APP_ID";
    String WECHAT_SHARE_SECRET = "YOUR_WECHAT_APP_SECRET";

    //微博登录和分享
    String SINA_SHARE_KEY = "YOUR_SINA_APP_KEY";
    String SINA_SHARE_SECRET = "YOUR_SINA_APP_SECRET";
    String SINA_REDIRECTURL = "https://sns.whalecloud.com/sina2/callback";

    //qq分享
    String QQ_SHARE_KEY = "YOUR_QQ_APP_ID";
    String QQ_SHARE_SECRET = "YOUR_QQ_APP_KEY";

    //分享方式
    int SHARE_WECHAT = 0;//微信
    int SHARE_FRIEND = 1;//朋友圈
    int SHARE_QQ = 2;
    int SHARE_QQZONE = 3;
    int SHARE_SINA = 4;

    //分享结果
    int RESULT_SHARE_SUCCEED = 0;//分享成功
    int RESULT_SHARE_CANCEL = 1;//取消分享
    int RESULT_SHARE_FAILED = 2;//分享失败
    int RESULT_SHARE_START = 3;//开始分享

}
