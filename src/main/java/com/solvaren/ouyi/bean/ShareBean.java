/*
 * Describes what to share: the sharer's id, name and avatar, a banner name, a slogan, a link and a
 * background image. A type field picks image sharing or text-and-link sharing. The fields are
 * public and set directly. The Parcel methods move the seven strings and then the type int.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareBean implements Parcelable {

    public String basicId;
    public String nickName;
    public String headPortrait;
    public String shareBannerName;
    public String shareSlogan;
    public String shareLinkAddress;
    public String shareBackgroundUrl;//分享背景图
    public int type;//分享类型（0、图片分享，1文字+链接）

    /**
     * Named values for type. A new instance has type 0, so it counts as TYPE_IMAGE unless set.
     */
    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_TEXT_URL = 1;

    public ShareBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Follows declaration order, seven strings then one int. The constructor reads the int last to
     * match.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.basicId);
        dest.writeString(this.nickName);
        dest.writeString(this.headPortrait);
        dest.writeString(this.shareBannerName);
        dest.writeString(this.shareSlogan);
        dest.writeString(this.shareLinkAddress);
        dest.writeString(this.shareBackgroundUrl);
        dest.writeInt(this.type);
    }

    protected ShareBean(Parcel in) {
        this.basicId = in.readString();
        this.nickName = in.readString();
        this.headPortrait = in.readString();
        this.shareBannerName = in.readString();
        this.shareSlogan = in.readString();
        this.shareLinkAddress = in.readString();
        this.shareBackgroundUrl = in.readString();
        this.type = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild ShareBean objects from a Parcel.
     */
    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel source) {
            return new ShareBean(source);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };
}
