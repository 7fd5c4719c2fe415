/*
 * Holds a circle id, limit and offset paging values and an activity name filter, set by the
 * constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetCircleActListBody {

    public GetCircleActListBody(int circleId, int limit, int offset, String activityName) {
        this.circleId = circleId;
        this.limit = limit;
        this.offset = offset;
        this.activityName = activityName;
    }

    public int circleId;

    public int limit;

    public int offset;

    public String activityName;
}
