/*
 * Pairs a circle id with the member id read from SPManager.getUid() when the object is created.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class CircleIdMemberIdBody {

    public CircleIdMemberIdBody(int circleId) {
        this.circleId = circleId;
    }

    public int memberId = SPManager.getUid();

    /**
     * 圈子id
     */
    public int circleId;
}
