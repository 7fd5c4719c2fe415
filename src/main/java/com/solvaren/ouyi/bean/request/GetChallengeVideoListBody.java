/*
 * Passes limit and offset up to LimitBody's constructor and adds an activity id.
 */
package com.solvaren.ouyi.bean.request;

public class GetChallengeVideoListBody extends LimitBody{
    /**
     * 活动id
     */
    public int activityId;

    public GetChallengeVideoListBody(int limit, int offset, int activityId) {
        super(limit, offset);
        this.activityId = activityId;
    }
}
