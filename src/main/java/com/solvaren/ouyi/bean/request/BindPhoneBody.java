/*
 * Groups the login type, phone number, verification code with its type, and openid given to the
 * constructor into public fields.
 */
package com.solvaren.ouyi.bean.request;

public class BindPhoneBody {
    public int loginType;

    public String phone;

    /**
     * 1.注册验证码 2.忘记密码验证码 3.审核验证码
     */
    public int captchaType;

    public String captcha;

    public String openid;

    public BindPhoneBody(int loginType, String phone, int captchaType, String captcha, String openid) {
        this.loginType = loginType;
        this.phone = phone;
        this.captchaType = captchaType;
        this.captcha = captcha;
        this.openid = openid;
    }
}
