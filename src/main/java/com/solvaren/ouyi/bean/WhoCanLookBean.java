/*
 * Holds a visibility choice as a numeric value plus its display name, with getters and setters,
 * and makes it Parcelable so it can travel between Android components.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WhoCanLookBean implements Parcelable {
    private int seeTypeValue;
    private String seeTypeName;

    public int getSeeTypeValue() {
        return seeTypeValue;
    }

    public void setSeeTypeValue(int seeTypeValue) {
        this.seeTypeValue = seeTypeValue;
    }

    public String getSeeTypeName() {
        return seeTypeName;
    }

    public void setSeeTypeName(String seeTypeName) {
        this.seeTypeName = seeTypeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int is written before the string, and the Parcel constructor reads them in that same
        // order; a mismatch would misread the stream.
        dest.writeInt(this.seeTypeValue);
        dest.writeString(this.seeTypeName);
    }

    /**
     * Leaves seeTypeValue at 0 and seeTypeName null until the setters are called.
     */
    public WhoCanLookBean() {
    }

    protected WhoCanLookBean(Parcel in) {
        this.seeTypeValue = in.readInt();
        this.seeTypeName = in.readString();
    }

    public static final Parcelable.Creator<WhoCanLookBean> CREATOR = new Parcelable.Creator<WhoCanLookBean>() {
        @Override
        public WhoCanLookBean createFromParcel(Parcel source) {
            return new WhoCanLookBean(source);
        }

        @Override
        public WhoCanLookBean[] newArray(int size) {
            return new WhoCanLookBean[size];
        }
    };
}
