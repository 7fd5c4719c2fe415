/*
 * Holds an order evaluation: which side evaluates, the order id, the text and a score, each set by
 * the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class EvaluateQuickOrderBody {

    /**
     * 评价类型 0商家评价 1买家评价
     */
    public int type;

    /**
     * 抢单订单id
     */
    public int orderId;

    /**
     * 评论内容
     */
    public String evaluate;

    /**
     * 评论分数
     */
    public int fraction;

    public EvaluateQuickOrderBody(int type, int orderId, String evaluate, int fraction) {
        this.type = type;
        this.orderId = orderId;
        this.evaluate = evaluate;
        this.fraction = fraction;
    }
}
