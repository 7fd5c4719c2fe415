/*
 * Carries a member's profile details for an update request, pairing memberId, taken at
 * construction, with a nested memberOtherInfo whose fields are mostly int codes plus two free-text
 * strings for residence and hometown.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateUserSmallFilesBody {
    /**
     * memberId : 0
     * memberOtherInfo : {"appearanceFraction":0,"bloodType":0,"constellation":0,"dicLifeAndRest":0,"dicShape":0,"hometown":"string","isDrink":0,"isSmoke":0,"nation":0,"registeredResidence":"string","religiousBelief":0,"weight":0,"zodiac":0}
     */
    private int memberId;
    /**
     * Stays null until the caller assigns one; the constructor sets only memberId.
     */
    public MemberOtherInfoBean memberOtherInfo;

    public UpdateUserSmallFilesBody() {
        // Taken once when the body is built, so callers need not set the id themselves.
        this.memberId = SPManager.getUid();
    }

    /**
     * Plain public fields; any field left unset keeps Java's default, 0 or null.
     */
    public static class MemberOtherInfoBean {
        /**
         * 民族
         */
        public int nation;

        /**
         * 户籍
         */
        public String registeredResidence;

        /**
         * 故乡
         */
        public String hometown;

        /**
         * 体型Id
         */
        public int dicShape;

        /**
         * 体重
         */
        public int weight;

        /**
         * 血型
         */
        public int bloodType;

        /**
         * 十二生肖
         */
        public int zodiac;

        /**
         * 星座
         */
        public int constellation;

        /**
         * 宗教信仰
         */
        public int religiousBelief;

        /**
         * 吸烟
         */
        public int isSmoke;

        /**
         * 喝酒
         */
        public int isDrink;

        /**
         * 生活作息
         */
        public int dicLifeAndRest;

        /**
         * 外在条件总评
         */
        public int appearanceFraction;
    }
}
