/*
 * Holds a member's dating and marriage plan for an update request: memberId is filled in at
 * construction and the caller assigns the nested memberOtherInfo.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateUserLovePlanningBody {
    /**
     * memberId : 0
     * memberOtherInfo : {"dicDatingWay":"string","dicMarryTime":0,"dicWantValue":0,"dicWeddingForm":0}
     */
    private int memberId;
    public MemberOtherInfoBean memberOtherInfo;

    public UpdateUserLovePlanningBody() {
        // Read once here, so the id in effect when the body is built is the one it carries.
        memberId = SPManager.getUid();
    }

    public static class MemberOtherInfoBean {
        /**
         * dicDatingWay : string//约会方式
         * dicMarryTime : 0// 什么时候结婚
         * dicWantValue : 0//要求
         * dicWeddingForm : 0//婚礼形式
         */

        public String dicDatingWay;
        public int dicMarryTime;
        public int dicWantValue;
        public int dicWeddingForm;
    }
}
