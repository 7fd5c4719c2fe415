/*
 * Pairs a circle id with an isJoin value, both set by its constructor and exposed as public
 * fields.
 */
package com.solvaren.ouyi.bean.eventBusBean;

public class RefreshCircleBean {
    public int circleId;
    public int isJoin;

    public RefreshCircleBean(int circleId, int isJoin) {
        this.circleId = circleId;
        this.isJoin = isJoin;
    }
}
