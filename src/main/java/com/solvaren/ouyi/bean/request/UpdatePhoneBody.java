/*
 * Bundles the phone, captcha and password strings, all copied from the constructor. captcha is a
 * String even though the sample shows only digits.
 */
package com.solvaren.ouyi.bean.request;

public class UpdatePhoneBody {

    /**
     * captcha : 2168
     */

    public String phone;
    public String captcha;
    public String password;

    public UpdatePhoneBody(String phone, String captcha, String password) {
        this.phone = phone;
        this.captcha = captcha;
        this.password = password;
    }
}
