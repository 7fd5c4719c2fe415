/*
 * Wraps one activity id in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetChallengeBody {
    /**
     * 活动id
     */
    public int activityId;

    public GetChallengeBody(int activityId) {
        this.activityId = activityId;
    }
}
