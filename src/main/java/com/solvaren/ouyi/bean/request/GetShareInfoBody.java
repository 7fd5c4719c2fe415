/*
 * Carries a memberId, a basicId and a type code. One constructor fills both ids from SPManager
 * when the object is built; the other takes all three ids from the caller.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class GetShareInfoBody {

    /**
     * memberId 邀请的用户id
     * basicId 注册ID
     * type 推荐类型
     */

    public int memberId, basicId, type;

    public GetShareInfoBody(int type) {
        this.type = type;
        memberId = SPManager.getUid();
        basicId = SPManager.getOuYiId();
    }

    public GetShareInfoBody(int memberId, int basicId, int type) {
        this.memberId = memberId;
        this.basicId = basicId;
        this.type = type;
    }
}
