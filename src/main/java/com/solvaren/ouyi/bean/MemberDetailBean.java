/*
 * Holds one member's detail record as plain data, split into four sections held by reference:
 * identity and vehicle data, basic profile, mate-selection preferences and other personal and
 * family data. Two of the sections also carry lists of small element beans, hobbies and dating-way
 * and language entries. Most values come as a pair of an int code and a display-name string. No
 * method computes, validates or converts anything: each setter assigns its argument and each
 * getter returns the stored value, so keeping codes, names and list forms consistent is left to
 * the code that fills the bean. An unset string or list reads as null and an unset int reads as 0.
 */
package com.solvaren.ouyi.bean;

import java.util.List;

/**
 * A fresh instance has null in all four section fields, because no constructor or initializer
 * creates them. A reader has to null-check a section before reaching into it, for example
 * getBasicInfo().getHobbyList().
 */
public class MemberDetailBean {

    /**
     * Stored by reference. The same MemberInfoBean object can be attached to several details, and
     * a change made through one detail is then seen by all of them.
     */
    private MemberInfoBean memberInfo;
    private BasicInfoBean basicInfo;
    private MemberMateSelectionInfoBean memberMateSelectionInfo;
    private MemberOtherInfoBean memberOtherInfo;

    /**
     * Returns the stored object itself, not a copy. Setting a field on the returned bean changes
     * this detail's data directly.
     */
    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    /**
     * Replaces the section with no checks. Passing null clears it, and later readers then meet the
     * null case described above.
     */
    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
    }

    public BasicInfoBean getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoBean basicInfo) {
        this.basicInfo = basicInfo;
    }

    public MemberMateSelectionInfoBean getMemberMateSelectionInfo() {
        return memberMateSelectionInfo;
    }

    public void setMemberMateSelectionInfo(MemberMateSelectionInfoBean memberMateSelectionInfo) {
        this.memberMateSelectionInfo = memberMateSelectionInfo;
    }

    public MemberOtherInfoBean getMemberOtherInfo() {
        return memberOtherInfo;
    }

    public void setMemberOtherInfo(MemberOtherInfoBean memberOtherInfo) {
        this.memberOtherInfo = memberOtherInfo;
    }

    /**
     * Unlike the other nested beans, the fields here are public, and accessors are offered as
     * well. A write through either path lands on the same field, so direct assignment skips
     * nothing but the setter call itself.
     */
    public static class MemberInfoBean {
        /**
         * isRealName : 1
         * dicCarBrand : 1
         * dicCarBrandName : 宝马
         * dicCarModel : 1
         * dicCarModelName : 740Li
         * dicCarType : 0
         * dicCarTypeName :
         */

        public int isRealName;
        /**
         * phone, headPortrait, realName and idCard do not appear in the sample keys above. When
         * they are never set they read as null, so callers that format or compare them need a null
         * guard.
         */
        public String phone;
        public String headPortrait;
        public String realName;
        public String idCard;
        /**
         * Each dic code here has a matching Name string. The two setters are independent, so a new
         * code with an old name leaves the pair out of step unless both are set.
         */
        public int dicCarBrand;
        public String dicCarBrandName;
        public int dicCarModel;
        public String dicCarModelName;
        /**
         * In the sample this code is 0 and its name is empty. 0 is also what an unset int holds,
         * so from this field alone a stored 0 cannot be told apart from a value that was never
         * assigned.
         */
        public int dicCarType;
        public String dicCarTypeName;
        /**
         * The image-field strings from travelLicenseFront down to idCardFront are kept as given,
         * with no format check. Their content and encoding are whatever the producer supplied.
         */
        public String travelLicenseFront;
        public String drivingLicenseFront;
        public String idCardBack;
        public String idCardFront;

        /**
         * Returns an int, not a boolean, and setIsRealName accepts any int. Code that tests this
         * flag decides for itself which values count as set. The sample shows 1.
         */
        public int getIsRealName() {
            return isRealName;
        }

        public void setIsRealName(int isRealName) {
            this.isRealName = isRealName;
        }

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

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        /**
         * These accessors sit in a different order from the field declarations. Order in the
         * source has no effect on behavior, so they can be moved freely.
         */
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

        /**
         * The brand, type and model accessors each touch only their own field. Changing
         * dicCarBrand does not reset dicCarModel or its name, even if the stored model no longer
         * fits the brand.
         */
        public int getDicCarBrand() {
            return dicCarBrand;
        }

        public void setDicCarBrand(int dicCarBrand) {
            this.dicCarBrand = dicCarBrand;
        }

        public String getDicCarBrandName() {
            return dicCarBrandName;
        }

        public void setDicCarBrandName(String dicCarBrandName) {
            this.dicCarBrandName = dicCarBrandName;
        }

        public int getDicCarType() {
            return dicCarType;
        }

        public void setDicCarType(int dicCarType) {
            this.dicCarType = dicCarType;
        }

        public String getDicCarTypeName() {
            return dicCarTypeName;
        }

        public void setDicCarTypeName(String dicCarTypeName) {
            this.dicCarTypeName = dicCarTypeName;
        }

        public int getDicCarModel() {
            return dicCarModel;
        }

        public void setDicCarModel(int dicCarModel) {
            this.dicCarModel = dicCarModel;
        }

        public String getDicCarModelName() {
            return dicCarModelName;
        }

        public void setDicCarModelName(String dicCarModelName) {
            this.dicCarModelName = dicCarModelName;
        }

        /**
         * These are plain pass-through accessors for the two image-field strings declared above.
         * They return null until set.
         */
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

    /**
     * Every field here is private and reachable only through the accessors, unlike MemberInfoBean.
     * Every key in the sample above has a field of the same name; nickname is the one field with
     * no sample key.
     */
    public static class BasicInfoBean {
        /**
         * memberBasicInfoId : 3
         * sex : 0
         * birthdayType : 1
         * birthdayTime : 2000-01-01
         * height : 0
         * dicEducation : 5
         * dicEducationName : 本科
         * dicMonthlyIncome : 11
         * dicMonthlyIncomeName : 30000-50000
         * dicMaritalStatus : 3
         * dicMaritalStatusName : 离婚
         * dicChildStatus : 3
         * dicChildStatusName : 1个（女）
         * dicHouseStatus : 1
         * dicHouseStatusName : 是
         * dicCarType : 3
         * dicHobby : 1,2,3
         * domicile : 510113
         * dicCarTypeName : 新能源
         * hobbyList : [{"hobbyId":1,"hobbyName":"看电影"},{"hobbyId":2,"hobbyName":"看小说"},{"hobbyId":3,"hobbyName":"足球"}]
         */

        private int memberBasicInfoId;
        /**
         * Stored as a bare int with no range check. Any value is accepted, and 0 is both the
         * sample value and the default.
         */
        private int sex;
        private int birthdayType;
        /**
         * The birthday is kept as text, for example 2000-01-01 in the sample, and is never parsed
         * here. A malformed date is stored as is, and birthdayType beside it is likewise an
         * unchecked int.
         */
        private String birthdayTime;
        /**
         * The sample shows 0 here. As with every int field, 0 is also the unset default, so a
         * reader cannot tell "no height given" from a stored 0.
         */
        private int height;
        /**
         * The education, income, marital, child and house fields each pair a code with a Name
         * string. Nothing links the two, so both must be written together.
         */
        private int dicEducation;
        private String dicEducationName;
        private int dicMonthlyIncome;
        private String dicMonthlyIncomeName;
        private int dicMaritalStatus;
        private String dicMaritalStatusName;
        private int dicChildStatus;
        private String dicChildStatusName;
        private int dicHouseStatus;
        private String dicHouseStatusName;
        /**
         * This dicCarType is a separate field from MemberInfoBean.dicCarType. In the samples one
         * holds 3 and the other 0, and setting one never updates the other.
         */
        private int dicCarType;
        /**
         * The selected hobbies appear twice: as this delimited string and as hobbyList. In the
         * sample, "1,2,3" lines up with list entries whose hobbyId is 1, 2 and 3, but no code here
         * builds one from the other.
         */
        private String dicHobby;
        /**
         * Kept as a String even though the sample value is all digits. It is stored and returned
         * exactly as text, with no numeric conversion.
         */
        private String domicile;
        /**
         * This field has no key in the sample above, so it stays null unless the producer or a
         * caller sets it explicitly.
         */
        private String nickname;
        private String dicCarTypeName;
        /**
         * Holds the list reference it was given, or null if none was set. Element order is
         * whatever the producer supplied.
         */
        private List<HobbyListBean> hobbyList;

        public int getMemberBasicInfoId() {
            return memberBasicInfoId;
        }

        public void setMemberBasicInfoId(int memberBasicInfoId) {
            this.memberBasicInfoId = memberBasicInfoId;
        }

        /**
         * Returns the raw delimited string. Splitting it and mapping the parts to names is left to
         * callers, and a null result means no string was stored.
         */
        public String getDicHobby() {
            return dicHobby;
        }

        public void setDicHobby(String dicHobby) {
            this.dicHobby = dicHobby;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getBirthdayType() {
            return birthdayType;
        }

        public void setBirthdayType(int birthdayType) {
            this.birthdayType = birthdayType;
        }

        public String getBirthdayTime() {
            return birthdayTime;
        }

        public void setBirthdayTime(String birthdayTime) {
            this.birthdayTime = birthdayTime;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getDicEducation() {
            return dicEducation;
        }

        public void setDicEducation(int dicEducation) {
            this.dicEducation = dicEducation;
        }

        public String getDicEducationName() {
            return dicEducationName;
        }

        public void setDicEducationName(String dicEducationName) {
            this.dicEducationName = dicEducationName;
        }

        public int getDicMonthlyIncome() {
            return dicMonthlyIncome;
        }

        public void setDicMonthlyIncome(int dicMonthlyIncome) {
            this.dicMonthlyIncome = dicMonthlyIncome;
        }

        public String getDicMonthlyIncomeName() {
            return dicMonthlyIncomeName;
        }

        public void setDicMonthlyIncomeName(String dicMonthlyIncomeName) {
            this.dicMonthlyIncomeName = dicMonthlyIncomeName;
        }

        public String getDomicile() {
            return domicile;
        }

        public void setDomicile(String domicile) {
            this.domicile = domicile;
        }

        public int getDicMaritalStatus() {
            return dicMaritalStatus;
        }

        public void setDicMaritalStatus(int dicMaritalStatus) {
            this.dicMaritalStatus = dicMaritalStatus;
        }

        public String getDicMaritalStatusName() {
            return dicMaritalStatusName;
        }

        public void setDicMaritalStatusName(String dicMaritalStatusName) {
            this.dicMaritalStatusName = dicMaritalStatusName;
        }

        public int getDicChildStatus() {
            return dicChildStatus;
        }

        public void setDicChildStatus(int dicChildStatus) {
            this.dicChildStatus = dicChildStatus;
        }

        public String getDicChildStatusName() {
            return dicChildStatusName;
        }

        public void setDicChildStatusName(String dicChildStatusName) {
            this.dicChildStatusName = dicChildStatusName;
        }

        public int getDicHouseStatus() {
            return dicHouseStatus;
        }

        public void setDicHouseStatus(int dicHouseStatus) {
            this.dicHouseStatus = dicHouseStatus;
        }

        public String getDicHouseStatusName() {
            return dicHouseStatusName;
        }

        public void setDicHouseStatusName(String dicHouseStatusName) {
            this.dicHouseStatusName = dicHouseStatusName;
        }

        public int getDicCarType() {
            return dicCarType;
        }

        public void setDicCarType(int dicCarType) {
            this.dicCarType = dicCarType;
        }

        public String getDicCarTypeName() {
            return dicCarTypeName;
        }

        public void setDicCarTypeName(String dicCarTypeName) {
            this.dicCarTypeName = dicCarTypeName;
        }

        /**
         * Returns the stored list itself. A caller that adds or removes elements changes this
         * bean's hobbies, and null must be handled when the list was never set.
         */
        public List<HobbyListBean> getHobbyList() {
            return hobbyList;
        }

        /**
         * Stores the caller's list without copying it. Later changes the caller makes to that list
         * show up through getHobbyList.
         */
        public void setHobbyList(List<HobbyListBean> hobbyList) {
            this.hobbyList = hobbyList;
        }
    }

    /**
     * One element of hobbyList: a numeric id plus its display name, both unchecked. Equality is
     * Object identity, since equals is not overridden.
     */
    public static class HobbyListBean {
        /**
         * hobbyId : 1
         * hobbyName : 看电影
         */

        private int hobbyId;
        /**
         * The display text for hobbyId. It reads as null when the element was built without a
         * name.
         */
        private String hobbyName;

        public int getHobbyId() {
            return hobbyId;
        }

        public void setHobbyId(int hobbyId) {
            this.hobbyId = hobbyId;
        }

        public String getHobbyName() {
            return hobbyName;
        }

        public void setHobbyName(String hobbyName) {
            this.hobbyName = hobbyName;
        }
    }

    /**
     * Uses several of the same code and name fields as BasicInfoBean: education, income, marital,
     * child and house status. The two classes share no base type, so a field added to one must be
     * added to the other by hand.
     */
    public static class MemberMateSelectionInfoBean {
        /**
         * dicAgeRange : 0
         * dicAgeRangeName :
         * dicHeightRange : 0
         * dicHeightRangeName :
         * dicEducation : 6
         * dicEducationName : 硕士
         * dicMonthlyIncome : 8
         * dicMonthlyIncomeName : 10000-15000
         * dicMaritalStatus : 0
         * dicMaritalStatusName :
         * dicChildStatus : 0
         * dicChildStatusName :
         * dicHouseStatus : 0
         * dicHouseStatusName :
         */

        private int dicAgeRange;
        /**
         * The empty name with a code of 0 in the sample shows that an empty string, not null, can
         * stand for no selection. Readers should handle both.
         */
        private String dicAgeRangeName;
        /**
         * The height range is stored as a single code, not as two bounds. Turning it into actual
         * limits happens outside this class.
         */
        private int dicHeightRange;
        private String dicHeightRangeName;
        private int dicEducation;
        private String dicEducationName;
        private int dicMonthlyIncome;
        private String dicMonthlyIncomeName;
        private int dicMaritalStatus;
        private String dicMaritalStatusName;
        private int dicChildStatus;
        private String dicChildStatusName;
        /**
         * Its matching dicHouseStatusName is declared at the very end of the class. Java field
         * scope covers the whole class body, so the accessors above work regardless of that
         * position.
         */
        private int dicHouseStatus;
        /**
         * Not among the sample keys. Like the BasicInfoBean field of the same name, it is kept as
         * text and is null until set.
         */
        private String domicile;

        /**
         * The code accessors come first, and the Name accessors follow in a second group. Each
         * touches only its own field.
         */
        public int getDicAgeRange() {
            return dicAgeRange;
        }

        public void setDicAgeRange(int dicAgeRange) {
            this.dicAgeRange = dicAgeRange;
        }

        public int getDicHeightRange() {
            return dicHeightRange;
        }

        public void setDicHeightRange(int dicHeightRange) {
            this.dicHeightRange = dicHeightRange;
        }

        public int getDicEducation() {
            return dicEducation;
        }

        public void setDicEducation(int dicEducation) {
            this.dicEducation = dicEducation;
        }

        public int getDicMonthlyIncome() {
            return dicMonthlyIncome;
        }

        public void setDicMonthlyIncome(int dicMonthlyIncome) {
            this.dicMonthlyIncome = dicMonthlyIncome;
        }

        public int getDicMaritalStatus() {
            return dicMaritalStatus;
        }

        public void setDicMaritalStatus(int dicMaritalStatus) {
            this.dicMaritalStatus = dicMaritalStatus;
        }

        public int getDicChildStatus() {
            return dicChildStatus;
        }

        public void setDicChildStatus(int dicChildStatus) {
            this.dicChildStatus = dicChildStatus;
        }

        public int getDicHouseStatus() {
            return dicHouseStatus;
        }

        public void setDicHouseStatus(int dicHouseStatus) {
            this.dicHouseStatus = dicHouseStatus;
        }

        /**
         * These return the display names as stored. An empty string from the sample and a null
         * from an unset field are both possible results.
         */
        public String getDicAgeRangeName() {
            return dicAgeRangeName;
        }

        public void setDicAgeRangeName(String dicAgeRangeName) {
            this.dicAgeRangeName = dicAgeRangeName;
        }

        public String getDicHeightRangeName() {
            return dicHeightRangeName;
        }

        public void setDicHeightRangeName(String dicHeightRangeName) {
            this.dicHeightRangeName = dicHeightRangeName;
        }

        public String getDicEducationName() {
            return dicEducationName;
        }

        public void setDicEducationName(String dicEducationName) {
            this.dicEducationName = dicEducationName;
        }

        public String getDicMonthlyIncomeName() {
            return dicMonthlyIncomeName;
        }

        public void setDicMonthlyIncomeName(String dicMonthlyIncomeName) {
            this.dicMonthlyIncomeName = dicMonthlyIncomeName;
        }

        public String getDicMaritalStatusName() {
            return dicMaritalStatusName;
        }

        public void setDicMaritalStatusName(String dicMaritalStatusName) {
            this.dicMaritalStatusName = dicMaritalStatusName;
        }

        public String getDicChildStatusName() {
            return dicChildStatusName;
        }

        public void setDicChildStatusName(String dicChildStatusName) {
            this.dicChildStatusName = dicChildStatusName;
        }

        /**
         * Reads the dicHouseStatusName field declared below. It returns null if nothing has set
         * it.
         */
        public String getDicHouseStatusName() {
            return dicHouseStatusName;
        }

        public void setDicHouseStatusName(String dicHouseStatusName) {
            this.dicHouseStatusName = dicHouseStatusName;
        }


        /**
         * Plain pass-through for the domicile string of this section. It is independent of
         * BasicInfoBean.domicile.
         */
        public String getDomicile() {
            return domicile;
        }

        public void setDomicile(String domicile) {
            this.domicile = domicile;
        }

        /**
         * Declared after all the methods. It behaves like any other private field, with
         * getDicHouseStatusName and setDicHouseStatusName above as its only access.
         */
        private String dicHouseStatusName;
    }

    /**
     * The largest section. Most entries are again code and Name pairs, plus free-text strings, two
     * delimited strings and two element lists. All fields are private, and each accessor is a
     * straight read or write.
     */
    public static class MemberOtherInfoBean {
        /**
         * dicFatherWork : 1
         * dicFatherWorkName : 公务员
         * dicMotherWork : 1
         * dicMotherWorkName : 教师
         * hometown : 四川成都
         * registeredResidence : 四川成都
         * nation : 1
         * nationName : 汉族
         * zodiac : 1
         * zodiacName :
         * constellation : 1
         * constellationName :
         * bloodType : 1
         * bloodTypeName :
         * religiousBelief : 2
         * religiousBeliefName :
         * isDrinkName : 不喝
         * isSmokeName : 不抽
         * parentMedicalInsuranceName : 不要
         * dicShape : 2
         * dicShapeName : 平胸
         * weight : 60
         * appearanceFraction : 11
         * isDrink : 1
         * isSmoke : 1
         * dicLifeAndRest : 1
         * graduationSchool : 华中科技大学
         * dicLifeAndRestName : 夜猫子
         * major : 软件工程
         * occupation : 软件工程师
         * dicCompanyNature : 1
         * dicCompanyIndustry : 1
         * dicWorkStatus : 1
         * dicCompanyNatureName : 外商独资
         * dicCompanyIndustryName : IT/通信/电子产品制造
         * dicWorkStatusName : 待业
         * dicMasterLanguage : ;2;3
         * dicFamilyRank : 1
         * dicParentStatus : 2
         * dicParentEconomy : 3
         * dicFamilyRankName : 第三个
         * dicParentStatusName : 父母离异
         * dicParentEconomyName : 富裕
         * parentMedicalInsurance : 0
         * dicMarryTime : 4
         * dicMarryTimeName : 4-5年
         * dicDatingWay : 121
         * dicWantValue : 1
         * dicWantValueName : 性格
         * dicWeddingForm : 1
         * dicWeddingFormName : 传统婚礼
         * dicDatingWayList : [{"dicDatingWay":1,"dicDatingWayName":"男方家"},{"dicDatingWay":2,"dicDatingWayName":" 女方家"}]
         * masterLanguageList : [{"dicMasterLanguageId":1,"dicMasterLanguageName":"普通话"},{"dicMasterLanguageId":2,"dicMasterLanguageName":"四川话"},{"dicMasterLanguageId":3,"dicMasterLanguageName":"英语"}]
         */

        private int dicFatherWork;
        /**
         * The father-work and mother-work codes each keep their own name string. Neither setter
         * updates the other field of its pair.
         */
        private String dicFatherWorkName;
        private int dicMotherWork;
        private String dicMotherWorkName;
        /**
         * Free text, not codes. The sample gives both fields the same value, but they are stored
         * separately and may differ.
         */
        private String hometown;
        private String registeredResidence;
        /**
         * The nation, zodiac, constellation, blood-type and religious-belief fields each pair a
         * code with a name. The sample has non-zero codes with empty names, so a set code does not
         * guarantee a non-empty name.
         */
        private int nation;
        private String nationName;
        private int zodiac;
        private String zodiacName;
        private int constellation;
        private String constellationName;
        private int bloodType;
        private String bloodTypeName;
        private int religiousBelief;
        private String religiousBeliefName;
        /**
         * The display names for the drink, smoke and parent-insurance answers are declared before
         * their int codes. Declaration order has no effect.
         */
        private String isDrinkName;
        private String isSmokeName;
        private String parentMedicalInsuranceName;
        private int dicShape;
        private String dicShapeName;
        /**
         * A bare int with no unit or range defined here. The sample holds 60.
         */
        private int weight;
        /**
         * A plain int score with no bounds enforced. The sample holds 11.
         */
        private int appearanceFraction;
        /**
         * isDrink and isSmoke are int codes, not booleans. The sample sets both to 1, and any int
         * is accepted.
         */
        private int isDrink;
        private int isSmoke;
        private int dicLifeAndRest;
        /**
         * Free-text fields: graduation school, major and occupation are strings kept exactly as
         * supplied.
         */
        private String graduationSchool;
        private String dicLifeAndRestName;
        private String major;
        private String occupation;
        private int dicCompanyNature;
        private int dicCompanyIndustry;
        private int dicWorkStatus;
        private String dicCompanyNatureName;
        private String dicCompanyIndustryName;
        private String dicWorkStatusName;
        /**
         * The languages appear twice: as this delimited string and as masterLanguageList. Nothing
         * here splits the string or keeps the two forms in agreement.
         */
        private String dicMasterLanguage;
        private int dicFamilyRank;
        private int dicParentStatus;
        private int dicParentEconomy;
        private String dicFamilyRankName;
        private String dicParentStatusName;
        private String dicParentEconomyName;
        /**
         * The sample pairs a code of 0 here with a non-empty name. So 0 can be a real selected
         * code, and readers cannot treat 0 as "absent" for every field.
         */
        private int parentMedicalInsurance;
        private int dicMarryTime;
        private String dicMarryTimeName;
        /**
         * A String here, while DicDatingWayListBean.dicDatingWay is an int. The sample value 121
         * is kept as text, and no code relates it to the list entries.
         */
        private String dicDatingWay;
        private int dicWantValue;
        private String dicWantValueName;
        private int dicWeddingForm;
        private String dicWeddingFormName;
        /**
         * The dating-way list and the language list below are held by reference, and are null
         * until set.
         */
        private List<DicDatingWayListBean> dicDatingWayList;
        private List<MasterLanguageListBean> masterLanguageList;

        /**
         * Returns the live list. Edits made through the returned reference change this bean's
         * state.
         */
        public List<DicDatingWayListBean> getDicDatingWayList() {
            return dicDatingWayList;
        }

        public void setDicDatingWayList(List<DicDatingWayListBean> dicDatingWayList) {
            this.dicDatingWayList = dicDatingWayList;
        }

        public int getDicFatherWork() {
            return dicFatherWork;
        }

        public void setDicFatherWork(int dicFatherWork) {
            this.dicFatherWork = dicFatherWork;
        }

        public String getDicFatherWorkName() {
            return dicFatherWorkName;
        }

        public void setDicFatherWorkName(String dicFatherWorkName) {
            this.dicFatherWorkName = dicFatherWorkName;
        }

        public int getDicMotherWork() {
            return dicMotherWork;
        }

        public void setDicMotherWork(int dicMotherWork) {
            this.dicMotherWork = dicMotherWork;
        }

        public String getDicMotherWorkName() {
            return dicMotherWorkName;
        }

        public void setDicMotherWorkName(String dicMotherWorkName) {
            this.dicMotherWorkName = dicMotherWorkName;
        }

        public String getHometown() {
            return hometown;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public String getRegisteredResidence() {
            return registeredResidence;
        }

        public void setRegisteredResidence(String registeredResidence) {
            this.registeredResidence = registeredResidence;
        }

        public int getNation() {
            return nation;
        }

        public void setNation(int nation) {
            this.nation = nation;
        }

        public String getNationName() {
            return nationName;
        }

        public void setNationName(String nationName) {
            this.nationName = nationName;
        }

        public int getZodiac() {
            return zodiac;
        }

        public void setZodiac(int zodiac) {
            this.zodiac = zodiac;
        }

        public String getZodiacName() {
            return zodiacName;
        }

        public void setZodiacName(String zodiacName) {
            this.zodiacName = zodiacName;
        }

        public int getConstellation() {
            return constellation;
        }

        public void setConstellation(int constellation) {
            this.constellation = constellation;
        }

        public String getConstellationName() {
            return constellationName;
        }

        public void setConstellationName(String constellationName) {
            this.constellationName = constellationName;
        }

        public int getBloodType() {
            return bloodType;
        }

        public void setBloodType(int bloodType) {
            this.bloodType = bloodType;
        }

        public String getBloodTypeName() {
            return bloodTypeName;
        }

        public void setBloodTypeName(String bloodTypeName) {
            this.bloodTypeName = bloodTypeName;
        }

        public int getReligiousBelief() {
            return religiousBelief;
        }

        public void setReligiousBelief(int religiousBelief) {
            this.religiousBelief = religiousBelief;
        }

        public String getReligiousBeliefName() {
            return religiousBeliefName;
        }

        public void setReligiousBeliefName(String religiousBeliefName) {
            this.religiousBeliefName = religiousBeliefName;
        }

        public String getIsDrinkName() {
            return isDrinkName;
        }

        public void setIsDrinkName(String isDrinkName) {
            this.isDrinkName = isDrinkName;
        }

        public String getIsSmokeName() {
            return isSmokeName;
        }

        public void setIsSmokeName(String isSmokeName) {
            this.isSmokeName = isSmokeName;
        }

        public String getParentMedicalInsuranceName() {
            return parentMedicalInsuranceName;
        }

        public void setParentMedicalInsuranceName(String parentMedicalInsuranceName) {
            this.parentMedicalInsuranceName = parentMedicalInsuranceName;
        }

        public int getDicShape() {
            return dicShape;
        }

        public void setDicShape(int dicShape) {
            this.dicShape = dicShape;
        }

        public String getDicShapeName() {
            return dicShapeName;
        }

        public void setDicShapeName(String dicShapeName) {
            this.dicShapeName = dicShapeName;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getAppearanceFraction() {
            return appearanceFraction;
        }

        public void setAppearanceFraction(int appearanceFraction) {
            this.appearanceFraction = appearanceFraction;
        }

        public int getIsDrink() {
            return isDrink;
        }

        public void setIsDrink(int isDrink) {
            this.isDrink = isDrink;
        }

        public int getIsSmoke() {
            return isSmoke;
        }

        public void setIsSmoke(int isSmoke) {
            this.isSmoke = isSmoke;
        }

        public int getDicLifeAndRest() {
            return dicLifeAndRest;
        }

        public void setDicLifeAndRest(int dicLifeAndRest) {
            this.dicLifeAndRest = dicLifeAndRest;
        }

        public String getGraduationSchool() {
            return graduationSchool;
        }

        public void setGraduationSchool(String graduationSchool) {
            this.graduationSchool = graduationSchool;
        }

        public String getDicLifeAndRestName() {
            return dicLifeAndRestName;
        }

        public void setDicLifeAndRestName(String dicLifeAndRestName) {
            this.dicLifeAndRestName = dicLifeAndRestName;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public int getDicCompanyNature() {
            return dicCompanyNature;
        }

        public void setDicCompanyNature(int dicCompanyNature) {
            this.dicCompanyNature = dicCompanyNature;
        }

        public int getDicCompanyIndustry() {
            return dicCompanyIndustry;
        }

        public void setDicCompanyIndustry(int dicCompanyIndustry) {
            this.dicCompanyIndustry = dicCompanyIndustry;
        }

        public int getDicWorkStatus() {
            return dicWorkStatus;
        }

        public void setDicWorkStatus(int dicWorkStatus) {
            this.dicWorkStatus = dicWorkStatus;
        }

        public String getDicCompanyNatureName() {
            return dicCompanyNatureName;
        }

        public void setDicCompanyNatureName(String dicCompanyNatureName) {
            this.dicCompanyNatureName = dicCompanyNatureName;
        }

        public String getDicCompanyIndustryName() {
            return dicCompanyIndustryName;
        }

        public void setDicCompanyIndustryName(String dicCompanyIndustryName) {
            this.dicCompanyIndustryName = dicCompanyIndustryName;
        }

        public String getDicWorkStatusName() {
            return dicWorkStatusName;
        }

        public void setDicWorkStatusName(String dicWorkStatusName) {
            this.dicWorkStatusName = dicWorkStatusName;
        }

        public String getDicMasterLanguage() {
            return dicMasterLanguage;
        }

        public void setDicMasterLanguage(String dicMasterLanguage) {
            this.dicMasterLanguage = dicMasterLanguage;
        }

        public int getDicFamilyRank() {
            return dicFamilyRank;
        }

        public void setDicFamilyRank(int dicFamilyRank) {
            this.dicFamilyRank = dicFamilyRank;
        }

        public int getDicParentStatus() {
            return dicParentStatus;
        }

        public void setDicParentStatus(int dicParentStatus) {
            this.dicParentStatus = dicParentStatus;
        }

        public int getDicParentEconomy() {
            return dicParentEconomy;
        }

        public void setDicParentEconomy(int dicParentEconomy) {
            this.dicParentEconomy = dicParentEconomy;
        }

        public String getDicFamilyRankName() {
            return dicFamilyRankName;
        }

        public void setDicFamilyRankName(String dicFamilyRankName) {
            this.dicFamilyRankName = dicFamilyRankName;
        }

        public String getDicParentStatusName() {
            return dicParentStatusName;
        }

        public void setDicParentStatusName(String dicParentStatusName) {
            this.dicParentStatusName = dicParentStatusName;
        }

        public String getDicParentEconomyName() {
            return dicParentEconomyName;
        }

        public void setDicParentEconomyName(String dicParentEconomyName) {
            this.dicParentEconomyName = dicParentEconomyName;
        }

        public int getParentMedicalInsurance() {
            return parentMedicalInsurance;
        }

        public void setParentMedicalInsurance(int parentMedicalInsurance) {
            this.parentMedicalInsurance = parentMedicalInsurance;
        }

        public int getDicMarryTime() {
            return dicMarryTime;
        }

        public void setDicMarryTime(int dicMarryTime) {
            this.dicMarryTime = dicMarryTime;
        }

        public String getDicMarryTimeName() {
            return dicMarryTimeName;
        }

        public void setDicMarryTimeName(String dicMarryTimeName) {
            this.dicMarryTimeName = dicMarryTimeName;
        }

        /**
         * Returns the text form. Callers that need numeric values must parse it themselves, and
         * must handle null.
         */
        public String getDicDatingWay() {
            return dicDatingWay;
        }

        public void setDicDatingWay(String dicDatingWay) {
            this.dicDatingWay = dicDatingWay;
        }

        public int getDicWantValue() {
            return dicWantValue;
        }

        public void setDicWantValue(int dicWantValue) {
            this.dicWantValue = dicWantValue;
        }

        public String getDicWantValueName() {
            return dicWantValueName;
        }

        public void setDicWantValueName(String dicWantValueName) {
            this.dicWantValueName = dicWantValueName;
        }

        public int getDicWeddingForm() {
            return dicWeddingForm;
        }

        public void setDicWeddingForm(int dicWeddingForm) {
            this.dicWeddingForm = dicWeddingForm;
        }

        public String getDicWeddingFormName() {
            return dicWeddingFormName;
        }

        public void setDicWeddingFormName(String dicWeddingFormName) {
            this.dicWeddingFormName = dicWeddingFormName;
        }

        /**
         * Returns the stored language list or null. The order of its elements is not guaranteed to
         * match the order in dicMasterLanguage.
         */
        public List<MasterLanguageListBean> getMasterLanguageList() {
            return masterLanguageList;
        }

        public void setMasterLanguageList(List<MasterLanguageListBean> masterLanguageList) {
            this.masterLanguageList = masterLanguageList;
        }
    }

    /**
     * One element of dicDatingWayList. Its int dicDatingWay has the same name as the String field
     * in MemberOtherInfoBean, so code copying between them needs a conversion.
     */
    public static class DicDatingWayListBean {
        /**
         * dicDatingWay : 1
         * dicDatingWayName : 男方家
         */

        private int dicDatingWay;
        /**
         * The display text for the dating-way code. It is not trimmed or checked, so surrounding
         * whitespace is kept as supplied.
         */
        private String dicDatingWayName;

        /**
         * Returns the element's int code, which is 0 if it was never set.
         */
        public int getDicDatingWay() {
            return dicDatingWay;
        }

        public void setDicDatingWay(int dicDatingWay) {
            this.dicDatingWay = dicDatingWay;
        }

        public String getDicDatingWayName() {
            return dicDatingWayName;
        }

        public void setDicDatingWayName(String dicDatingWayName) {
            this.dicDatingWayName = dicDatingWayName;
        }
    }

    /**
     * One element of masterLanguageList. Its id field carries an Id suffix, unlike
     * DicDatingWayListBean, so the two element types cannot share accessor code by name.
     */
    public static class MasterLanguageListBean {
        /**
         * dicMasterLanguageId : 1
         * dicMasterLanguageName : 普通话
         */

        private int dicMasterLanguageId;
        /**
         * The display name for dicMasterLanguageId. It is null until set.
         */
        private String dicMasterLanguageName;

        /**
         * Returns the numeric id. It is never checked against the ids inside
         * MemberOtherInfoBean.dicMasterLanguage.
         */
        public int getDicMasterLanguageId() {
            return dicMasterLanguageId;
        }

        public void setDicMasterLanguageId(int dicMasterLanguageId) {
            this.dicMasterLanguageId = dicMasterLanguageId;
        }

        /**
         * Returns the stored name unchanged, or null when it was never set.
         */
        public String getDicMasterLanguageName() {
            return dicMasterLanguageName;
        }

        public void setDicMasterLanguageName(String dicMasterLanguageName) {
            this.dicMasterLanguageName = dicMasterLanguageName;
        }
    }
}
