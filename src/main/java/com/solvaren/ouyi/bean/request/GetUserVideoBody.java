/*
 * Holds two member ids plus a limit and offset for paging. The constructor copies all four ints as
 * given, without range checks, so negative values pass through.
 */
package com.solvaren.ouyi.bean.request;

public class GetUserVideoBody {
    /**
     * memberId : 31
     * checkMemberId : 32
     * limit : 5
     * offset : 0
     */

    public int memberId, checkMemberId, limit, offset;

    public GetUserVideoBody(int memberId, int checkMemberId, int limit, int offset) {
        this.memberId = memberId;
        this.checkMemberId = checkMemberId;
        this.limit = limit;
        this.offset = offset;
    }
}
