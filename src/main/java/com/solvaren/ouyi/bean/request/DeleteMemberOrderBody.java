/*
 * Wraps one order id in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class DeleteMemberOrderBody {
    public int orderId;

    public DeleteMemberOrderBody(int orderId) {
        this.orderId = orderId;
    }
}
