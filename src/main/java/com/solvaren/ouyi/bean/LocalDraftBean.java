/*
 * Bundles a local draft: music and challenge choices, background audio, video and cover paths,
 * duration, visibility choice, selected circles and content spans. It can cross components through
 * a Parcel, where writeToParcel and the Parcel constructor share one field order, and it also
 * declares Serializable.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocalDraftBean implements Serializable, Parcelable{
    //本地草稿
    public MusicBean musicBean;
    public String bgmPath;
    public ChallengeBean challengeBean;
    public String videoPath;
    public String coverPath;
    public long durationMs;
    public WhoCanLookBean whoCanLookBean;
    public ArrayList<CircleBean> circleList;
    public List<SpanTextBean> content;
    public LocalDraftBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested beans are written with their class names so that readParcelable can rebuild them;
        // a null bean comes back as null.
        dest.writeParcelable(this.musicBean, flags);
        dest.writeString(this.bgmPath);
        dest.writeParcelable(this.challengeBean, flags);
        dest.writeString(this.videoPath);
        dest.writeString(this.coverPath);
        dest.writeLong(this.durationMs);
        dest.writeParcelable(this.whoCanLookBean, flags);
        // Typed lists are written as a count plus elements and read back with each element type's
        // CREATOR; a null list reads back as null.
        dest.writeTypedList(this.circleList);
        dest.writeTypedList(this.content);
    }

    /**
     * Must keep the writer's order: three nested beans interleaved with strings, then the duration
     * long, then the two lists.
     */
    protected LocalDraftBean(Parcel in) {
        this.musicBean = in.readParcelable(MusicBean.class.getClassLoader());
        this.bgmPath = in.readString();
        this.challengeBean = in.readParcelable(ChallengeBean.class.getClassLoader());
        this.videoPath = in.readString();
        this.coverPath = in.readString();
        this.durationMs = in.readLong();
        this.whoCanLookBean = in.readParcelable(WhoCanLookBean.class.getClassLoader());
        this.circleList = in.createTypedArrayList(CircleBean.CREATOR);
        this.content = in.createTypedArrayList(SpanTextBean.CREATOR);
    }

    public static final Creator<LocalDraftBean> CREATOR = new Creator<LocalDraftBean>() {
        @Override
        public LocalDraftBean createFromParcel(Parcel source) {
            return new LocalDraftBean(source);
        }

        @Override
        public LocalDraftBean[] newArray(int size) {
            return new LocalDraftBean[size];
        }
    };
}
