/*
 * Wraps a single account type code in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class CancelBindingBody {
    /**
     * 类型 1微信 2qq
     */
    public int type;

    public CancelBindingBody(int type) {
        this.type = type;
    }
}
