/*
 * Holds the login type, phone number, captcha type and captcha text for a verification-code login
 * request, all set together by its single constructor.
 */
package com.solvaren.ouyi.bean.request;

public class VerifyCodeLoginBody {
    public int loginType;
    public String phone;
    public int captchaType;
    public String captcha;

    public VerifyCodeLoginBody(int loginType, String phone, int captchaType, String captcha) {
        this.loginType = loginType;
        this.phone = phone;
        this.captchaType = captchaType;
        this.captcha = captcha;
    }
}
