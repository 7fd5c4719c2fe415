/*
 * Holds a payStatus filter with limit and offset paging, plus the member id read from
 * SPManager.getUid() when the object is created.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class GetClassRoomOrderBody {

    public int memberId = SPManager.getUid();
    /**
     * 支付状态(0未支付 1已支付 2已取消)
     */
    public int payStatus;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    public GetClassRoomOrderBody(int payStatus, int limit, int offset) {
        this.payStatus = payStatus;
        this.limit = limit;
        this.offset = offset;
    }
}
