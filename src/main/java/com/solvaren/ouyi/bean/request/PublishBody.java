/*
 * Collects what a post carries: member id, circle, activity and friend id strings, media type and
 * URLs, text, coordinates, two addresses, a music library id and seeType. It implements Parcelable
 * so it can be passed between Android components. The no-argument constructor fills only memberId,
 * and callers set everything else through setters. writeToParcel and the Parcel constructor must
 * handle the fields in the same order with the same types, because a Parcel is read back by
 * position.
 */
package com.solvaren.ouyi.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.solvaren.ouyi.utils.SPManager;

import java.io.Serializable;

public class PublishBody implements Serializable, Parcelable {

    /**
     * Has no getter or setter. It is set only by the no-argument constructor or read back from a
     * Parcel.
     */
    private int memberId;
    /**
     * These ids are kept as single strings, not lists, so whatever joined format the caller uses
     * is passed on unchanged.
     */
    private String circleIds;
    private String activityIds;
    private String friendsId;
    private int mediaType;
    private String content;
    private String videoImgUrl;
    private String mediaUrl;
    /**
     * Both coordinates stay 0.0 unless a setter assigns them.
     */
    private double longitude;
    private double latitude;
    private String address, chooseAddress;

    private int musicLibraryId;
    private int seeType;

    public String getChooseAddress() {
        return chooseAddress;
    }

    public void setChooseAddress(String chooseAddress) {
        this.chooseAddress = chooseAddress;
    }

    /**
     * Reads SPManager.getUid() at construction time, so the body keeps whatever id that call
     * returned at that moment.
     */
    public PublishBody() {
        memberId = SPManager.getUid();
    }

    public String getCircleIds() {
        return circleIds;
    }

    public void setCircleIds(String circleIds) {
        this.circleIds = circleIds;
    }

    public String getActivityIds() {
        return activityIds;
    }

    public void setActivityIds(String activityIds) {
        this.activityIds = activityIds;
    }

    public String getFriendsId() {
        return friendsId;
    }

    public void setFriendsId(String friendsId) {
        this.friendsId = friendsId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVideoImgUrl() {
        return videoImgUrl;
    }

    public void setVideoImgUrl(String videoImgUrl) {
        this.videoImgUrl = videoImgUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMusicLibraryId() {
        return musicLibraryId;
    }

    public void setMusicLibraryId(int musicLibraryId) {
        this.musicLibraryId = musicLibraryId;
    }

    public int getSeeType() {
        return seeType;
    }

    public void setSeeType(int seeType) {
        this.seeType = seeType;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all fourteen fields in declaration order. A new field has to be added at the same
        // position here and in the Parcel constructor, or every later read shifts. Null strings
        // come back as null.
        dest.writeInt(this.memberId);
        dest.writeString(this.circleIds);
        dest.writeString(this.activityIds);
        dest.writeString(this.friendsId);
        dest.writeInt(this.mediaType);
        dest.writeString(this.content);
        dest.writeString(this.videoImgUrl);
        dest.writeString(this.mediaUrl);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.address);
        dest.writeString(this.chooseAddress);
        dest.writeInt(this.musicLibraryId);
        dest.writeInt(this.seeType);
    }

    /**
     * Mirrors writeToParcel read for read. It bypasses the no-argument constructor, so memberId
     * comes from the parcel rather than from SPManager.
     */
    protected PublishBody(Parcel in) {
        this.memberId = in.readInt();
        this.circleIds = in.readString();
        this.activityIds = in.readString();
        this.friendsId = in.readString();
        this.mediaType = in.readInt();
        this.content = in.readString();
        this.videoImgUrl = in.readString();
        this.mediaUrl = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.address = in.readString();
        this.chooseAddress = in.readString();
        this.musicLibraryId = in.readInt();
        this.seeType = in.readInt();
    }

    /**
     * Android looks up this public static final CREATOR to rebuild instances from a Parcel and to
     * allocate arrays of them.
     */
    public static final Parcelable.Creator<PublishBody> CREATOR = new Parcelable.Creator<PublishBody>() {
        @Override
        public PublishBody createFromParcel(Parcel source) {
            return new PublishBody(source);
        }

        @Override
        public PublishBody[] newArray(int size) {
            return new PublishBody[size];
        }
    };
}
