package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An advertisement in the video feed (HomeVideoBean.advertisementVo).
 */
public class ADBean implements Parcelable {
    private int advertisementId;
    private String title;
    private String titleUrl;
    private String content;
    private String coverimgUrl;
    private String videoUrl;
    private String h5Url;
    private int musicLibraryId;
    private String musicName;
    private String musicImgUrl;
    private int praiseCount;
    private int shareCount;
    private int isFabulous;

    public int getAdvertisementId() {
        return advertisementId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public String getContent() {
        return content;
    }

    public String getCoverimgUrl() {
        return coverimgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getMusicLibraryId() {
        return musicLibraryId;
    }

    public String getMusicName() {
        return musicName;
    }

    public String getMusicImgUrl() {
        return musicImgUrl;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.advertisementId);
        dest.writeString(this.title);
        dest.writeString(this.titleUrl);
        dest.writeString(this.content);
        dest.writeString(this.coverimgUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.h5Url);
        dest.writeInt(this.musicLibraryId);
        dest.writeString(this.musicName);
        dest.writeString(this.musicImgUrl);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.isFabulous);
    }

    public ADBean() {
    }

    protected ADBean(Parcel in) {
        this.advertisementId = in.readInt();
        this.title = in.readString();
        this.titleUrl = in.readString();
        this.content = in.readString();
        this.coverimgUrl = in.readString();
        this.videoUrl = in.readString();
        this.h5Url = in.readString();
        this.musicLibraryId = in.readInt();
        this.musicName = in.readString();
        this.musicImgUrl = in.readString();
        this.praiseCount = in.readInt();
        this.shareCount = in.readInt();
        this.isFabulous = in.readInt();
    }

    public static final Creator<ADBean> CREATOR = new Creator<ADBean>() {
        @Override
        public ADBean createFromParcel(Parcel source) {
            return new ADBean(source);
        }

        @Override
        public ADBean[] newArray(int size) {
            return new ADBean[size];
        }
    };
}
