/*
 * Holds password as a String, oldPassword as an int, and the uid. The constructor takes them in
 * the order password, oldPassword, uid.
 */
package com.solvaren.ouyi.bean.request;

public class UpdatePwdBody {


    /**
     * uid : 31
     */

    public String password;
    public int oldPassword;
    public int uid;

    public UpdatePwdBody(String password, int oldPassword, int uid) {
        this.password = password;
        this.oldPassword = oldPassword;
        this.uid = uid;
    }
}
