/*
 * Holds a mood id with page-based paging: pageSize and pageNum, rather than the limit and offset
 * used by the other list bodies here.
 */
package com.solvaren.ouyi.bean.request;

public class GetAllReplyMoodBody {
    /**
     * 动态id
     */
    public int moodId;

    /**
     * 每页结果数量
     */
    public int pageSize;

    /**
     * 页数
     */
    public int pageNum;

    public GetAllReplyMoodBody(int moodId, int pageSize, int pageNum) {
        this.moodId = moodId;
        this.pageSize = pageSize;
        this.pageNum = pageNum;
    }
}
