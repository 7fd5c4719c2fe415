/*
 * Holds a member id plus limit and offset paging values, each set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetFollowMediaBody {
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

    public GetFollowMediaBody(int memberId, int limit, int offset) {
        this.memberId = memberId;
        this.limit = limit;
        this.offset = offset;
    }
}
