/*
 * Holds an orderStatus filter with limit and offset paging; unlike similar classes here, it
 * carries no member id.
 */
package com.solvaren.ouyi.bean.request;

public class GetMemberOrderBody {
    /**
     * 内容（0未支付 1已经支付 2已取消）
     */
    public int orderStatus;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    public GetMemberOrderBody(int orderStatus, int limit, int offset) {
        this.orderStatus = orderStatus;
        this.limit = limit;
        this.offset = offset;
    }
}
