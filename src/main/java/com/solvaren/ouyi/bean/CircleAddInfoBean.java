package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Join-circle details: the circle, the rank on offer with its prices, and a page of its activities.
 */
public class CircleAddInfoBean implements Parcelable {
    private int circleId;
    private String name;
    private String coverImg;
    private String desc;
    private int joinNum;
    private int rankId;
    private String rankName;
    private List<RankPriceBean> rankPriceList;
    private List<CircleActBean> activityList;

    public int getCircleId() {
        return circleId;
    }

    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getDesc() {
        return desc;
    }

    public int getJoinNum() {
        return joinNum;
    }

    public int getRankId() {
        return rankId;
    }

    public String getRankName() {
        return rankName;
    }

    public List<RankPriceBean> getRankPriceList() {
        return rankPriceList;
    }

    public List<CircleActBean> getActivityList() {
        return activityList;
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
        dest.writeString(this.desc);
        dest.writeInt(this.joinNum);
        dest.writeInt(this.rankId);
        dest.writeString(this.rankName);
        dest.writeTypedList(this.rankPriceList);
        dest.writeTypedList(this.activityList);
    }

    public CircleAddInfoBean() {
    }

    protected CircleAddInfoBean(Parcel in) {
        this.circleId = in.readInt();
        this.name = in.readString();
        this.coverImg = in.readString();
        this.desc = in.readString();
        this.joinNum = in.readInt();
        this.rankId = in.readInt();
        this.rankName = in.readString();
        this.rankPriceList = in.createTypedArrayList(RankPriceBean.CREATOR);
        this.activityList = in.createTypedArrayList(CircleActBean.CREATOR);
    }

    public static final Creator<CircleAddInfoBean> CREATOR = new Creator<CircleAddInfoBean>() {
        @Override
        public CircleAddInfoBean createFromParcel(Parcel source) {
            return new CircleAddInfoBean(source);
        }

        @Override
        public CircleAddInfoBean[] newArray(int size) {
            return new CircleAddInfoBean[size];
        }
    };
}
