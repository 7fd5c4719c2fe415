/*
 * Pairs the current member's id with the id of the member to check, both set by the constructor.
 */
package com.solvaren.ouyi.bean.request;

public class CheckSendMsgBody {
    /**
     * 我的id
     */
    public int memberId;

    /**
     * 校验用户id
     */
    public int checkMemberId;

    public CheckSendMsgBody(int memberId, int checkMemberId) {
        this.memberId = memberId;
        this.checkMemberId = checkMemberId;
    }
}
