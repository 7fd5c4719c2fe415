/*
 * Holds one followed member's profile fields plus a list of that member's media items, and moves
 * them between Android components through a Parcel. A Parcel carries no field names, so
 * writeToParcel and the Parcel constructor must visit fields in exactly the same order and with
 * matching types. The framework calls the CREATOR to rebuild an instance. The nested media list is
 * flattened through each HomeVideoBean's own parceling, so a change in that class changes this
 * class's stream too.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FollowUserBean implements Parcelable {

    private int memberBasicInfoId;
    private int examineStatus;
    private int relationMemberId;
    private String headPortraitUrl;
    private String nickName;
    private int dicCarId;
    private String dicCarModel;
    private String birthdayTime;
    private int height;
    private String domicile;
    private int boolSize;
    private int isMutualRelation;
    private String phone;
    /**
     * Elements are parceled with writeTypedList, so each must be a HomeVideoBean; a null list is
     * written as a marker and read back as null rather than as an empty list.
     */
    private List<HomeVideoBean> mediaListVo;

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getMemberBasicInfoId() {
        return memberBasicInfoId;
    }

    public void setMemberBasicInfoId(int memberBasicInfoId) {
        this.memberBasicInfoId = memberBasicInfoId;
    }

    public int getRelationMemberId() {
        return relationMemberId;
    }

    public void setRelationMemberId(int relationMemberId) {
        this.relationMemberId = relationMemberId;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getDicCarId() {
        return dicCarId;
    }

    public void setDicCarId(int dicCarId) {
        this.dicCarId = dicCarId;
    }

    public String getDicCarModel() {
        return dicCarModel;
    }

    public void setDicCarModel(String dicCarModel) {
        this.dicCarModel = dicCarModel;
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

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
    }

    public int getBoolSize() {
        return boolSize;
    }

    public void setBoolSize(int boolSize) {
        this.boolSize = boolSize;
    }

    public int getIsMutualRelation() {
        return isMutualRelation;
    }

    public void setIsMutualRelation(int isMutualRelation) {
        this.isMutualRelation = isMutualRelation;
    }

    public List<HomeVideoBean> getMediaListVo() {
        return mediaListVo;
    }

    public void setMediaListVo(List<HomeVideoBean> mediaListVo) {
        this.mediaListVo = mediaListVo;
    }

    /**
     * No-argument constructor for code that fills the bean through its setters; ints start at 0
     * and references at null.
     */
    public FollowUserBean() {
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: examineStatus goes after isMutualRelation and phone
        // goes last, not in declaration order. The Parcel constructor reads in this same sequence,
        // so a new field has to be added at the same position in both methods.
        dest.writeInt(this.memberBasicInfoId);
        dest.writeInt(this.relationMemberId);
        dest.writeString(this.headPortraitUrl);
        dest.writeString(this.nickName);
        dest.writeInt(this.dicCarId);
        dest.writeString(this.dicCarModel);
        dest.writeString(this.birthdayTime);
        dest.writeInt(this.height);
        dest.writeString(this.domicile);
        dest.writeInt(this.boolSize);
        dest.writeInt(this.isMutualRelation);
        dest.writeInt(this.examineStatus);
        // Writes a count and then each element, or a null marker when the list is null.
        dest.writeTypedList(this.mediaListVo);
        dest.writeString(this.phone);
    }

    /**
     * Rebuilds the bean by reading values in the order writeToParcel wrote them; one read out of
     * place would shift every later field and misread ints as strings.
     */
    protected FollowUserBean(Parcel in) {
        this.memberBasicInfoId = in.readInt();
        this.relationMemberId = in.readInt();
        this.headPortraitUrl = in.readString();
        this.nickName = in.readString();
        this.dicCarId = in.readInt();
        this.dicCarModel = in.readString();
        this.birthdayTime = in.readString();
        this.height = in.readInt();
        this.domicile = in.readString();
        this.boolSize = in.readInt();
        this.isMutualRelation = in.readInt();
        this.examineStatus = in.readInt();
        // Uses HomeVideoBean.CREATOR to build each element, which matches the writeTypedList call
        // in the writer.
        this.mediaListVo = in.createTypedArrayList(HomeVideoBean.CREATOR);
        this.phone = in.readString();
    }

    /**
     * The framework looks this up when unparceling; newArray supplies typed arrays for bulk reads.
     */
    public static final Creator<FollowUserBean> CREATOR = new Creator<FollowUserBean>() {
        @Override
        public FollowUserBean createFromParcel(Parcel source) {
            return new FollowUserBean(source);
        }

        @Override
        public FollowUserBean[] newArray(int size) {
            return new FollowUserBean[size];
        }
    };
}
