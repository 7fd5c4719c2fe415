/*
 * Holds a member id and a nickname filter with limit and offset paging; the constructor takes the
 * nickname second, before the paging values.
 */
package com.solvaren.ouyi.bean.request;

public class GetFriendsBody {
    /**
     * 用户id
     */
    public int memberId;

    /**
     * 用户昵称
     */
    public String nickName;

    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    public GetFriendsBody(int memberId, String nickName, int limit, int offset) {
        this.memberId = memberId;
        this.nickName = nickName;
        this.limit = limit;
        this.offset = offset;
    }
}
