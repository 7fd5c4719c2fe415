/*
 * Holds one reply to a mood post: reply id, post id, member id, avatar, car name, text, the ids it
 * answers, and a review status. It has only fields with getters and setters. It implements neither
 * Parcelable nor Serializable, so it cannot be put into a Bundle as it stands.
 */
package com.solvaren.ouyi.bean;

public class MoodCommentBean {
    private int moodReplyId;//回复id
    private int moodId;//朋友圈id
    /**
     * memberId is an int here, while MoodBean keeps its memberId as a String, so the two must be
     * converted before comparing.
     */
    private int memberId;//会员id
    private String headPortrait;//头像
    private String carName;//爱车名字
    private String content;//内容
    /**
     * moodReplyIdId and coverUid are stored as given. No setter checks that they point at an
     * existing reply or member.
     */
    private int moodReplyIdId;//回复的id
    private int coverUid;//要回复的id
    /**
     * A new instance starts at 0, which the comment lists as pending review.
     */
    private int examineStatus; // 审核状态 0:待审核、1:已审核

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public int getMoodReplyId() {
        return moodReplyId;
    }

    public void setMoodReplyId(int moodReplyId) {
        this.moodReplyId = moodReplyId;
    }

    public int getMoodId() {
        return moodId;
    }

    public void setMoodId(int moodId) {
        this.moodId = moodId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getMoodReplyIdId() {
        return moodReplyIdId;
    }

    public void setMoodReplyIdId(int moodReplyIdId) {
        this.moodReplyIdId = moodReplyIdId;
    }

    public int getCoverUid() {
        return coverUid;
    }

    public void setCoverUid(int coverUid) {
        this.coverUid = coverUid;
    }
}
