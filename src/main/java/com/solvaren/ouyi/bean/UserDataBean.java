/*
 * Holds a member's full profile as a tree of plain objects: a member id plus four nested groups of
 * fields. Each group is a static nested class with private fields and matching getters and
 * setters, and the outer class just stores references to the groups. No method validates, copies
 * or links values across groups. Two fields with the same name in different groups, such as the
 * two dicCarType fields, are independent, and whoever fills them must keep them in step.
 */
package com.solvaren.ouyi.bean;

public class UserDataBean {

    /**
     * memberId : 1
     * memberInfo : {"phone":"","headPortrait":"","realName":"","idCard":"","idCardFront":"","idCardBack":"","dicCarBrand":0,"dicCarType":0,"dicCarModel":0,"travelLicenseFront":"","drivingLicenseFront":""}
     * basicInfo : {"nickname":"","sex":0,"birthdayType":"","birthdayTime":"","height":0,"dicEducation":0,"dicMonthlyIncome":0,"domicile":"","dicMaritalStatus":0,"dicChildStatus":0,"dicHouseStatus":0,"dicCarType":0}
     * memberMateSelectionInfo : {"dicAgeRange":0,"dicHeightRange":0,"dicEducation":0,"dicMonthlyIncome":0,"dicMaritalStatus":0,"dicHouseStatus":0,"dicChildStatus":0,"domicile":""}
     * memberOtherInfo : {"hometown":"","registeredResidence":"","nation":"","zodiac":"","constellation":"","bloodType":"","dicShape":0,"weight":0,"appearanceFraction":0,"religiousBelief":"","isDrink":0,"isSmoke":0,"dicLifeAndRest":0,"graduationSchool":"","major":"","occupation":"","dicCompanyNature":0,"dicCompanyIndustry":0,"dicWorkStatus":0,"dicMasterLanguage":"","dicFamilyRank":0,"dicParentStatus":0,"dicParentEconomy":0,"parentMedicalInsurance":0,"dicMarryTime":0,"dicDatingWay":"","dicWantValue":0,"dicWeddingForm":0}
     */

    private int memberId;
    /**
     * Null until setMemberInfo runs, since no default group is created. Callers reading nested
     * values through getMemberInfo() must check for null first.
     */
    private MemberInfoBean memberInfo;
    /**
     * The same null rule holds for basicInfo, memberMateSelectionInfo and memberOtherInfo, and no
     * getter creates a group lazily.
     */
    private BasicInfoBean basicInfo;
    private MemberMateSelectionInfoBean memberMateSelectionInfo;
    private MemberOtherInfoBean memberOtherInfo;

    /**
     * memberId is a primitive, so an unset id reads as 0 rather than null and cannot be told apart
     * from an explicit 0.
     */
    public int getMemberId() {
        return memberId;
    }

    /**
     * The nested groups carry no member id of their own, so this field is the only value tying
     * them to a member.
     */
    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned object are seen by
     * every other holder of this UserDataBean.
     */
    public MemberInfoBean getMemberInfo() {
        return memberInfo;
    }

    /**
     * Replaces the whole group, and fields of the previous group are not merged into the new one.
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

    /**
     * Passing null clears the group, and later getMemberOtherInfo calls then return null.
     */
    public void setMemberOtherInfo(MemberOtherInfoBean memberOtherInfo) {
        this.memberOtherInfo = memberOtherInfo;
    }

    /**
     * First nested group: eight String fields and three int codes, none of them checked on set.
     */
    public static class MemberInfoBean {
        /**
         * phone :
         * headPortrait :
         * realName :
         * idCard :
         * idCardFront :
         * idCardBack :
         * dicCarBrand : 0
         * dicCarType : 0
         * dicCarModel : 0
         * travelLicenseFront :
         * drivingLicenseFront :
         */

