/*
 * Wraps one int code as the body of an app-info request.
 */
package com.solvaren.ouyi.bean.request;

public class getAppInfoBody {
    public int code;

    public getAppInfoBody(int code) {
        this.code = code;
    }
}
