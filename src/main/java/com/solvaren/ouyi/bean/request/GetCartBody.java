/*
 * Wraps one parentId in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetCartBody {

    public GetCartBody(int parentId) {
        this.parentId = parentId;
    }

    /**
     * 会员ID
     */
    public int parentId;
}
