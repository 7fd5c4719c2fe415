/*
 * Describes one feed entry: the media item, its author's profile, background music, counts, an
 * optional activity link, location and distance, and an optional advertisement payload. Instances
 * travel between components through a Parcel, either alone or as elements of the typed list in
 * FollowUserBean. The sequence in writeToParcel and the Parcel constructor is therefore a fixed
 * format that both sides must keep identical, including the long versus int choice for each
 * number. The nested ADBean is written with its class name and read with ADBean's class loader, so
 * that type must also be Parcelable.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeVideoBean implements Parcelable {

    /**
     * Kept as a long while mediaId is an int; the two are separate fields and are parceled with
     * writeLong and writeInt respectively.
     */
    private long cacheMediaId;
    private int mediaId;
    private int memberId;
    private String nickName;
    private String headPortrait;
    private String realName;
    private String sex;
    private String birthdayTime;
    private int height;
    private String carName;
    private String address;
    private int mediaType;
    private String content;
    private String domicile;
    private String videoImgUrl;
    private String mediaUrl;
    private int musicLibraryId;
    private String musicName;
    private String musicImgUrl;
    private int shareCount;//视频分享
    private int praiseCount;//视频点赞
    /**
     * Held as a string, unlike the other counts, so it is parceled with writeString and may be
     * null.
     */
    private String playCount;
    private int isFabulous;//是否点赞
    private int isFollow;//是否关注
    private int activityId;
    private String activityName;
    /**
     * Both coordinates are kept as strings exactly as set, and this class never parses them.
     */
    private String longitude;
    private String latitude;
    /**
     * Stored as a long and parceled with writeLong; this class does no conversion on it.
     */
    private long distance;
    /**
     * 是否是广告
     */
    private int isAdvertisement;
    /*
    *
    *审核状态
    *
    */
    private int examineStatus;

    /**
     * Optional advertisement payload. When it is null, writeParcelable writes a null marker and
     * readParcelable returns null, so readers of a rebuilt bean must still check for null.
     */
    private ADBean advertisementVo;

    public long getCacheMediaId() {
        return cacheMediaId;
    }

    public void setCacheMediaId(long cacheMediaId) {
        this.cacheMediaId = cacheMediaId;
    }

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public int getIsAdvertisement() {
        return isAdvertisement;
    }

    public void setIsAdvertisement(int isAdvertisement) {
        this.isAdvertisement = isAdvertisement;
    }

    public ADBean getAdvertisementVo() {
        return advertisementVo;
    }

    public void setAdvertisementVo(ADBean advertisementVo) {
        this.advertisementVo = advertisementVo;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getDomicile() {
        return domicile;
    }

    public void setDomicile(String domicile) {
        this.domicile = domicile;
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

    public int getMusicLibraryId() {
        return musicLibraryId;
    }

    public void setMusicLibraryId(int musicLibraryId) {
        this.musicLibraryId = musicLibraryId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getMusicImgUrl() {
        return musicImgUrl;
    }

    public void setMusicImgUrl(String musicImgUrl) {
        this.musicImgUrl = musicImgUrl;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getPlayCount() {
        return playCount;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    /**
     * No-argument constructor for code that fills the bean through setters; numeric fields start
     * at 0 and references at null.
     */
    public HomeVideoBean() {
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are among the parceled values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The format runs from cacheMediaId as a long, through the ids, the profile strings, the
        // media and music fields, the counts, the follow and activity fields, and the location.
        // Distance, the flags and the advertisement come last. The reader must mirror each type
        // and position; an int written where a long is read, or the reverse, shifts every later
        // value.
        dest.writeLong(this.cacheMediaId);
        dest.writeInt(this.mediaId);
        dest.writeInt(this.memberId);
        dest.writeString(this.nickName);
        dest.writeString(this.headPortrait);
        dest.writeString(this.realName);
        dest.writeString(this.sex);
        dest.writeString(this.birthdayTime);
        dest.writeInt(this.height);
        dest.writeString(this.carName);
        dest.writeString(this.address);
        dest.writeInt(this.mediaType);
        dest.writeString(this.content);
        dest.writeString(this.domicile);
        dest.writeString(this.videoImgUrl);
        dest.writeString(this.mediaUrl);
        dest.writeInt(this.musicLibraryId);
        dest.writeString(this.musicName);
        dest.writeString(this.musicImgUrl);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.playCount);
        dest.writeInt(this.isFabulous);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.activityId);
        dest.writeString(this.activityName);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        // Distance is the second long in the stream, so its read must also use readLong.
        dest.writeLong(this.distance);
        dest.writeInt(this.isAdvertisement);
        dest.writeInt(this.examineStatus);
        // Stores the ADBean's class name ahead of its fields so the reader can instantiate it;
        // flags are passed through unchanged to the nested write.
        dest.writeParcelable(this.advertisementVo, flags);
    }

    /**
     * Rebuilds a bean by reading fields in exactly the order writeToParcel wrote them. It is
     * reached through CREATOR, including the createTypedArrayList call in FollowUserBean.
     */
    protected HomeVideoBean(Parcel in) {
        this.cacheMediaId = in.readLong();
        this.mediaId = in.readInt();
        this.memberId = in.readInt();
        this.nickName = in.readString();
        this.headPortrait = in.readString();
        this.realName = in.readString();
        this.sex = in.readString();
        this.birthdayTime = in.readString();
        this.height = in.readInt();
        this.carName = in.readString();
        this.address = in.readString();
        this.mediaType = in.readInt();
        this.content = in.readString();
        this.domicile = in.readString();
        this.videoImgUrl = in.readString();
        this.mediaUrl = in.readString();
        this.musicLibraryId = in.readInt();
        this.musicName = in.readString();
        this.musicImgUrl = in.readString();
        this.shareCount = in.readInt();
        this.praiseCount = in.readInt();
        this.playCount = in.readString();
        this.isFabulous = in.readInt();
        this.isFollow = in.readInt();
        this.activityId = in.readInt();
        this.activityName = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.distance = in.readLong();
        this.isAdvertisement = in.readInt();
        this.examineStatus = in.readInt();
        // The class loader lets the framework resolve the stored class name to ADBean's CREATOR;
        // null comes back when null was written.
        this.advertisementVo = in.readParcelable(ADBean.class.getClassLoader());
    }

    /**
     * Required static CREATOR; FollowUserBean passes it to createTypedArrayList to rebuild its
     * media list.
     */
    public static final Creator<HomeVideoBean> CREATOR = new Creator<HomeVideoBean>() {
        @Override
        public HomeVideoBean createFromParcel(Parcel source) {
            return new HomeVideoBean(source);
        }

        @Override
        public HomeVideoBean[] newArray(int size) {
            // Allocates an array of the requested size for bulk unparceling; its elements stay
            // null until filled.
            return new HomeVideoBean[size];
        }
    };

}
