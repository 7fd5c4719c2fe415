package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An activity held in a circle; ishold 1 means it is running.
 */
public class CircleActBean implements Parcelable {
    private int circleActivityId;
    private String name;
    private String coverPhotoUrl;
    private String address;
    private String startTime;
    private String endTime;
    private int ishold;
    private String content;

    public int getCircleActivityId() {
        return circleActivityId;
    }

    public String getName() {
        return name;
    }

    public String getCoverPhotoUrl() {
        return coverPhotoUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIshold() {
        return ishold;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.circleActivityId);
        dest.writeString(this.name);
        dest.writeString(this.coverPhotoUrl);
        dest.writeString(this.address);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.ishold);
        dest.writeString(this.content);
    }

    public CircleActBean() {
    }

    protected CircleActBean(Parcel in) {
        this.circleActivityId = in.readInt();
        this.name = in.readString();
        this.coverPhotoUrl = in.readString();
        this.address = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.ishold = in.readInt();
        this.content = in.readString();
    }

    public static final Creator<CircleActBean> CREATOR = new Creator<CircleActBean>() {
        @Override
        public CircleActBean createFromParcel(Parcel source) {
            return new CircleActBean(source);
        }

        @Override
        public CircleActBean[] newArray(int size) {
            return new CircleActBean[size];
        }
    };
}
