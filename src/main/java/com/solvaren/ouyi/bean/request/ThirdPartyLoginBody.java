/*
 * Holds a loginType code, an openid, a display name and a headerImg string. The constructor takes
 * them in that order and stores any of the strings even when null.
 */
package com.solvaren.ouyi.bean.request;

public class ThirdPartyLoginBody {

    /**
     * loginType : 1
     * openid : 123
     * headerImg : 2000
     */

    public int loginType;
    public String openid;
    public String name;
    public String headerImg;

    public ThirdPartyLoginBody(int loginType, String openid, String name, String headerImg) {
        this.loginType = loginType;
        this.openid = openid;
        this.name = name;
        this.headerImg = headerImg;
    }
}
