/*
 * Holds the phone number, the verification code with its captchaType, and the password, in the
 * order the constructor takes them.
 */
package com.solvaren.ouyi.bean.request;

public class ForgetPwdBody {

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

    /**
     * 密码
     */
    public String password;

    public ForgetPwdBody(String phone, int captchaType, String captcha, String password) {
        this.phone = phone;
        this.captchaType = captchaType;
        this.captcha = captcha;
        this.password = password;
    }
}
