/*
 * Groups two lists of message entries and defines the entry type, which turns its content into a
 * display string and can be passed through a Parcel. The outer class only stores and returns the
 * list references it is given. It is not Parcelable itself, so only single entries, or arrays
 * built through CREATOR, cross a Parcel. Each entry is plain mutable state, filled through setters
 * or the no-argument constructor and read through getters or getFormatContent.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SystemMsgBean {

    /**
     * Both lists stay null until their setters run, since nothing here creates an empty list.
     */
    private List<SysNewsListBean> helperMsgList;
    private List<SysNewsListBean> sysNewsList;

    public List<SysNewsListBean> getHelperMsgList() {
        return helperMsgList;
    }

    public void setHelperMsgList(List<SysNewsListBean> helperMsgList) {
        this.helperMsgList = helperMsgList;
    }

    public List<SysNewsListBean> getSysNewsList() {
        return sysNewsList;
    }

    public void setSysNewsList(List<SysNewsListBean> sysNewsList) {
        this.sysNewsList = sysNewsList;
    }

    /**
     * One message entry, whose int fields default to 0 and whose strings default to null when
     * never set.
     */
    public static class SysNewsListBean implements Parcelable {
        /**
         * receiveMsgId : 1
         * sendMemberId : 3
         * msgType : 0
         * isRead : 0
         * content :
         * contentType : 1
         * parentMsgId : 1
         * parentMsgType : 1
         * createTime :
         */

        private int receiveMsgId;
        private int sendMemberId;
        private int msgType;
        private int isRead;
        private String content;
        private int contentType;
        private int parentMsgId;
        private int parentMsgType;
        private String createTime;

        /**
         * Returns a placeholder label instead of the raw text for two content types: contentType 1
         * gives the video label and 2 gives the picture label. Any other value, for example 0,
         * returns content unchanged, which may be null.
         */
        public String getFormatContent(){
            if (contentType ==1){
                return "[视频]";
            }else if (contentType ==2){
                return "[图片]";
            }else {
                return content;
            }

        }

        public int getReceiveMsgId() {
            return receiveMsgId;
        }

        public void setReceiveMsgId(int receiveMsgId) {
            this.receiveMsgId = receiveMsgId;
        }

        public int getSendMemberId() {
            return sendMemberId;
        }

        public void setSendMemberId(int sendMemberId) {
            this.sendMemberId = sendMemberId;
        }

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public int getParentMsgId() {
            return parentMsgId;
        }

        public void setParentMsgId(int parentMsgId) {
            this.parentMsgId = parentMsgId;
        }

        public int getParentMsgType() {
            return parentMsgType;
        }

        public void setParentMsgType(int parentMsgType) {
            this.parentMsgType = parentMsgType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        /**
         * Lets an entry be created empty and filled through setters, alongside the Parcel
         * constructor.
         */
        public SysNewsListBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes four ints, a string, three ints, then a string. The reads in the Parcel
         * constructor must follow exactly this order, because a Parcel carries no field names.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.receiveMsgId);
            dest.writeInt(this.sendMemberId);
            dest.writeInt(this.msgType);
            dest.writeInt(this.isRead);
            dest.writeString(this.content);
            dest.writeInt(this.contentType);
            dest.writeInt(this.parentMsgId);
            dest.writeInt(this.parentMsgType);
            dest.writeString(this.createTime);
        }

        /**
         * Reads the fields in the same order writeToParcel wrote them.
         */
        protected SysNewsListBean(Parcel in) {
            this.receiveMsgId = in.readInt();
            this.sendMemberId = in.readInt();
            this.msgType = in.readInt();
            this.isRead = in.readInt();
            this.content = in.readString();
            this.contentType = in.readInt();
            this.parentMsgId = in.readInt();
            this.parentMsgType = in.readInt();
            this.createTime = in.readString();
        }

        /**
         * Used by Parcel readers to rebuild single entries and to allocate typed arrays of
         * entries.
         */
        public static final Creator<SysNewsListBean> CREATOR = new Creator<SysNewsListBean>() {
            @Override
            public SysNewsListBean createFromParcel(Parcel source) {
                return new SysNewsListBean(source);
            }

            @Override
            public SysNewsListBean[] newArray(int size) {
                return new SysNewsListBean[size];
            }
        };
    }
}
