/*
 * Holds a member id, a boolSize code choosing which relation list to return, limit and offset
 * paging, and a nickname filter.
 */
package com.solvaren.ouyi.bean.request;

public class GetContractsBody {
    /**
     * 用户id
     */
    public int memberId;

    /**
     * 1互相关注，2我的好友，3我的关注，4我的粉丝
     */
    public int boolSize;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    /**
     * 用户昵称
     */
    public String nickName;

    public GetContractsBody(int memberId, int boolSize, int limit, int offset, String nickName) {
        this.memberId = memberId;
        this.boolSize = boolSize;
        this.limit = limit;
        this.offset = offset;
        this.nickName = nickName;
    }
}
