/*
 * Holds one member's summary data as eleven plain fields with getters and setters and no logic. It
 * is neither Parcelable nor Serializable.
 */
package com.solvaren.ouyi.bean;

public class MemberBean {

    /**
     * Status and flag values such as examineStatus and isPassive are kept as raw ints, and unset
     * ints read as 0. The class gives no meaning to any particular value.
     */
    private int examineStatus;
    private String nickName;
    private int memberId;
    private int basicId;
    private String headPortrait;

    /**
     * countPassive and isPassive are separate fields, so setting a count above 0 does not set the
     * flag, and setting the flag does not change the count.
     */
    private int countPassive;
    private int isPassive;
    private int height;
    private String domicile;
    /**
     * birthdayTime is kept as a String exactly as supplied. Nothing here parses it, so any date
     * format or age calculation is left to the caller.
     */
    private String birthdayTime;
    private String dirTypeName;

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getBasicId() {
        return basicId;
    }

    public void setBasicId(int basicId) {
        this.basicId = basicId;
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

    public int getIsPassive() {
        return isPassive;
    }

    public void setIsPassive(int isPassive) {
        this.isPassive = isPassive;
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

    public String getDirTypeName() {
        return dirTypeName;
    }

    public void setDirTypeName(String dirTypeName) {
        this.dirTypeName = dirTypeName;
    }
}
