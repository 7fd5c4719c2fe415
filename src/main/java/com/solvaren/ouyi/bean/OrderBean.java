/*
 * Models an order with an id, a type code and two nested parts: a FindProjectBean and a
 * MasterOrderBean. The FindProjectBean carries the question, the answer, the payment and the
 * status details of the order. OrderBean itself only has getters and setters. The nested
 * FindProjectBean is Parcelable, so its thirty-three fields can be passed through a Parcel. Its
 * writeToParcel and Parcel constructor must list those fields in the same order and with the same
 * int or string type.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * OrderBean is not Parcelable itself; the Parcel imports serve the nested FindProjectBean.
 */
public class OrderBean {
    private int findMasterOrderId;// 订单id
    /**
     * A new OrderBean has type 0, which is neither of the two listed values, until setType runs.
     */
    private int type;//1:车辆问题；2：视频解析
    /**
     * Both nested objects start as null, so callers must check the one they read before using it.
     */
    private FindProjectBean findProject;
    private MasterOrderBean masterProject;

    public int getFindMasterOrderId() {
        return findMasterOrderId;
    }

    public void setFindMasterOrderId(int findMasterOrderId) {
        this.findMasterOrderId = findMasterOrderId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FindProjectBean getFindProject() {
        return findProject;
    }

    public void setFindProject(FindProjectBean findProject) {
        this.findProject = findProject;
    }

    public MasterOrderBean getMasterProject() {
        return masterProject;
    }

    public void setMasterProject(MasterOrderBean masterProject) {
        this.masterProject = masterProject;
    }

    /**
     * Declared static, so it can be created, filled and parcelled without any OrderBean instance.
     */
    public static class FindProjectBean implements Parcelable {
        private int findOrderProjectId;
        private int memberId;//会员id
        private int findProjectId;//项目id
        private String findProjectName;//项目名称
        private String name;//姓名
        private int sex;//性别
        /**
         * birthdayType says, per its comment, which calendar birthdayStr is in. The string itself
         * is only stored and never parsed here.
         */
        private int birthdayType;// 生日类型;1:阳历,2:阴历
        private String birthdayStr;// 生日时间 yyyy-mm-dd HH:mm:ss
        private String birthPlace;// 出生地点
        private String quizContent;// 提交问题内容
        /**
         * Several addresses share this one string, separated by commas. This class keeps the
         * joined string and never splits it.
         */
        private String quizImg;// 问题图片及视频;多个逗号分隔
        private int masterId;// 解答大师id
        /**
         * All three answer fields are stored whatever answerType holds. They are answerContent for
         * text, and speech with speechLength for voice. Code that reads them must pick by
         * answerType itself.
         */
        private int answerType;// 回答方式;1:语音;2:文字
        private String answerContent;// 回答内容
        private String evaluate;// 评价内容
        /**
         * A new instance holds 0 here. Only a setter or a parcel read gives it one of the listed
         * values.
         */
        private int isEvaluate;// 用户评价; 1:已评价, 2:未评价(default)
        private int fraction;// 评分
        /**
         * An int, so the price is kept as a whole number with no fractional part.
         */
        private int realPrice;// 实际支付价格
        private String speech;// 语音回答
        private int speechLength;// 语音时长
        /**
         * handleStatus, payStatus and orderStatus are separate ints. Nothing in this class keeps
         * them in step, so code that changes one must update the others.
         */
        private int handleStatus;// 处理状态;1:未处理(已预约),2:已上门,3:已处理(已回复)
        /**
         * Kept as a string. No deadline check is done in this class.
         */
        private String orderDeadline;// 订单有效期截止时间
        private int payType;// 支付方式;1 微信支付、 2 支付宝支付、3 银联支付
        private int payStatus;// 支付状态;0:未支付、1:已支付 【默认未支付】
        private int orderStatus;// 订单状态;0 待付款、1、进行中、3、已完停、4、已关闭
        private String closeTime;// 关闭时间
        private String closeReason;// 关闭原因
        private String orderSn;// 订单号
        private String paySn;// 支付流水号
        private String payTime;//支付时间
        private String returnTime;//    支付返回时间
        private String lastTime;// 最后更新时间
        private String createTime;// 创建时间

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public void setReturnTime(String returnTime) {
            this.returnTime = returnTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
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

        public int getIsEvaluate() {
            return isEvaluate;
        }

        public void setIsEvaluate(int isEvaluate) {
            this.isEvaluate = isEvaluate;
        }

        public int getFindOrderProjectId() {
            return findOrderProjectId;
        }

        public void setFindOrderProjectId(int findOrderProjectId) {
            this.findOrderProjectId = findOrderProjectId;
        }

        public int getMemberId() {
            return memberId;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public int getFindProjectId() {
            return findProjectId;
        }

        public void setFindProjectId(int findProjectId) {
            this.findProjectId = findProjectId;
        }

        public String getFindProjectName() {
            return findProjectName;
        }

        public void setFindProjectName(String findProjectName) {
            this.findProjectName = findProjectName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getBirthPlace() {
            return birthPlace;
        }

        public void setBirthPlace(String birthPlace) {
            this.birthPlace = birthPlace;
        }

        public String getQuizContent() {
            return quizContent;
        }

        public void setQuizContent(String quizContent) {
            this.quizContent = quizContent;
        }

        public String getQuizImg() {
            return quizImg;
        }

        public void setQuizImg(String quizImg) {
            this.quizImg = quizImg;
        }

        public int getMasterId() {
            return masterId;
        }

        public void setMasterId(int masterId) {
            this.masterId = masterId;
        }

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

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public int getFraction() {
            return fraction;
        }

        public void setFraction(int fraction) {
            this.fraction = fraction;
        }

        public int getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(int realPrice) {
            this.realPrice = realPrice;
        }

        public String getSpeech() {
            return speech;
        }

        public void setSpeech(String speech) {
            this.speech = speech;
        }

        public int getSpeechLength() {
            return speechLength;
        }

        public void setSpeechLength(int speechLength) {
            this.speechLength = speechLength;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public void setHandleStatus(int handleStatus) {
            this.handleStatus = handleStatus;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderDeadline() {
            return orderDeadline;
        }

        public void setOrderDeadline(String orderDeadline) {
            this.orderDeadline = orderDeadline;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getCloseReason() {
            return closeReason;
        }

        public void setCloseReason(String closeReason) {
            this.closeReason = closeReason;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPaySn() {
            return paySn;
        }

        public void setPaySn(String paySn) {
            this.paySn = paySn;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Empty constructor for filling an instance with setters. All ints start at 0 and all
         * strings at null.
         */
        public FindProjectBean() {

        }

        /**
         * Reads the 33 fields in the order writeToParcel writes them, which is the field
         * declaration order, not the order of the getters above. For example, the first three
         * reads are ints for findOrderProjectId, memberId and findProjectId, and the next two are
         * strings. Inserting a field in only one of the two methods would shift every value after
         * it.
         */
        protected FindProjectBean(Parcel in) {
            this.findOrderProjectId = in.readInt();
            this.memberId = in.readInt();
            this.findProjectId = in.readInt();
            this.findProjectName = in.readString();
            this.name = in.readString();
            this.sex = in.readInt();
            this.birthdayType = in.readInt();
            this.birthdayStr = in.readString();
            this.birthPlace = in.readString();
            this.quizContent = in.readString();
            this.quizImg = in.readString();
            this.masterId = in.readInt();
            this.answerType = in.readInt();
            this.answerContent = in.readString();
            this.evaluate = in.readString();
            this.isEvaluate = in.readInt();
            this.fraction = in.readInt();
            this.realPrice = in.readInt();
            this.speech = in.readString();
            this.speechLength = in.readInt();
            this.handleStatus = in.readInt();
            this.orderDeadline = in.readString();
            this.payType = in.readInt();
            this.payStatus = in.readInt();
            this.orderStatus = in.readInt();
            this.closeTime = in.readString();
            this.closeReason = in.readString();
            this.orderSn = in.readString();
            this.paySn = in.readString();
            this.payTime = in.readString();
            this.returnTime = in.readString();
            this.lastTime = in.readString();
            this.createTime = in.readString();
        }

        /**
         * 0 means no file descriptors are in the flattened form.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes each field in declaration order, with writeInt for int fields and writeString for
         * text. A null string is carried through and reads back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.findOrderProjectId);
            dest.writeInt(this.memberId);
            dest.writeInt(this.findProjectId);
            dest.writeString(this.findProjectName);
            dest.writeString(this.name);
            dest.writeInt(this.sex);
            dest.writeInt(this.birthdayType);
            dest.writeString(this.birthdayStr);
            dest.writeString(this.birthPlace);
            dest.writeString(this.quizContent);
            dest.writeString(this.quizImg);
            dest.writeInt(this.masterId);
            dest.writeInt(this.answerType);
            dest.writeString(this.answerContent);
            dest.writeString(this.evaluate);
            dest.writeInt(this.isEvaluate);
            dest.writeInt(this.fraction);
            dest.writeInt(this.realPrice);
            dest.writeString(this.speech);
            dest.writeInt(this.speechLength);
            dest.writeInt(this.handleStatus);
            dest.writeString(this.orderDeadline);
            dest.writeInt(this.payType);
            dest.writeInt(this.payStatus);
            dest.writeInt(this.orderStatus);
            dest.writeString(this.closeTime);
            dest.writeString(this.closeReason);
            dest.writeString(this.orderSn);
            dest.writeString(this.paySn);
            dest.writeString(this.payTime);
            dest.writeString(this.returnTime);
            dest.writeString(this.lastTime);
            dest.writeString(this.createTime);
        }

        /**
         * Android looks up this static field by name to rebuild FindProjectBean objects, and
         * newArray gives typed arrays of them.
         */
        public static final Creator<FindProjectBean> CREATOR = new Creator<FindProjectBean>() {
            @Override
            public FindProjectBean createFromParcel(Parcel in) {
                return new FindProjectBean(in);
            }

            @Override
            public FindProjectBean[] newArray(int size) {
                return new FindProjectBean[size];
            }
        };
    }

}
