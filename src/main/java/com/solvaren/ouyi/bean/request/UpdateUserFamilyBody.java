/*
 * Sends family details through a nested memberOtherInfo object beside a private memberId, which is
 * read from SPManager.getUid() at creation and has no setter. memberOtherInfo stays null until the
 * caller assigns one.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateUserFamilyBody {

    /**
     * memberId : 32
     * memberOtherInfo : {"dicFamilyRank":1,"parentMedicalInsurance":22,"dicParentEconomy":3,"dicParentStatus":3}
     */

    private int memberId = SPManager.getUid();
    public MemberOtherInfoBean memberOtherInfo;

    /**
     * All six fields are int codes. dicFatherWork and dicMotherWork are missing from the sample
     * and default to 0.
     */
    public static class MemberOtherInfoBean {
        /**
         * dicFamilyRank : 1
         * parentMedicalInsurance : 22
         * dicParentEconomy : 3
         * dicParentStatus : 3
         */

        public int dicFamilyRank;
        public int parentMedicalInsurance;
        public int dicParentEconomy;
        public int dicParentStatus;
        public int dicFatherWork;
        public int dicMotherWork;


    }
}
