/*
 * Carries a city name with latitude and longitude doubles, and can be passed by Parcel or by
 * serialization.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocationBean implements Parcelable,Serializable{
    public double latitude;//纬度
    public double longitude;//经度
    public String city;//当前所在城市

    //设置地址
    public LocationBean(String city, double latitude, double longitude) {
        // Parameters arrive city first, but the Parcel stream puts both doubles first and the city
        // last.
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes latitude, then longitude, then city; the Parcel constructor reads the same
        // sequence.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeString(this.city);
    }

    /**
     * Empty constructor that leaves both coordinates at 0.0 and the city null.
     */
    public LocationBean() {
    }

    protected LocationBean(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.city = in.readString();
    }

    public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
        @Override
        public LocationBean createFromParcel(Parcel source) {
            return new LocationBean(source);
        }

        @Override
        public LocationBean[] newArray(int size) {
            return new LocationBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
