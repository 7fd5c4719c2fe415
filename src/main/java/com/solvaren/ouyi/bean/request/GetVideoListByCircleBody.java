/*
 * Holds member and circle ids, limit/offset paging and a sort value, all as public ints that the
 * constructors copy unchecked.
 */
package com.solvaren.ouyi.bean.request;

public class GetVideoListByCircleBody {

    public int memberId;
    public int circleId;
    public int limit;
    public int offset;
    //排序方式，默认 0
    public int sort;

    /**
     * Delegates with sort 0, so callers that don't choose an order get the default order.
     */
    public GetVideoListByCircleBody(int memberId, int circleId, int limit, int offset) {
        this(memberId, circleId, limit, offset, 0);
    }

    public GetVideoListByCircleBody(int memberId, int circleId, int limit, int offset, int sort) {
        this.memberId = memberId;
        this.circleId = circleId;
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
    }
}
