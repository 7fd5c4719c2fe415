/*
 * A compact member summary with portrait, nickname, age, height and domicile that can be passed
 * through a Parcel. writeToParcel and the protected Parcel constructor share one field order, here
 * the declaration order. The CREATOR ties them together when the framework rebuilds an instance.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendBean implements Parcelable{
    private int memberBasicInfoId;
    private String headPortrait;
    private String nickName;
    private String dicCarModel;
    private int age;
    private int height;
    private String domicile;

    public int getMemberBasicInfoId() {
        return memberBasicInfoId;
    }

    public void setMemberBasicInfoId(int memberBasicInfoId) {
        this.memberBasicInfoId = memberBasicInfoId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDicCarModel() {
        return dicCarModel;
    }

    public void setDicCarModel(String dicCarModel) {
        this.dicCarModel = dicCarModel;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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

    /**
     * Empty constructor for filling the bean through its setters; ints start at 0 and strings at
     * null.
     */
    public FriendBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order written here is the format the reader expects: an int, three strings, two
        // ints, then a string.
        dest.writeInt(this.memberBasicInfoId);
        dest.writeString(this.headPortrait);
        dest.writeString(this.nickName);
        dest.writeString(this.dicCarModel);
        dest.writeInt(this.age);
        dest.writeInt(this.height);
        dest.writeString(this.domicile);
    }

    /**
     * Reads in the same order as writeToParcel; a reordered or skipped read would misalign every
     * later value.
     */
    protected FriendBean(Parcel in) {
        this.memberBasicInfoId = in.readInt();
        this.headPortrait = in.readString();
        this.nickName = in.readString();
        this.dicCarModel = in.readString();
        this.age = in.readInt();
        this.height = in.readInt();
        this.domicile = in.readString();
    }

    /**
     * Framework entry point for unparceling single instances and allocating arrays of them.
     */
    public static final Creator<FriendBean> CREATOR = new Creator<FriendBean>() {
        @Override
        public FriendBean createFromParcel(Parcel source) {
            return new FriendBean(source);
        }

        @Override
        public FriendBean[] newArray(int size) {
            return new FriendBean[size];
        }
    };
}
