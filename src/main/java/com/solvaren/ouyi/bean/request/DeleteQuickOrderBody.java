/*
 * Wraps one order id, held as a long rather than an int, set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class DeleteQuickOrderBody {
    /**
     * 抢单订单id
     */
    public long findMasterOrderId;

    public DeleteQuickOrderBody(long findMasterOrderId) {
        this.findMasterOrderId = findMasterOrderId;
    }
}
