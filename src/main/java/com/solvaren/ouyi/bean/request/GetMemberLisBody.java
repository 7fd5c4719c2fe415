/*
 * Holds a member id, limit and offset paging and a name filter, in the same order the constructor
 * takes them.
 */
package com.solvaren.ouyi.bean.request;

public class GetMemberLisBody {
    /**
     * 用户id
     */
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
     * 昵称
     */
    public String name;

    public GetMemberLisBody(int memberId, int limit, int offset, String name) {
        this.memberId = memberId;
        this.limit = limit;
        this.offset = offset;
        this.name = name;
    }
}
