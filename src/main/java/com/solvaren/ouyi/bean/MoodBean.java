/*
 * Holds one mood post as plain data: its id, author id, text, reply and like counts, car name,
 * image list, like flag and review status. Each field has a getter and setter. The Parcelable
 * methods let an instance be flattened into a Parcel and rebuilt. A Parcel carries no field names,
 * so writeToParcel and the Parcel constructor must handle the same nine fields in the same order.
 * CREATOR is what Android uses to rebuild the object on the receiving side.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MoodBean implements Parcelable {
    private int moodId;// Id
    private String memberId;// 用户id
    private String content;// 内容
    private int replyCount;// 回复数量
    private int praiseCount;// 点赞数量
    private String carName;// 爱车名称
    private List<String> moodImgList;// 动态图片列表
    /**
     * A new instance holds 0 here and in examineStatus, which the comments list as not liked and
     * pending review.
     */
    private int isPraise;//是否点赞;0:未点赞;1:已点赞
    private int examineStatus; // 审核状态;0:待审核、1:已审核

    public int getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(int examineStatus) {
        this.examineStatus = examineStatus;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public List<String> getMoodImgList() {
        return moodImgList;
    }

    public void setMoodImgList(List<String> moodImgList) {
        this.moodImgList = moodImgList;
    }

    public int getMoodId() {
        return moodId;
    }

    public void setMoodId(int moodId) {
        this.moodId = moodId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public MoodBean() {

    }

    /**
     * Returning 0 tells Android the flattened form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ints, strings and one list in a fixed order. isPraise goes before carName here,
     * unlike the field order, and the constructor reads it at that same place. A new field must be
     * added at matching positions in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.moodId);
        dest.writeString(this.memberId);
        dest.writeString(this.content);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.isPraise);
        dest.writeString(this.carName);
        // A null list is written as a marker, so it reads back as null rather than as an empty
        // list.
        dest.writeStringList(this.moodImgList);
        dest.writeInt(this.examineStatus);
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. One read out of place would
     * shift every later value into the wrong field.
     */
    protected MoodBean(Parcel in) {
        this.moodId = in.readInt();
        this.memberId = in.readString();
        this.content = in.readString();
        this.replyCount = in.readInt();
        this.praiseCount = in.readInt();
        this.isPraise = in.readInt();
        this.carName = in.readString();
        // Builds a new ArrayList from the parcel, so the restored list is a separate object from
        // the one that was written.
        this.moodImgList = in.createStringArrayList();
        this.examineStatus = in.readInt();
    }

    /**
     * Android looks up this static field by name to rebuild MoodBean objects, and newArray
     * supplies typed arrays of them.
     */
    public static final Creator<MoodBean> CREATOR = new Creator<MoodBean>() {
        @Override
        public MoodBean createFromParcel(Parcel source) {
            return new MoodBean(source);
        }

        @Override
        public MoodBean[] newArray(int size) {
            return new MoodBean[size];
        }
    };
}
