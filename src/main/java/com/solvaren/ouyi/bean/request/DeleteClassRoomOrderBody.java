/*
 * Wraps one purchase record id in a public field set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class DeleteClassRoomOrderBody {
    /**
     * 课堂订单id
     */
    public int purchaseRecordId;

    public DeleteClassRoomOrderBody(int purchaseRecordId) {
        this.purchaseRecordId = purchaseRecordId;
    }
}
