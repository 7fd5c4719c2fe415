// Stand-in for Umeng share and third-party sign-in (com.umeng.socialize): no platform app or network is used.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
