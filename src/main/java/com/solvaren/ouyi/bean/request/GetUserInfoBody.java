/*
 * Pairs a memberId with a checkMemberId as public ints, set once by the constructor and never
 * checked.
 */
package com.solvaren.ouyi.bean.request;

public class GetUserInfoBody {
    /**
     * memberId : 32
     * checkMemberId : 31
     */

    public int memberId;
    public int checkMemberId;

    public GetUserInfoBody(int memberId, int checkMemberId) {
        this.memberId = memberId;
        this.checkMemberId = checkMemberId;
    }
}
