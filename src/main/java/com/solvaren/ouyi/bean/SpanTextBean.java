/*
 * Holds one piece of text with an integer id and a flag marking whether it is styled. It can move
 * between Android components either through Java serialization or through a Parcel.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/*富文本对象*/
public class SpanTextBean implements Serializable, Parcelable {

    public int id;

    public String content;
    public boolean isSpan;

    public SpanTextBean(int id, String content, boolean isSpan) {
        this.id = id;
        this.content = content;
        this.isSpan = isSpan;
    }

    /**
     * Writes id, content and the flag in that order, with the boolean sent as a single byte of 1
     * or 0. The Parcel constructor below must read the values back in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.content);
        dest.writeByte(this.isSpan ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an object from a Parcel written by writeToParcel, and any nonzero byte there counts
     * as true.
     */
    protected SpanTextBean(Parcel in) {
        this.id = in.readInt();
        this.content = in.readString();
        this.isSpan = in.readByte() != 0;
    }

    public static final Creator<SpanTextBean> CREATOR = new Creator<SpanTextBean>() {
        @Override
        public SpanTextBean createFromParcel(Parcel source) {
            return new SpanTextBean(source);
        }

        @Override
        public SpanTextBean[] newArray(int size) {
            return new SpanTextBean[size];
        }
    };

    @Override
    public String toString() {
        return "SpanTextBean{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", isSpan=" + isSpan +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
