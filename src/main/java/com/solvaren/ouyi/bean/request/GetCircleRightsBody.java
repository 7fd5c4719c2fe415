/*
 * Holds a rankId and circle id with limit and offset paging values, all set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetCircleRightsBody {
    public GetCircleRightsBody(int rankId, int circleId, int limit, int offset) {
        this.rankId = rankId;
        this.circleId = circleId;
        this.limit = limit;
        this.offset = offset;
    }

    public int rankId;

    public int circleId;

    public int limit;

    public int offset;
}
