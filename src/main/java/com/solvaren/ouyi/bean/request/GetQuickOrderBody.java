/*
 * Holds a member id, a payStatus filter and limit and offset paging, set by the constructor in
 * that order.
 */
package com.solvaren.ouyi.bean.request;

public class GetQuickOrderBody {

    /**
     * 用户id
     */
    public int memberId;

    /**
     * 支付状态(0未支付 1已支付)
     */
    public int payStatus;

    /**
     * Named codes for payStatus, matching the 0 and 1 in the field comment.
     */
    public static final int TYPE_Unpaid = 0;
    public static final int TYPE_Paid = 1;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    public GetQuickOrderBody(int memberId, int payStatus, int limit, int offset) {
        this.memberId = memberId;
        this.payStatus = payStatus;
        this.limit = limit;
        this.offset = offset;
    }
}
