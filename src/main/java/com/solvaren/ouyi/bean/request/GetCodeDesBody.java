/*
 * Wraps one integer code in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetCodeDesBody {
    /**
     * 主键id
     */
    public int code;

    public GetCodeDesBody(int code) {
        this.code = code;
    }
}
