/*
 * Describes one track in the music library: id, name, length, audio and cover addresses, singer,
 * use count, sort order, follow and visibility flags, and two time strings. Getters and setters
 * expose each field. The class can travel either as a Parcelable, through writeToParcel, the
 * Parcel constructor and CREATOR, or as Serializable. Every field is an int or a String, so
 * default Java serialization covers them with no extra code. The two Parcel methods must keep the
 * same twelve fields in the same order and types.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 功能描述：音乐库bean
 */
public class MusicBean implements Parcelable, Serializable {

    private int musicLibraryId;// Id
    private String name;// 名称
    private int time;// 时长
    private String url;// 地址
    private String coverUrl; //封面地址
    private String releaseSinger;// 发行歌手
    private int useNum;// 使用次数
    private int sort;// 排序
    /**
     * isFollow and isClose are plain ints. A new instance starts both at 0, which the comments
     * give as unfollowed and hidden.
     */
    private int isFollow;// 是否关注;0:取关;1:关注;默认取关
    private int isClose;// 是否可见;0:隐藏;1：可见
    /**
     * Both times are kept as text, so no parsing or time zone is applied in this class.
     */
    private String lastTime;// 最后时间
    private String createTime;// 创建时间

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getReleaseSinger() {
        return releaseSinger;
    }

    public void setReleaseSinger(String releaseSinger) {
        this.releaseSinger = releaseSinger;
    }

    public int getMusicLibraryId() {
        return musicLibraryId;
    }

    public void setMusicLibraryId(int musicLibraryId) {
        this.musicLibraryId = musicLibraryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUseNum() {
        return useNum;
    }

    public void setUseNum(int useNum) {
        this.useNum = useNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsClose() {
        return isClose;
    }

    public void setIsClose(int isClose) {
        this.isClose = isClose;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * No-argument constructor for code that fills the object field by field through the setters.
     */
    public MusicBean() {

    }


    /**
     * 0 means no file descriptors are in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve fields in declaration order. Ints and strings are mixed, so each read in
     * the constructor must match both the position and the type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.musicLibraryId);
        dest.writeString(this.name);
        dest.writeInt(this.time);
        dest.writeString(this.url);
        dest.writeString(this.coverUrl);
        dest.writeString(this.releaseSinger);
        dest.writeInt(this.useNum);
        dest.writeInt(this.sort);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.isClose);
        dest.writeString(this.lastTime);
        dest.writeString(this.createTime);
    }

    /**
     * Mirrors writeToParcel step for step. Reading a string where an int was written, or the
     * reverse, would misread every later value.
     */
    protected MusicBean(Parcel in) {
        this.musicLibraryId = in.readInt();
        this.name = in.readString();
        this.time = in.readInt();
        this.url = in.readString();
        this.coverUrl = in.readString();
        this.releaseSinger = in.readString();
        this.useNum = in.readInt();
        this.sort = in.readInt();
        this.isFollow = in.readInt();
        this.isClose = in.readInt();
        this.lastTime = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Android finds this field by name to rebuild MusicBean objects from a Parcel, and newArray
     * gives typed arrays of them.
     */
    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel source) {
            return new MusicBean(source);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };
}
