/*
 * Integer codes naming the flow a verification code is requested for; values 3 and 4 are unused.
 */
package com.solvaren.ouyi.api;

/**
 * 验证码类型
 */
public interface VerifyCodeType {
    int register = 1;
    int forgetpwd = 2;
    int login = 5;
    /**
     * 第三方登陆首次登陆需要验证的
     */
    int thridparty_first_login = 6;
    int UpdatePhone = 7;
}
