/*
 * Pairs a memberId with a checkMemberId, both ints set once by the constructor without any check.
 */
package com.solvaren.ouyi.bean.request;

public class RemoveMyPullBlackBody {
    /**
     * memberId : 32
     * checkMemberId : 31
     */

    public int memberId;
    public int checkMemberId;

    public RemoveMyPullBlackBody(int memberId, int checkMemberId) {
        this.memberId = memberId;
        this.checkMemberId = checkMemberId;
    }
}
