/*
 * Holds a member id, limit and offset paging, and a cached media id that the constructor reads
 * from SPManager.getCacheMediaId(). The fields are package-private, so code outside this package
 * cannot change them after construction.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class GetHomeListBody {
    /**
     * 用户id
     */
    int memberId;

    /**
     * 每页结果数量
     */
    int limit;

    /**
     * 每页偏移量
     */
    int offset;

    /**
     * 缓存的媒体id
     */
    long cacheMediaId;

    public GetHomeListBody(int memberId, int limit, int offset) {
        this.memberId = memberId;
        this.limit = limit;
        this.offset = offset;
        cacheMediaId = SPManager.getCacheMediaId();
    }
}
