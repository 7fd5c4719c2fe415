/*
 * Holds a phone number, the verification code and its captchaType, in the field order the
 * constructor takes them.
 */
package com.solvaren.ouyi.bean.request;

public class CheckVerifyCodeBody {
    /**
     * 手机号
     */
    public String phone;

    /**
     * 1.注册验证码 2.忘记密码验证码 3.审核验证码
     */
    public int captchaType;

    /**
     * 验证码
     */
    public String captcha;

    public CheckVerifyCodeBody(String phone, int captchaType, String captcha) {
        this.phone = phone;
        this.captchaType = captchaType;
        this.captcha = captcha;
    }
}
