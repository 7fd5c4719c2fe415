/*
 * Holds memberId, receiveUid, a type code and content. Here content is an int, so only numeric
 * payloads fit, unlike the string contentStr in SendMessageBody.
 */
package com.solvaren.ouyi.bean.request;

public class SendMsgBody {
    /**
     * memberId : 40
     * receiveUid : 43
     * type : 1
     * content : 222
     */

    public int memberId;
    public int receiveUid;
    public int type;
    public int content;

    public SendMsgBody(int memberId, int receiveUid, int type, int content) {
        this.memberId = memberId;
        this.receiveUid = receiveUid;
        this.type = type;
        this.content = content;
    }
}
