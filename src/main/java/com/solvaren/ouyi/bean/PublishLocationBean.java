/*
 * Carries a picked location, its coordinates plus two address strings, through a Parcel. The
 * fields are public and are set directly, not through setters.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishLocationBean implements Parcelable {
    /**
     * Doubles default to 0.0, so an unset position reads as 0,0 rather than as missing.
     */
    public double longitude;
    public double latitude;
    public String chooseAddress;
    public String address;

    public PublishLocationBean() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes address before chooseAddress, the reverse of their declaration order. The constructor
     * reads them in that same swapped order, so both methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.address);
        dest.writeString(this.chooseAddress);
    }

    protected PublishLocationBean(Parcel in) {
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.address = in.readString();
        this.chooseAddress = in.readString();
    }

    /**
     * Android finds this field by name to rebuild the bean from a Parcel.
     */
    public static final Creator<PublishLocationBean> CREATOR = new Creator<PublishLocationBean>() {
        @Override
        public PublishLocationBean createFromParcel(Parcel source) {
            return new PublishLocationBean(source);
        }

        @Override
        public PublishLocationBean[] newArray(int size) {
            return new PublishLocationBean[size];
        }
    };
}
