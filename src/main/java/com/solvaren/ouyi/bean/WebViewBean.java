/*
 * Holds a page title and URL passed between Android components as a Parcelable; the title-then-url
 * write order in writeToParcel matches the read order in the Parcel constructor.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WebViewBean implements Parcelable {

    public String title;
    public String url;

    /**
     * Leaves title null; writeString and readString carry a null through the Parcel, so the
     * receiver also sees null.
     */
    public WebViewBean(String url) {
        this.url = url;
    }

    public WebViewBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    protected WebViewBean(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
    }

    public static final Creator<WebViewBean> CREATOR = new Creator<WebViewBean>() {
        @Override
        public WebViewBean createFromParcel(Parcel source) {
            return new WebViewBean(source);
        }

        @Override
        public WebViewBean[] newArray(int size) {
            return new WebViewBean[size];
        }
    };
}
