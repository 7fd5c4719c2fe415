/*
 * Holds the values gathered for registration in public fields: phone, password, captcha type and
 * code, nickname, sex, birthday type and time, domicile, height and head portrait. It implements
 * Parcelable so a partly filled instance can be handed between Android components. The empty
 * constructor leaves every field at its default, and callers fill the fields directly.
 * writeToParcel and the Parcel constructor walk all eleven fields in the same order with matching
 * types, so any new field must be added at the same position in both.
 */
package com.solvaren.ouyi.bean.request;

import android.os.Parcel;
import android.os.Parcelable;

public class RegisterBody implements Parcelable {

    public String phone;
    public String password;
    public int captchaType;
    public String captcha;
    public String nickName;


    public int sex;
    public int birthdayType;
    public String birthdayTime;
    public String domicile;
    public int height;
    public String headPortrait;


    public RegisterBody() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.phone);
        dest.writeString(this.password);
        dest.writeInt(this.captchaType);
        dest.writeString(this.captcha);
        dest.writeString(this.nickName);
        dest.writeInt(this.sex);
        dest.writeInt(this.birthdayType);
        dest.writeString(this.birthdayTime);
        dest.writeString(this.domicile);
        dest.writeInt(this.height);
        dest.writeString(this.headPortrait);
    }

    /**
     * Reads fields in exactly writeToParcel's order. Strings that were written as null come back
     * as null, and ints that were never set come back as 0.
     */
    protected RegisterBody(Parcel in) {
        this.phone = in.readString();
        this.password = in.readString();
        this.captchaType = in.readInt();
        this.captcha = in.readString();
        this.nickName = in.readString();
        this.sex = in.readInt();
        this.birthdayType = in.readInt();
        this.birthdayTime = in.readString();
        this.domicile = in.readString();
        this.height = in.readInt();
        this.headPortrait = in.readString();
    }

    public static final Parcelable.Creator<RegisterBody> CREATOR = new Parcelable.Creator<RegisterBody>() {
        @Override
        public RegisterBody createFromParcel(Parcel source) {
            return new RegisterBody(source);
        }

        @Override
        public RegisterBody[] newArray(int size) {
            return new RegisterBody[size];
        }
    };
}
