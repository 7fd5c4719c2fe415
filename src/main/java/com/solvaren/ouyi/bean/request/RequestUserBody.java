/*
 * Declares a wide set of private profile fields: nickname, birthday, sex, height, portrait and
 * identity strings, many dic-prefixed int codes, and several free-text strings. There is no
 * explicit constructor and no accessor, so every field starts at 0 or null.
 */
package com.solvaren.ouyi.bean.request;

public class RequestUserBody {
    /**
     * birthdayType : 1
     * birthdayTime : 1987-02-09
     * sex : 1
     * height : 172
     * headPortrait : sss
     * dicMaritalStatus : 666
     * dicEducation : 888
     * idCardFront : sss
     * idCardBack : xxx
     * dicCarBrand : 222
     * dicCarType : 333
     * dicCarModel : 555
     * dicMonthlyIncome : 444
     * dicHouseStatus : 4
     * dicChildStatus : 2
     * weight : 0
     * isSmoke : 0
     * isDrink : 0
     * dicLifeAndRest : 0
     * appearanceFraction : 0
     * bloodType : 0
     * constellation : 0
     * zodiac : 0
     * nation : 0
     * religiousBelief : 0
     * dicShape : 0
     * hometown : 0
     * registeredResidence : 0
     * dicFamilyRank : 0
     * parentMedicalInsurance : 0
     * dicParentEconomy : 0
     * dicParentStatus : 0
     * dicWeddingForm : 0
     * major : 0
     * dicMasterLanguage : 0
     * occupation : 0
     * graduationSchool : 0
     * dicWorkStatus : 0
     * dicCompanyNature : 0
     * dicCompanyIndustry : 0
     * dicHobby : 0
     * dicAgeRange : 0
     * dicHeightRange : 0
     * phone : 0
     */

    private String nickname;
    private String birthdayType;
    private String birthdayTime;
    private int sex;
    private int height;
    private String headPortrait;
    private String domicile;
    private int dicMaritalStatus;
    private int dicEducation;
    /**
     * idCard, realName and the front and back image fields are plain strings, and nothing here
     * checks their format.
     */
    private String idCard;
    private String idCardFront;
    private String idCardBack;
    private int dicCarBrand;
    private int dicCarType;
    private String realName;
    private String travelLicenseFront;
    private String drivingLicenseFront;
    private int dicCarModel;
    private int dicMonthlyIncome;
    private int dicHouseStatus;
    private int dicChildStatus;
    private int weight;
    private int isSmoke;
    private int isDrink;
    private int dicLifeAndRest;
    private int appearanceFraction;
    /**
     * bloodType, constellation, zodiac, nation and religiousBelief are Strings here but ints in
     * UpdateUserInfoBody.MemberOtherInfoBean, so values moved between the two need converting.
     */
    private String bloodType;
    private String constellation;
    private String zodiac;
    private int dicParentEconomy;
    private int parentMedicalInsurance;
    /**
     * dicDatingWay, dicMasterLanguage and dicHobby are strings, unlike most dic-prefixed fields.
     * The samples elsewhere show the first and last holding comma-joined lists.
     */
    private String dicDatingWay;
    private int dicWeddingForm;
    private String major;
    private String dicMasterLanguage;
    private String nation;
    private String religiousBelief;
    private int dicShape;
    private String hometown;
    private String registeredResidence;
    private int dicFamilyRank;
    private int dicParentStatus;
    private String occupation;
    private String graduationSchool;
    private int dicWorkStatus;
    private int dicCompanyNature;
    private int dicCompanyIndustry;
    private String dicHobby;
    private int dicAgeRange;
    private int dicHeightRange;
    private String phone;
    /**
     * dicMarryTime and dicWantValue are not in the sample above, and like the other ints they
     * default to 0.
     */
    private int dicMarryTime;
    private int dicWantValue;
}
