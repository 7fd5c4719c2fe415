/*
 * Holds a member's home profile as one flat object: rank, counters, the isFollow and isReal
 * values, basic profile values, document fields, and three car entries. Each car entry is given
 * both as an id and as a name. The class has only private fields with getters and setters and no
 * logic or validation, so every value is returned exactly as the last setter stored it. Unset ints
 * read as 0 and unset Strings as null.
 */
package com.solvaren.ouyi.bean;

public class UserHomeBean {

    /**
     * rankLevelId : 5
     * rankLevelName : 骑士
     * sex : 1
     * likeMediaCount : 0
     * myMediaCount : 0
     * meFabulous : 0
     * meMediaCount : 0
     * isFollow : 0
     * phone :
     * basicId : 1
     * nickName :
     * headPortrait :
     * countPassive : 0
     * height : 0
     * domicile :
     * birthdayTime :
     * isReal : 0
     * realName :
     * idCard :
     * idCardFront :
     * idCardBack :
     * dicCaBrandId : 0
     * dicCarTypeId : 0
     * dicCarModelId : 0
     * dicCaBrandName :
     * dicCarTypeName :
     * dicCarModelName :
     */
    private int rankLevelId;
    /**
     * Stored separately from rankLevelId, and nothing here keeps the name in step with the id.
     * Callers that change one must also set the other.
     */
    private String rankLevelName;
    private int sex;
    /**
     * The count fields (likeMediaCount, myMediaCount, meFabulous, meMediaCount and countPassive)
     * are plain ints with no increment helpers. Updating a count means reading it, changing it and
     * calling the setter.
     */
    private int likeMediaCount;
    private int myMediaCount;
    private int meFabulous;
    private int meMediaCount;
    /**
     * An int, not a boolean, so any value can be stored and readers decide how to interpret it.
     */
    private int isFollow;
    private String phone;
    /**
     * A separate id from rankLevelId, and this class does not connect basicId to any other field.
     */
    private int basicId;
    private String nickName;
    private String headPortrait;
    private int countPassive;
    private int height;
    private String domicile;
    private String birthdayTime;
    /**
     * Like isFollow, an int that setIsReal stores unchecked. It is not derived from whether
     * realName or idCard are filled.
     */
    private int isReal;
    private String realName;
    private String idCard;
    private String idCardFront;
    private String idCardBack;
    /**
     * Each car entry has an id field and a matching name field: dicCaBrandId with dicCaBrandName,
     * and likewise for type and model. Setting an id does not look up or change its name.
     */
    private int dicCaBrandId;
    private int dicCarTypeId;
    private int dicCarModelId;
    /**
     * Null until set, even when the matching id is nonzero.
     */
    private String dicCaBrandName;
    private String dicCarTypeName;
    private String dicCarModelName;

    public int getRankLevelId() {
        return rankLevelId;
    }

    public void setRankLevelId(int rankLevelId) {
        this.rankLevelId = rankLevelId;
    }

    public String getRankLevelName() {
        return rankLevelName;
    }

    public void setRankLevelName(String rankLevelName) {
        this.rankLevelName = rankLevelName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLikeMediaCount() {
        return likeMediaCount;
    }

    public void setLikeMediaCount(int likeMediaCount) {
        this.likeMediaCount = likeMediaCount;
    }

    public int getMyMediaCount() {
        return myMediaCount;
    }

    public void setMyMediaCount(int myMediaCount) {
        this.myMediaCount = myMediaCount;
    }

    public int getMeFabulous() {
        return meFabulous;
    }

    public void setMeFabulous(int meFabulous) {
        this.meFabulous = meFabulous;
    }

    public int getMeMediaCount() {
        return meMediaCount;
    }

    public void setMeMediaCount(int meMediaCount) {
        this.meMediaCount = meMediaCount;
    }

    /**
     * Returns 0 both when the value was never set and when it was explicitly set to 0.
     */
    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getBasicId() {
        return basicId;
    }

    public void setBasicId(int basicId) {
        this.basicId = basicId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getCountPassive() {
        return countPassive;
    }

    public void setCountPassive(int countPassive) {
        this.countPassive = countPassive;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public int getIsReal() {
        return isReal;
    }

    public void setIsReal(int isReal) {
        this.isReal = isReal;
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

    public int getDicCaBrandId() {
        return dicCaBrandId;
    }

    /**
     * Accepts any int, including negatives. Callers that pair it with setDicCaBrandName should
     * call both.
     */
    public void setDicCaBrandId(int dicCaBrandId) {
        this.dicCaBrandId = dicCaBrandId;
    }

    public int getDicCarTypeId() {
        return dicCarTypeId;
    }

    public void setDicCarTypeId(int dicCarTypeId) {
        this.dicCarTypeId = dicCarTypeId;
    }

    public int getDicCarModelId() {
        return dicCarModelId;
    }

    public void setDicCarModelId(int dicCarModelId) {
        this.dicCarModelId = dicCarModelId;
    }

    public String getDicCaBrandName() {
        return dicCaBrandName;
    }

    public void setDicCaBrandName(String dicCaBrandName) {
        this.dicCaBrandName = dicCaBrandName;
    }

    public String getDicCarTypeName() {
        return dicCarTypeName;
    }

    public void setDicCarTypeName(String dicCarTypeName) {
        this.dicCarTypeName = dicCarTypeName;
    }

    public String getDicCarModelName() {
        return dicCarModelName;
    }

    /**
     * Last of the name setters, and like the others it stores the reference as given, including
     * null.
     */
    public void setDicCarModelName(String dicCarModelName) {
        this.dicCarModelName = dicCarModelName;
    }
}
