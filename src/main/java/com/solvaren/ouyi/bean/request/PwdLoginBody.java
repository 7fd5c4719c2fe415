package com.solvaren.ouyi.bean.request;

public class PwdLoginBody {
    /**
     * loginType : 1
     * phone : 123
     * password : 456
     */

    public int loginType;
    public String phone;
    public String password;

    /**
     * Order is loginType, phone, password. phone and password are both String, so swapping them
     * still compiles.
     */
    public PwdLoginBody(int loginType, String phone, String password) {
        this.loginType = loginType;
        this.phone = phone;
        this.password = password;
    }
}
