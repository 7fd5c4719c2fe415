/*
 * Carries a sender id, a receiver id and the message text as contentStr. The constructor stores
 * them in that order and doesn't check that the two ids differ.
 */
package com.solvaren.ouyi.bean.request;

public class SendMessageBody {


    /**
     * sendMemberId : 22
     * receiveMemberId : 31
     * contentStr : test
     */

    public int sendMemberId;
    public int receiveMemberId;
    public String contentStr;

    public SendMessageBody(int sendMemberId, int receiveMemberId, String contentStr) {
        this.sendMemberId = sendMemberId;
        this.receiveMemberId = receiveMemberId;
        this.contentStr = contentStr;
    }
}