        private String phone;
        private String headPortrait;
        private String realName;
        /**
         * Stored as a String rather than a number, so leading zeros or letters in the value are
         * kept exactly as given.
         */
        private String idCard;
        /**
         * idCardFront, idCardBack and the two license fields are Strings that are set and read as
         * given. This class does not load or check whatever they refer to.
         */
        private String idCardFront;
        private String idCardBack;
        /**
         * The three dic fields are int codes, and 0 is also what an unset code reads as. Any code
         * that treats 0 as "none" relies on that default.
         */
        private int dicCarBrand;
        private int dicCarType;
        private int dicCarModel;
        private String travelLicenseFront;
        private String drivingLicenseFront;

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

        /**
         * Returns the stored String unchanged, with no trimming or masking in this class.
         */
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

    /**
     * Second nested group: twelve fields matching the sample above, plus dicHobby, which the
     * sample does not list.
     */
    public static class BasicInfoBean {
        /**
         * nickname :
         * sex : 0
         * birthdayType :
         * birthdayTime :
         * height : 0
         * dicEducation : 0
         * dicMonthlyIncome : 0
         * domicile :
         * dicMaritalStatus : 0
         * dicChildStatus : 0
         * dicHouseStatus : 0
         * dicCarType : 0
         */

        private String nickname;
        /**
         * An int code with no range check, so setSex accepts any int.
         */
        private int sex;
        /**
         * birthdayType and birthdayTime are both free Strings. Nothing here parses birthdayTime or
         * ties it to birthdayType.
         */
        private String birthdayType;
        private String birthdayTime;
        /**
         * Holds whole numbers only, so a fractional value cannot be stored, and an unset height
         * reads as 0.
         */
        private int height;
        /**
         * dicEducation, dicMonthlyIncome, dicMaritalStatus, dicChildStatus, dicHouseStatus and
         * domicile share their names with fields in MemberMateSelectionInfoBean. Those fields
         * store separate values, so a change here is not mirrored there.
         */
        private int dicEducation;
        private int dicMonthlyIncome;
        private String domicile;
        private int dicMaritalStatus;
        private int dicChildStatus;
        private int dicHouseStatus;
        private int dicCarType;
        /**
         * Unlike the other dic fields in this group, this one is held as a String, so its content
         * is not limited to a single integer.
         */
        private String dicHobby;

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

        public String getBirthdayType() {
            return birthdayType;
        }

