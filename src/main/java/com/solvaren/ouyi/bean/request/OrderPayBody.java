/*
 * Pairs findOrderProjectId with payType, both held as long values copied from the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class OrderPayBody {

    public long findOrderProjectId;
    public long payType;

    public OrderPayBody(long findOrderProjectId, long payType) {
        this.findOrderProjectId = findOrderProjectId;
        this.payType = payType;
    }
}
