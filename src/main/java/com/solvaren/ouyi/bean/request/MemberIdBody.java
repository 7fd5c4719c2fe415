/*
 * Wraps one memberId. The no-argument constructor takes it from SPManager.getUid(), and the other
 * constructor takes it from the caller.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class MemberIdBody {

    public int memberId;

    public MemberIdBody() {
        this.memberId = SPManager.getUid();
    }

    public MemberIdBody(int memberId) {
        this.memberId = memberId;
    }
}
