/*
 * Holds whether a message may be edited, as a flag, and how many submissions remain. It can be
 * passed both as Parcelable and as Serializable, since both fields are ints.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SendMsgCheckBean implements Parcelable, Serializable {
    /**
     * A new instance has flag 0 and surplus 0, meaning no editing and no submissions left per the
     * comments, until the setters or a parcel fill them.
     */
    private int flag;// 0:不允许编辑，1：允许编辑
    private int surplus;// 剩余可提交次数

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two ints, flag then surplus. The constructor reads them in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.flag);
        dest.writeInt(this.surplus);
    }

    public SendMsgCheckBean() {
    }

    protected SendMsgCheckBean(Parcel in) {
        this.flag = in.readInt();
        this.surplus = in.readInt();
    }

    /**
     * Spelled Parcelable.Creator here; it is the same interface the other beans refer to as
     * Creator.
     */
    public static final Parcelable.Creator<SendMsgCheckBean> CREATOR = new Parcelable.Creator<SendMsgCheckBean>() {
        @Override
        public SendMsgCheckBean createFromParcel(Parcel source) {
            return new SendMsgCheckBean(source);
        }

        @Override
        public SendMsgCheckBean[] newArray(int size) {
            return new SendMsgCheckBean[size];
        }
    };
}
