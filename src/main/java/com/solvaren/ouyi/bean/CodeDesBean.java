/*
 * Represents one coded entry with a description and a nested list of child entries of the same
 * type, usable for Android Parcel transport, in a picker view and in SelectorDialog. writeToParcel
 * and the Parcel constructor must handle the five fields in the same order, or values land in the
 * wrong fields.
 */
package com.solvaren.ouyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.contrarywind.interfaces.IPickerViewData;
import com.solvaren.ouyi.dialog.SelectorDialog;

import java.util.ArrayList;
import java.util.List;

public class CodeDesBean implements Parcelable, IPickerViewData, SelectorDialog.SelectorItem {

    private int dicLibraryId;
    private String depict;
    private int pid;
    private int code;
    /**
     * Children of the same type, allowing a tree of entries.
     */
    private List<CodeDesBean> list;

    public int getDicLibraryId() {
        return dicLibraryId;
    }

    public void setDicLibraryId(int dicLibraryId) {
        this.dicLibraryId = dicLibraryId;
    }

    public String getDepict() {
        return depict;
    }

    public void setDepict(String depict) {
        this.depict = depict;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<CodeDesBean> getList() {
        return list;
    }

    public void setList(List<CodeDesBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.dicLibraryId);
        dest.writeString(this.depict);
        dest.writeInt(this.pid);
        dest.writeInt(this.code);
        // The list goes last; the constructor reads it last too.
        dest.writeList(this.list);
    }

    public CodeDesBean() {
    }

    protected CodeDesBean(Parcel in) {
        this.dicLibraryId = in.readInt();
        this.depict = in.readString();
        this.pid = in.readInt();
        this.code = in.readInt();
        // A fresh list is created before readList fills it, so an unparcelled bean never holds a
        // null list.
        this.list = new ArrayList<CodeDesBean>();
        // This class loader lets nested entries be rebuilt through CREATOR.
        in.readList(this.list, CodeDesBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<CodeDesBean> CREATOR = new Parcelable.Creator<CodeDesBean>() {
        @Override
        public CodeDesBean createFromParcel(Parcel source) {
            return new CodeDesBean(source);
        }

        @Override
        public CodeDesBean[] newArray(int size) {
            return new CodeDesBean[size];
        }
    };

    @Override
    public String getPickerViewText() {
        // Both display methods return depict, so pickers and the selector show the same text.
        return depict;
    }

    @Override
    public String getItemText() {
        return depict;
    }
}
