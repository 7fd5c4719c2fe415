/*
 * Holds one order record as plain fields with getters and setters, plus a nested list of answer
 * entries, and lets the whole record be passed between Android components as a Parcel.
 * writeToParcel writes the 32 scalar fields in a fixed order and then the answer list. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Inside the parcel the answer entries are carried as Java-serialized objects, so the outer and
 * nested classes are tied together through that list.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields stay at Java defaults (0 or null) until a setter or the Parcel constructor fills them.
 * The class keeps no rule across fields, so orderStatus, closeTime and closeReason, for example,
 * are never checked against one another.
 */
public class MasterOrderBean implements Parcelable {
    private String birthPlace;
    private String birthdayStr;
    private int birthdayType;
    private String closeReason;
    private String closeTime;
    private String content;
    private String createTime;
    private String evaluate;
    private int evaluateAvailable;
    private int findCalculationId;
    private int fraction;
    private int handleStatus;
    private String headPortrait;
    private int isEvaluate;
    private String lastTime;
    private int masterId;
    private int masterOrderCalculationId;
    private int memberBasic;
    private int memberId;
    private String name;
    private String orderDeadline;
    private String orderSn;
    private int orderStatus;
    private int payTagMode;
    private String payTime;
    private int proportion;
    private String quizImg;
    private String realName;
    private int realPrice;
    private int score;
    private int sex;
    private String title;

    /**
     * This is the same List object that was passed to setAnswerList, and getAnswerList hands back
     * that object. Changes made through any of these references show up in this bean. It stays
     * null on a bean built with the no-arg constructor until it is set.
     */
    private List<AnswerBean> answerList;

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public int getBirthdayType() {
        return birthdayType;
    }

    public void setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    public int getEvaluateAvailable() {
        return evaluateAvailable;
    }

    public void setEvaluateAvailable(int evaluateAvailable) {
        this.evaluateAvailable = evaluateAvailable;
    }

    public int getFindCalculationId() {
        return findCalculationId;
    }

    public void setFindCalculationId(int findCalculationId) {
        this.findCalculationId = findCalculationId;
    }

    public int getFraction() {
        return fraction;
    }

    public void setFraction(int fraction) {
        this.fraction = fraction;
    }

