/*
 * Holds a member id, limit and offset paging values, a sort code and a circle name filter, set by
 * the constructor in that order.
 */
package com.solvaren.ouyi.bean.request;

public class GetAllCircleBody {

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
     * 排序 1热门 2最新 3离我最近
     */
    public int sort;

    /**
     * 圈子名称
     */
    public String circleName;

    public GetAllCircleBody(int memberId, int limit, int offset, int sort, String circleName) {
        this.memberId = memberId;
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
        this.circleName = circleName;
    }
}
