/*
 * Carries one searchable IM account entry and makes it Parcelable so it can pass between Android
 * components. A Parcel stores no field names, so writeToParcel and the Parcel constructor must
 * write and read the same fields in the same order; CREATOR is what the platform calls to rebuild
 * single instances and arrays.
 */
package com.torneza.newlink.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * IM 框架所需账号搜索字段VO
 */
public class ImMsgAccountVo implements Parcelable {
    public String id;
    public String name;
    //头像地址
    public String avatar;
    public String orgName ;
    public String addInfo;
    public String remark;

    public int type;
    public boolean foldable;
    public boolean isFold ;

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.orgName);
        dest.writeString(this.addInfo);
        dest.writeString(this.remark);
        dest.writeInt(this.type);
        // Booleans travel as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.foldable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFold ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads strictly in write order; a new field must be added at the same position here and in
     * writeToParcel, or every later value shifts.
     */
    protected ImMsgAccountVo(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.orgName = in.readString();
        this.addInfo = in.readString();
        this.remark = in.readString();
        this.type = in.readInt();
        this.foldable = in.readByte() != 0;
        this.isFold = in.readByte() != 0;
    }

    public static final Creator<ImMsgAccountVo> CREATOR = new Creator<ImMsgAccountVo>() {
        @Override
        public ImMsgAccountVo createFromParcel(Parcel source) {
            return new ImMsgAccountVo(source);
        }

        @Override
        public ImMsgAccountVo[] newArray(int size) {
            return new ImMsgAccountVo[size];
        }
    };
}
