/*
 * Holds a member id with limit and offset paging values, all three set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetMyPullBlackBody {
    /**
     * 用户id
     */
    public int memberId;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    public GetMyPullBlackBody(int memberId, int limit, int offset) {
        this.memberId = memberId;
        this.limit = limit;
        this.offset = offset;
    }
}
