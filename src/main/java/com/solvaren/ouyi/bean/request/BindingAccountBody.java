/*
 * Holds an account type code and an openid, both set by the constructor as public fields.
 */
package com.solvaren.ouyi.bean.request;

public class BindingAccountBody {
    /**
     * 类型 1微信 2qq
     */
    public int type;

    public String openid;

    public BindingAccountBody(int type, String openid) {
        this.type = type;
        this.openid = openid;
    }
}
