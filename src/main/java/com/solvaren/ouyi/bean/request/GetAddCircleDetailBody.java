/*
 * Holds a circle id with limit and offset paging values, all set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetAddCircleDetailBody {
    public int circleId;

    public int limit;

    public int offset;

    public GetAddCircleDetailBody(int circleId, int limit, int offset) {
        this.circleId = circleId;
        this.limit = limit;
        this.offset = offset;
    }
}
