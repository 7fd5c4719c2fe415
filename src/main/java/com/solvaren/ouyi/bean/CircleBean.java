package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A circle; isJoin and isCharge are 0/1 flags.
 */
public class CircleBean implements Parcelable {
    private int circleId;
    private String name;
    private String coverImg;
    private String descContent;
    private int countCirlce;
    private int isCharge;
    private int isJoin;

    public int getCircleId() {
        return circleId;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDescContent() {
        return descContent;
    }

    public int getCountCirlce() {
        return countCirlce;
    }

    public void setCountCirlce(int countCirlce) {
        this.countCirlce = countCirlce;
    }

    public int getIsCharge() {
        return isCharge;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.circleId);
        dest.writeString(this.name);
        dest.writeString(this.coverImg);
        dest.writeString(this.descContent);
        dest.writeInt(this.countCirlce);
        dest.writeInt(this.isCharge);
        dest.writeInt(this.isJoin);
    }

    public CircleBean() {
    }

    protected CircleBean(Parcel in) {
        this.circleId = in.readInt();
        this.name = in.readString();
        this.coverImg = in.readString();
        this.descContent = in.readString();
        this.countCirlce = in.readInt();
        this.isCharge = in.readInt();
        this.isJoin = in.readInt();
    }

    public static final Creator<CircleBean> CREATOR = new Creator<CircleBean>() {
        @Override
        public CircleBean createFromParcel(Parcel source) {
            return new CircleBean(source);
        }

        @Override
        public CircleBean[] newArray(int size) {
            return new CircleBean[size];
        }
    };
}
