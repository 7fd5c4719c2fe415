package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a pay call returns for each channel: WeChat's PayReq fields, Alipay's order string,
 * UnionPay's trade number.
 */
public class PayInfoBean implements Parcelable {
    private WxPayInfoBean wxParam;
    private String aliParam;
    private String ylParam;

    public WxPayInfoBean getWxParam() {
        return wxParam;
    }

    public String getAliParam() {
        return aliParam;
    }

    public String getYlParam() {
        return ylParam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.wxParam, flags);
        dest.writeString(this.aliParam);
        dest.writeString(this.ylParam);
    }

    public PayInfoBean() {
    }

    protected PayInfoBean(Parcel in) {
        this.wxParam = in.readParcelable(WxPayInfoBean.class.getClassLoader());
        this.aliParam = in.readString();
        this.ylParam = in.readString();
    }

    public static final Creator<PayInfoBean> CREATOR = new Creator<PayInfoBean>() {
        @Override
        public PayInfoBean createFromParcel(Parcel source) {
            return new PayInfoBean(source);
        }

        @Override
        public PayInfoBean[] newArray(int size) {
            return new PayInfoBean[size];
        }
    };

    /**
     * The fields of WeChat's PayReq.
     */
    public static class WxPayInfoBean implements Parcelable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.appid);
            dest.writeString(this.partnerid);
            dest.writeString(this.prepayid);
            dest.writeString(this.packageValue);
            dest.writeString(this.noncestr);
            dest.writeString(this.timestamp);
            dest.writeString(this.sign);
        }

        public WxPayInfoBean() {
        }

        protected WxPayInfoBean(Parcel in) {
            this.appid = in.readString();
            this.partnerid = in.readString();
            this.prepayid = in.readString();
            this.packageValue = in.readString();
            this.noncestr = in.readString();
            this.timestamp = in.readString();
            this.sign = in.readString();
        }

        public static final Creator<WxPayInfoBean> CREATOR = new Creator<WxPayInfoBean>() {
            @Override
            public WxPayInfoBean createFromParcel(Parcel source) {
                return new WxPayInfoBean(source);
            }

            @Override
            public WxPayInfoBean[] newArray(int size) {
                return new WxPayInfoBean[size];
            }
        };
    }
}
