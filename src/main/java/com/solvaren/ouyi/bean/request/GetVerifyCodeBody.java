/*
 * Bundles a phone string with an int captchaType. The constructor stores both without checking
 * them, and it accepts a null phone.
 */
package com.solvaren.ouyi.bean.request;

public class GetVerifyCodeBody {


    /**
     * captchaType : 1
     */

    public String phone;
    public int captchaType;

    public GetVerifyCodeBody(String phone, int captchaType) {
        this.phone = phone;
        this.captchaType = captchaType;
    }
}