    public int getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(int handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public int getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(int isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getMasterId() {
        return masterId;
    }

    public void setMasterId(int masterId) {
        this.masterId = masterId;
    }

    public int getMasterOrderCalculationId() {
        return masterOrderCalculationId;
    }

    public void setMasterOrderCalculationId(int masterOrderCalculationId) {
        this.masterOrderCalculationId = masterOrderCalculationId;
    }

    public int getMemberBasic() {
        return memberBasic;
    }

    public void setMemberBasic(int memberBasic) {
        this.memberBasic = memberBasic;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayTagMode() {
        return payTagMode;
    }

    public void setPayTagMode(int payTagMode) {
        this.payTagMode = payTagMode;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    public String getQuizImg() {
        return quizImg;
    }

    public void setQuizImg(String quizImg) {
        this.quizImg = quizImg;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(int realPrice) {
        this.realPrice = realPrice;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(String closeTime) {
        this.closeTime = closeTime;
    }

    public String getOrderDeadline() {
        return orderDeadline;
    }

    public void setOrderDeadline(String orderDeadline) {
        this.orderDeadline = orderDeadline;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public List<AnswerBean> getAnswerList() {
        return answerList;
    }

    /**
     * Stores the caller's list without copying it, so later edits to that list change this bean
     * and are written out by writeToParcel.
     */
    public void setAnswerList(List<AnswerBean> answerList) {
        this.answerList = answerList;
    }

    // Serializable so that the answer list can be written with Parcel.writeList
    public static class AnswerBean implements Serializable {
        /**
         * Every field of an answer, including type declared further down, travels by Java
         * serialization when the outer bean is parcelled. Any field added here must itself be
         * serializable or be transient, otherwise writeList throws at runtime.
         */
        private String answerContent;
        private int answerType;
        private String masterName;
        private String nickName;
        private int speechLength;
        private String speechUrl;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Declared after its accessors but serialized like the other fields. An answer holds both
         * answerType and type as independent ints, and nothing links the two.
         */
        private int type;

        public int getAnswerType() {
            return answerType;
        }

        public void setAnswerType(int answerType) {
            this.answerType = answerType;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public String getSpeechUrl() {
            return speechUrl;
        }

        public void setSpeechUrl(String speechUrl) {
            this.speechUrl = speechUrl;
        }

        public int getSpeechLength() {
            return speechLength;
        }

        public void setSpeechLength(int speechLength) {
            this.speechLength = speechLength;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMasterName() {
            return masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName;
        }
    }

    /**
     * Leaves every int at 0 and every string and answerList at null, for building an instance
     * through setters.
     */
    public MasterOrderBean() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors, which matches the ints,
        // strings and serialized list written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores no field names, so this fixed write order is the layout the Parcel
        // constructor must read back exactly. Swapping two string writes silently swaps their
        // values, and putting an int where a string was read misaligns every later field. Adding a
        // field therefore takes one write here and one read at the same position in the
        // constructor.
        dest.writeString(this.birthPlace);
        dest.writeString(this.birthdayStr);
        dest.writeInt(this.birthdayType);
        dest.writeString(this.closeReason);
        dest.writeString(this.closeTime);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.evaluate);
        dest.writeInt(this.evaluateAvailable);
        dest.writeInt(this.findCalculationId);
        dest.writeInt(this.fraction);
        dest.writeInt(this.handleStatus);
        dest.writeString(this.headPortrait);
        dest.writeInt(this.isEvaluate);
        dest.writeString(this.lastTime);
        dest.writeInt(this.masterId);
        dest.writeInt(this.masterOrderCalculationId);
        dest.writeInt(this.memberBasic);
        dest.writeInt(this.memberId);
        dest.writeString(this.name);
        dest.writeString(this.orderDeadline);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payTagMode);
        dest.writeString(this.payTime);
        dest.writeInt(this.proportion);
        dest.writeString(this.quizImg);
        dest.writeString(this.realName);
        dest.writeInt(this.realPrice);
        dest.writeInt(this.score);
        dest.writeInt(this.sex);
        dest.writeString(this.title);
        // writeList tags each element by type, so AnswerBean elements go in as serialized objects,
        // and a null list is written as a length of -1.
        dest.writeList(this.answerList);
    }

    /**
     * Mirrors writeToParcel field by field. A null string written by writeString comes back as
     * null.
     */
    protected MasterOrderBean(Parcel in) {
        this.birthPlace = in.readString();
        this.birthdayStr = in.readString();
        this.birthdayType = in.readInt();
        this.closeReason = in.readString();
        this.closeTime = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.evaluate = in.readString();
        this.evaluateAvailable = in.readInt();
        this.findCalculationId = in.readInt();
        this.fraction = in.readInt();
        this.handleStatus = in.readInt();
        this.headPortrait = in.readString();
        this.isEvaluate = in.readInt();
        this.lastTime = in.readString();
        this.masterId = in.readInt();
        this.masterOrderCalculationId = in.readInt();
        this.memberBasic = in.readInt();
        this.memberId = in.readInt();
        this.name = in.readString();
        this.orderDeadline = in.readString();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payTagMode = in.readInt();
        this.payTime = in.readString();
        this.proportion = in.readInt();
        this.quizImg = in.readString();
        this.realName = in.readString();
        this.realPrice = in.readInt();
        this.score = in.readInt();
        this.sex = in.readInt();
        this.title = in.readString();
        // A fresh list is needed because readList only appends into the list it is given. When a
        // null list was written, its -1 length adds nothing, so answerList comes back empty rather
        // than null.
        this.answerList = new ArrayList<AnswerBean>();
        // The AnswerBean class loader is passed so that the serialized elements can be resolved to
        // that class when they are rebuilt.
        in.readList(this.answerList, AnswerBean.class.getClassLoader());
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances
     * from a Parcel, so it must keep that name and modifiers.
     */
    public static final Parcelable.Creator<MasterOrderBean> CREATOR = new Parcelable.Creator<MasterOrderBean>() {
        @Override
        public MasterOrderBean createFromParcel(Parcel source) {
            return new MasterOrderBean(source);
        }

        @Override
        public MasterOrderBean[] newArray(int size) {
            // Only allocates the array. Its slots stay null until createFromParcel fills them.
            return new MasterOrderBean[size];
        }
    };
}
