/*
 * Holds a member id and circle id with limit and offset paging values, all set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetCircleDetailBody {

    public GetCircleDetailBody(int memberId, int circleId, int limit, int offset) {
        this.memberId = memberId;
        this.circleId = circleId;
        this.limit = limit;
        this.offset = offset;
    }

    public int memberId;

    public int circleId;

    public int limit;

    public int offset;
}
