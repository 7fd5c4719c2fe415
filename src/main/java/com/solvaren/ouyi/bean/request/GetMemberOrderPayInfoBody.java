/*
 * Pairs an order id with a payment method code, both set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class GetMemberOrderPayInfoBody {

    /**
     * 会员订单id
     */
    public int orderId;

    /**
     * 支付方式 1支付宝 2微信
     */
    public int payType;

    public GetMemberOrderPayInfoBody(int orderId, int payType) {
        this.orderId = orderId;
        this.payType = payType;
    }
}
