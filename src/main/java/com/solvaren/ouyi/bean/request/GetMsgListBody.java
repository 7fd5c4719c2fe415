/*
 * Holds a member id, limit and offset paging and a message type for a message list query.
 */
package com.solvaren.ouyi.bean.request;

public class GetMsgListBody {
    public int memberId;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    /**
     * 消息类型 0系统消息、1一对一聊天、2喜欢视频、3动态评论、4喜欢用户、5邀请进群、6at我
     */
    public int msgType;

    /**
     * These TYPE_ constants spell out the msgType codes 0 to 6 in the field comment's order; pass
     * one of them as the constructor's last argument.
     */
    public static final int TYPE_system = 0;
    public static final int TYPE_oneToOne = 1;
    public static final int TYPE_like_media = 2;
    public static final int TYPE_comment = 3;
    public static final int TYPE_like_user = 4;
    public static final int TYPE_invite = 5;
    public static final int TYPE_at_me = 6;

    public GetMsgListBody(int memberId, int limit, int offset, int msgType) {
        this.memberId = memberId;
        this.limit = limit;
        this.offset = offset;
        this.msgType = msgType;
    }
}
