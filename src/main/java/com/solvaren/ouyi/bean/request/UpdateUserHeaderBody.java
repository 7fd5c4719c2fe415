/*
 * Wraps a headPortrait string in a nested memberInfo object. memberId is taken from
 * SPManager.getUid() when the body is created, and memberInfo is null until assigned.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateUserHeaderBody {

    /**
     * memberId : 32
     * memberInfo : {"headPortrait":"xxxx"}
     */

    private int memberId=SPManager.getUid();
    public MemberInfoBean memberInfo;

    public static class MemberInfoBean {
        /**
         * headPortrait : xxxx
         */

        public String headPortrait;


    }
}
