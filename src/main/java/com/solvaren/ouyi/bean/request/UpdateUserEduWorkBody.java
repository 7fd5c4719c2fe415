/*
 * Wraps education and work details in a nested memberOtherInfo object beside a private memberId.
 * That memberId is set from SPManager.getUid() by field initialization and has no setter, so it
 * keeps the value read at construction. memberOtherInfo stays null until the caller assigns one.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateUserEduWorkBody {

    /**
     * memberId : 32
     * memberOtherInfo : {"major":"AAAAA","dicMasterLanguage":"BBBB","occupation":"AAAAA","graduationSchool":"AAA","dicWorkStatus":8,"dicCompanyNature":9,"dicCompanyIndustry":7}
     */

    private int memberId= SPManager.getUid();
    public MemberOtherInfoBean memberOtherInfo;



    /**
     * This class is static and nested, so it can be built on its own and then assigned to
     * memberOtherInfo. Four of its fields are strings and the three work codes are ints.
     */
    public static class MemberOtherInfoBean {
        /**
         * major : AAAAA
         * dicMasterLanguage : BBBB
         * occupation : AAAAA
         * graduationSchool : AAA
         * dicWorkStatus : 8
         * dicCompanyNature : 9
         * dicCompanyIndustry : 7
         */

        public String major;
        public String dicMasterLanguage;
        public String occupation;
        public String graduationSchool;
        public int dicWorkStatus;
        public int dicCompanyNature;
        public int dicCompanyIndustry;

    }
}
