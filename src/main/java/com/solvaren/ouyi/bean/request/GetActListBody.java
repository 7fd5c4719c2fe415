/*
 * Holds paging (limit, offset), a sort code and a name filter for a list query.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class GetActListBody {

    /**
     * Set from SPManager.getUid() before the constructor body runs, so it reflects the id at
     * creation time.
     */
    public int memberId = SPManager.getUid();
    /**
     * 每页结果数量
     */
    public int limit;

    /**
     * 每页偏移量
     */
    public int offset;

    /**
     * 1热门 2最新 3离我最近
     */
    public int sort;

    /**
     * 挑战活动名称
     */
    public String activityName;

    public GetActListBody(int limit, int offset, int sort, String activityName) {
        this.limit = limit;
        this.offset = offset;
        this.sort = sort;
        this.activityName = activityName;
    }
}
