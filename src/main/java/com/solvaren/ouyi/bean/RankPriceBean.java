/*
 * Holds a rank id, a price and a valid time as three ints, with getters, setters and Parcelable
 * support. The parcel form is just the three ints in the order rankId, rankPrice, validTime. The
 * Parcel constructor reads them back in that same order.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RankPriceBean implements Parcelable {
    private int rankId;
    /**
     * An int, so the price has no fractional part.
     */
    private int rankPrice;
    private int validTime;

    public int getRankId() {
        return rankId;
    }

    public void setRankId(int rankId) {
        this.rankId = rankId;
    }

    public int getRankPrice() {
        return rankPrice;
    }

    public void setRankPrice(int rankPrice) {
        this.rankPrice = rankPrice;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    public RankPriceBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rankId);
        dest.writeInt(this.rankPrice);
        dest.writeInt(this.validTime);
    }

    /**
     * Reads the three ints by position. If rankId 2, rankPrice 30 and validTime 7 were written,
     * swapping the last two reads would give a price of 7.
     */
    protected RankPriceBean(Parcel in) {
        this.rankId = in.readInt();
        this.rankPrice = in.readInt();
        this.validTime = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild RankPriceBean objects, and newArray gives typed
     * arrays of them.
     */
    public static final Creator<RankPriceBean> CREATOR = new Creator<RankPriceBean>() {
        @Override
        public RankPriceBean createFromParcel(Parcel source) {
            return new RankPriceBean(source);
        }

        @Override
        public RankPriceBean[] newArray(int size) {
            return new RankPriceBean[size];
        }
    };
}
