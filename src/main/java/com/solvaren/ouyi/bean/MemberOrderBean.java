/*
 * Holds one order record of eleven fields and lets it be passed between Android components as a
 * Parcel. writeToParcel writes the fields in declaration order, and the protected Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The no-arg constructor
 * plus the setters build an instance by hand.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MemberOrderBean implements Parcelable {

    private int rankOrderId;
    private int rankId;
    private String rankName;
    private int rankValidTime;
    private int realPrice;
    private String profitDepict;
    private int orderStatus;
    private String orderSn;
    private String payTime;
    private String createTime;
    private String coverImg;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getRankOrderId() {
        return rankOrderId;
    }

    public void setRankOrderId(int rankOrderId) {
        this.rankOrderId = rankOrderId;
    }

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public int getRankValidTime() {
        return rankValidTime;
    }

    public void setRankValidTime(int rankValidTime) {
        this.rankValidTime = rankValidTime;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public String getProfitDepict() {
        return profitDepict;
    }

    public void setProfitDepict(String profitDepict) {
        this.profitDepict = profitDepict;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors; only ints and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout and must match the reads in the Parcel constructor
        // one for one. A Parcel stores no names, so an int read where a string was written shifts
        // every later field.
        dest.writeInt(this.rankOrderId);
        dest.writeInt(this.rankId);
        dest.writeString(this.rankName);
        dest.writeInt(this.rankValidTime);
        dest.writeInt(this.realPrice);
        dest.writeString(this.profitDepict);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.orderSn);
        dest.writeString(this.payTime);
        dest.writeString(this.createTime);
        dest.writeString(this.coverImg);
    }

    /**
     * Leaves ints at 0 and strings at null, to be filled through the setters.
     */
    public MemberOrderBean() {
    }

    /**
     * Reads the same eleven values in the same sequence. A null string written by writeString
     * comes back as null.
     */
    protected MemberOrderBean(Parcel in) {
        this.rankOrderId = in.readInt();
        this.rankId = in.readInt();
        this.rankName = in.readString();
        this.rankValidTime = in.readInt();
        this.realPrice = in.readInt();
        this.profitDepict = in.readString();
        this.orderStatus = in.readInt();
        this.orderSn = in.readString();
        this.payTime = in.readString();
        this.createTime = in.readString();
        this.coverImg = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances from a Parcel. It
     * also builds arrays through newArray, whose slots start out null.
     */
    public static final Parcelable.Creator<MemberOrderBean> CREATOR = new Parcelable.Creator<MemberOrderBean>() {
        @Override
        public MemberOrderBean createFromParcel(Parcel source) {
            return new MemberOrderBean(source);
        }

        @Override
        public MemberOrderBean[] newArray(int size) {
            return new MemberOrderBean[size];
        }
    };
}
