/*
 * Pairs a payment method code with a rank id; the constructor takes payType first.
 */
package com.solvaren.ouyi.bean.request;

public class GetPayInfoBody {
    /**
     * 支付方式 1支付宝 2微信
     */
    public int payType;

    /**
     * 会员等级id
     */
    public int rankId;

    public GetPayInfoBody(int payType, int rankId) {
        this.payType = payType;
        this.rankId = rankId;
    }
}
