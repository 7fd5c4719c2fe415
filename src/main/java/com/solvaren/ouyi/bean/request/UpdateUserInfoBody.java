/*
 * Groups profile updates into four nested sections, basicInfo, memberInfo, memberOtherInfo and
 * memberMateSelectionInfo, under a private memberId. That memberId is read from SPManager.getUid()
 * each time an instance is made. Every section is a static nested class with public fields, so a
 * caller builds only the sections it needs, and any section left unassigned stays null. Names such
 * as dicEducation, dicMaritalStatus, dicCarType and domicile appear in more than one section, and
 * setting one leaves its namesake in another section untouched.
 */
package com.solvaren.ouyi.bean.request;

import com.solvaren.ouyi.utils.SPManager;

public class UpdateUserInfoBody {
    /**
     * memberId : 20
     * basicInfo : {"sex":1,"nickname":"99999","birthdayType":"1","birthdayTime":"1987-06-08","height":165,"domicile":"470000","dicHobby":"1,2,3","dicCarType":2,"dicEducation":3,"dicMaritalStatus":5,"dicMonthlyIncome":2,"dicHouseStatus":6,"dicChildStatus":9}
     * memberMateSelectionInfo : {"dicMaritalStatus":3,"dicEducation":5,"dicMonthlyIncome":5,"dicHouseStatus":7,"dicChildStatus":5,"domicile":"650000","dicAgeRange":9,"dicHeightRange":3}
     */

    private int memberId = SPManager.getUid();
    public BasicInfoBean basicInfo;
    public MemberInfoBean memberInfo;
    public MemberOtherInfoBean memberOtherInfo;
    public MemberMateSelectionInfoBean memberMateSelectionInfo;

    /**
     * Holds basic profile values. sex, height and the dic-prefixed codes are ints, while
     * birthdayType, birthdayTime, domicile and dicHobby are strings, matching the quoted values in
     * the sample.
     */
    public static class BasicInfoBean {
        /**
         * sex : 1
         * nickname : 99999
         * birthdayType : 1
         * birthdayTime : 1987-06-08
         * height : 165
         * domicile : 470000
         * dicHobby : 1,2,3
         * dicCarType : 2
         * dicEducation : 3
         * dicMaritalStatus : 5
         * dicMonthlyIncome : 2
         * dicHouseStatus : 6
         * dicChildStatus : 9
         */

        public int sex;
        public String nickname;
        public String birthdayType;
        public String birthdayTime;
        public int height;
        public String domicile;
        /**
         * Holds several codes joined by commas in one string, the same form UpdateUserHobbyBody
         * uses.
         */
        public String dicHobby;
        public int dicCarType;
        public int dicEducation;
        public int dicMaritalStatus;
        public int dicMonthlyIncome;
        public int dicHouseStatus;
        public int dicChildStatus;
    }

    /**
     * Holds extended profile values, mostly as int codes. major, dicMasterLanguage, occupation,
     * graduationSchool, hometown, registeredResidence and dicDatingWay are strings. Unlike in
     * RequestUserBody, bloodType, constellation, zodiac, nation and religiousBelief are ints here.
     */
    public static class MemberOtherInfoBean {
        /**
         * major : 9
         * dicMasterLanguage : 6
         * occupation : 8
         * graduationSchool : 8
         * weight : 6
         * isSmoke : 4
         * isDrink : 5
         * dicLifeAndRest : 8
         * appearanceFraction : 6
         * bloodType : 5
         * constellation : 6
         * zodiac : 2
         * nation : 6
         * religiousBelief : 8
         * dicShape : 6
         * hometown : 6
         * registeredResidence : 8
         * dicFamilyRank : 4
         * parentMedicalInsurance : 5
         * dicParentEconomy : 9
         * dicParentStatus : 9
         * dicFatherWork : 0
         * dicMotherWork : 0
         * dicWorkStatus : 6
         * dicCompanyNature : 4
         * dicCompanyIndustry : 2
         * dicDatingWay : ttyuyi,opiopio,sfsafsaf
         * dicWeddingForm : 6
         * dicWantValue : 6
         */

        public String major;
        public String dicMasterLanguage;
        public String occupation;
        public String graduationSchool;
        public int weight;
        public int isSmoke;
        public int isDrink;
        public int dicLifeAndRest;
        public int appearanceFraction;
        public int bloodType;
        public int constellation;
        public int zodiac;
        public int nation;
        public int religiousBelief;
        public int dicShape;
        public String hometown;
        public String registeredResidence;
        public int dicFamilyRank;
        public int parentMedicalInsurance;
        public int dicParentEconomy;
        public int dicParentStatus;
        public int dicFatherWork;
        public int dicMotherWork;
        public int dicWorkStatus;
        public int dicCompanyNature;
        public int dicCompanyIndustry;
        /**
         * Holds a comma-joined list of values in one string, as the sample shows.
         */
        public String dicDatingWay;
        public int dicWeddingForm;
        /**
         * dicMarryTime is absent from the sample above and stays 0 unless assigned.
         */
        public int dicMarryTime;
        public int dicWantValue;
    }

    /**
     * Holds the same eight criteria as UpdateMateSelectionBody, without memberId, and domicile is
     * again the only string.
     */
    public static class MemberMateSelectionInfoBean {
        /**
         * dicMaritalStatus : 3
         * dicEducation : 5
         * dicMonthlyIncome : 5
         * dicHouseStatus : 7
         * dicChildStatus : 5
         * domicile : 650000
         * dicAgeRange : 9
         * dicHeightRange : 3
         */

        public int dicMaritalStatus;
        public int dicEducation;
        public int dicMonthlyIncome;
        public int dicHouseStatus;
        public int dicChildStatus;
        public String domicile;
        public int dicAgeRange;
        public int dicHeightRange;

    }

    /**
     * Holds account and identity values. Unlike the other sections, it also has getters and
     * setters, but they read and write the same public fields with no checks, so direct field
     * access and the accessors are interchangeable.
     */
    public static class MemberInfoBean {
        /**
         * dicCarBrand : 12
         * dicCarType : 12
         * dicCarModel : 12
         */

        public String phone;
        public String headPortrait;
        public String realName;
        public String idCard;
        public String idCardFront;
        public String idCardBack;
        public int dicCarBrand;
        /**
         * This field is separate from BasicInfoBean.dicCarType, so setting one leaves the other at
         * its own value.
         */
        public int dicCarType;
        public int dicCarModel;
        public String travelLicenseFront;
        public String drivingLicenseFront;

        /**
         * The accessor pairs below pass straight through to the public fields, and none of them
         * trims, validates or copies.
         */
        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * idCard is held as a String, so leading zeros or letters are kept exactly as entered.
         */
        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public int getDicCarBrand() {
            return dicCarBrand;
        }

        public void setDicCarBrand(int dicCarBrand) {
            this.dicCarBrand = dicCarBrand;
        }

        public int getDicCarType() {
            return dicCarType;
        }

        public void setDicCarType(int dicCarType) {
            this.dicCarType = dicCarType;
        }

        public int getDicCarModel() {
            return dicCarModel;
        }

        public void setDicCarModel(int dicCarModel) {
            this.dicCarModel = dicCarModel;
        }

        public String getTravelLicenseFront() {
            return travelLicenseFront;
        }

        public void setTravelLicenseFront(String travelLicenseFront) {
            this.travelLicenseFront = travelLicenseFront;
        }

        public String getDrivingLicenseFront() {
            return drivingLicenseFront;
        }

        public void setDrivingLicenseFront(String drivingLicenseFront) {
            this.drivingLicenseFront = drivingLicenseFront;
        }
    }
}
