/*
 * Holds one message entry as sixteen plain fields with getters and setters and no logic. The entry
 * refers to a media item, a music library entry and the sending member. It is neither Parcelable
 * nor Serializable.
 */
package com.solvaren.ouyi.bean;

public class MessageBean {

    /**
     * releaseData is kept as a String exactly as supplied; nothing here parses it.
     */
    private String releaseData;
    private String videoImgUrl;
    /**
     * isFabulous is an int rather than a boolean, and praiseCount and commentCount are plain ints
     * that the setters store as given. Nothing here keeps the flag and the counts in step, so each
     * one has to be set on its own.
     */
    private int isFabulous;
    private int commentCount;
    private int musicLibraryId;
    private int praiseCount;
    private String musicLibraryName;
    /**
     * headPortraitUrl and myHeadPortraitUrl are two independent strings, and setting one never
     * changes the other.
     */
    private String headPortraitUrl;
    private String musicLibraryUrl;
    private String nickName;
    private int mediaId;
    /**
     * receiveMsgId, mediaId, musicLibraryId and sendMemberId are separate int ids that read 0 when
     * unset. The class does not check that any of them refers to anything.
     */
    private int receiveMsgId;
    private String releaseSinger;
    private String myHeadPortraitUrl;
    /**
     * mediaUrl and videoImgUrl are stored separately, and every URL field here is null until its
     * setter runs.
     */
    private String mediaUrl;

    private int sendMemberId;

    public int getReceiveMsgId() {
        return receiveMsgId;
    }

    public void setReceiveMsgId(int receiveMsgId) {
        this.receiveMsgId = receiveMsgId;
    }

    public int getSendMemberId() {
        return sendMemberId;
    }

    public void setSendMemberId(int sendMemberId) {
        this.sendMemberId = sendMemberId;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    public String getReleaseData() {
        return releaseData;
    }

    public void setReleaseData(String releaseData) {
        this.releaseData = releaseData;
    }

    public int getMediaId() {
        return mediaId;
    }

    public void setMediaId(int mediaId) {
        this.mediaId = mediaId;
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

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getMusicLibraryId() {
        return musicLibraryId;
    }

    public void setMusicLibraryId(int musicLibraryId) {
        this.musicLibraryId = musicLibraryId;
    }

    public String getMusicLibraryName() {
        return musicLibraryName;
    }

    public void setMusicLibraryName(String musicLibraryName) {
        this.musicLibraryName = musicLibraryName;
    }

    public String getMusicLibraryUrl() {
        return musicLibraryUrl;
    }

    public void setMusicLibraryUrl(String musicLibraryUrl) {
        this.musicLibraryUrl = musicLibraryUrl;
    }


    public String getReleaseSinger() {
        return releaseSinger;
    }

    public void setReleaseSinger(String releaseSinger) {
        this.releaseSinger = releaseSinger;
    }

    public int getIsFabulous() {
        return isFabulous;
    }

    public void setIsFabulous(int isFabulous) {
        this.isFabulous = isFabulous;
    }

    public String getMyHeadPortraitUrl() {
        return myHeadPortraitUrl;
    }

    public void setMyHeadPortraitUrl(String myHeadPortraitUrl) {
        this.myHeadPortraitUrl = myHeadPortraitUrl;
    }
}