        public void setBirthdayType(String birthdayType) {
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

        public int getDicMonthlyIncome() {
            return dicMonthlyIncome;
        }

        public void setDicMonthlyIncome(int dicMonthlyIncome) {
            this.dicMonthlyIncome = dicMonthlyIncome;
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

        public int getDicCarType() {
            return dicCarType;
        }

        public void setDicCarType(int dicCarType) {
            this.dicCarType = dicCarType;
        }
    }

    /**
     * Third nested group: seven int codes and one String, each holding its own value independent
     * of same-named fields elsewhere.
     */
    public static class MemberMateSelectionInfoBean {
        /**
         * dicAgeRange : 0
         * dicHeightRange : 0
         * dicEducation : 0
         * dicMonthlyIncome : 0
         * dicMaritalStatus : 0
         * dicHouseStatus : 0
         * dicChildStatus : 0
         * domicile :
         */

        private int dicAgeRange;
        /**
         * Like dicAgeRange above, stored as one int rather than as separate lower and upper
         * bounds.
         */
        private int dicHeightRange;
        private int dicEducation;
        private int dicMonthlyIncome;
        private int dicMaritalStatus;
        private int dicHouseStatus;
        private int dicChildStatus;
        /**
         * A plain String, so unlike the int codes it is null, not 0, when never set.
         */
        private String domicile;

        /**
         * Returns 0 if setDicAgeRange was never called, the same value an explicit 0 code gives.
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

        public int getDicHouseStatus() {
            return dicHouseStatus;
        }

        public void setDicHouseStatus(int dicHouseStatus) {
            this.dicHouseStatus = dicHouseStatus;
        }

        public int getDicChildStatus() {
            return dicChildStatus;
        }

        public void setDicChildStatus(int dicChildStatus) {
            this.dicChildStatus = dicChildStatus;
        }

        public String getDomicile() {
            return domicile;
        }

        public void setDomicile(String domicile) {
            this.domicile = domicile;
        }
    }

    /**
     * Fourth and largest nested group: 12 Strings and 16 ints, with no checks across fields.
     */
    public static class MemberOtherInfoBean {
        /**
         * hometown :
         * registeredResidence :
         * nation :
         * zodiac :
         * constellation :
         * bloodType :
         * dicShape : 0
         * weight : 0
         * appearanceFraction : 0
         * religiousBelief :
         * isDrink : 0
         * isSmoke : 0
         * dicLifeAndRest : 0
         * graduationSchool :
         * major :
         * occupation :
         * dicCompanyNature : 0
         * dicCompanyIndustry : 0
         * dicWorkStatus : 0
         * dicMasterLanguage :
         * dicFamilyRank : 0
         * dicParentStatus : 0
         * dicParentEconomy : 0
         * parentMedicalInsurance : 0
         * dicMarryTime : 0
         * dicDatingWay :
         * dicWantValue : 0
         * dicWeddingForm : 0
         */

        private String hometown;
        private String registeredResidence;
        private String nation;
        /**
         * zodiac and constellation are stored as given text. Nothing derives them from the
         * birthday fields in BasicInfoBean.
         */
        private String zodiac;
        private String constellation;
        private String bloodType;
        private int dicShape;
        /**
         * Whole numbers only, like height, and an unset weight reads as 0.
         */
        private int weight;
        /**
         * An int with no bounds enforced by setAppearanceFraction.
         */
        private int appearanceFraction;
        private String religiousBelief;
        /**
         * isDrink and isSmoke are ints rather than booleans, so values other than 0 and 1 can be
         * stored and readers must handle them.
         */
        private int isDrink;
        private int isSmoke;
        private int dicLifeAndRest;
        private String graduationSchool;
        private String major;
        private String occupation;
        /**
         * dicCompanyNature, dicCompanyIndustry and dicWorkStatus are independent int codes. No
         * method checks that they agree with occupation.
         */
        private int dicCompanyNature;
        private int dicCompanyIndustry;
        private int dicWorkStatus;
        /**
         * A String despite the dic prefix, like dicDatingWay below. The other dic fields in this
         * group are ints.
         */
        private String dicMasterLanguage;
        /**
         * The codes from here to dicWeddingForm are bare ints. What each value means is decided by
         * the code that fills and reads them, not by this class.
         */
        private int dicFamilyRank;
        private int dicParentStatus;
        private int dicParentEconomy;
        /**
         * Has no dic prefix but is still an int, and setParentMedicalInsurance accepts any value.
         */
        private int parentMedicalInsurance;
        private int dicMarryTime;
        private String dicDatingWay;
        private int dicWantValue;
        private int dicWeddingForm;

        /**
         * Returns null, not an empty string, if setHometown was never called.
         */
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

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getZodiac() {
            return zodiac;
        }

        public void setZodiac(String zodiac) {
            this.zodiac = zodiac;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getBloodType() {
            return bloodType;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public int getDicShape() {
            return dicShape;
        }

        public void setDicShape(int dicShape) {
            this.dicShape = dicShape;
        }

        public int getWeight() {
            return weight;
        }

        /**
         * Takes an int, so a weight with a fraction must be rounded by the caller before it is
         * stored.
         */
        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getAppearanceFraction() {
            return appearanceFraction;
        }

        public void setAppearanceFraction(int appearanceFraction) {
            this.appearanceFraction = appearanceFraction;
        }

        public String getReligiousBelief() {
            return religiousBelief;
        }

        public void setReligiousBelief(String religiousBelief) {
            this.religiousBelief = religiousBelief;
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

        /**
         * Returns null rather than 0 when unset, because the field is a String.
         */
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

        public int getDicWeddingForm() {
            return dicWeddingForm;
        }

        /**
         * Like every setter here, stores the argument as is with no range check, so invalid codes
         * pass through to whatever reads this group.
         */
        public void setDicWeddingForm(int dicWeddingForm) {
            this.dicWeddingForm = dicWeddingForm;
        }
    }
}
