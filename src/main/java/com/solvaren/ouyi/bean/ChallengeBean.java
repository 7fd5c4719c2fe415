package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * A challenge; the server calls it a circle activity (activityId, activityList).
 */
public class ChallengeBean implements Parcelable {
    private int activityId;
    private String name;
    private String bannerImgUrl;
    private String content;
    private int useNum;
    private List<HomeVideoBean> activityList;

    public int getActivityId() {
        return activityId;
    }

    public String getName() {
        return name;
    }

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public String getContent() {
        return content;
    }

    public int getUseNum() {
        return useNum;
    }

    public List<HomeVideoBean> getActivityList() {
        return activityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.activityId);
        dest.writeString(this.name);
        dest.writeString(this.bannerImgUrl);
        dest.writeString(this.content);
        dest.writeInt(this.useNum);
        dest.writeTypedList(this.activityList);
    }

    public ChallengeBean() {
    }

    protected ChallengeBean(Parcel in) {
        this.activityId = in.readInt();
        this.name = in.readString();
        this.bannerImgUrl = in.readString();
        this.content = in.readString();
        this.useNum = in.readInt();
        this.activityList = in.createTypedArrayList(HomeVideoBean.CREATOR);
    }

    public static final Creator<ChallengeBean> CREATOR = new Creator<ChallengeBean>() {
        @Override
        public ChallengeBean createFromParcel(Parcel source) {
            return new ChallengeBean(source);
        }

        @Override
        public ChallengeBean[] newArray(int size) {
            return new ChallengeBean[size];
        }
    };
}
