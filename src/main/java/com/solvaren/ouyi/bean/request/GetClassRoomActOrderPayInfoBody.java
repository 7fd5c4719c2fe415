/*
 * Pairs a purchase record id with a payment method code, both set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetClassRoomActOrderPayInfoBody {

    /**
     * 课堂活动订单id
     */
    public int purchaseRecordId;

    /**
     * 支付方式 1支付宝 2微信
     */
    public int payType;

    public GetClassRoomActOrderPayInfoBody(int purchaseRecordId, int payType) {
        this.purchaseRecordId = purchaseRecordId;
        this.payType = payType;
    }
}
