/*
 * Carries one conversation's summary across process boundaries as a Parcelable: its id, unread
 * count, peer ids, group flag, display fields, last content, time and a target scheme. Parcel data
 * has no field names, so writeToParcel and the Parcel constructor must handle the ten fields in
 * exactly the same order. CREATOR is what the receiving side uses to rebuild the object.
 */
package com.cydetec.sdk.im.service;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ConvBean implements Parcelable {
    public String convId;
    public int unReadCount;
    public List<String> opposeIds;
    public boolean isGroupChat;
    public String name;
    public String avatarUrl;
    public String remark;
    public String content;
    public long time;
    public String targetScheme;

    public ConvBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.convId);
        dest.writeInt(this.unReadCount);
        dest.writeStringList(this.opposeIds);
        // The flag travels as a single byte, 1 or 0, and the constructor reads any non-zero byte
        // back as true.
        dest.writeByte(this.isGroupChat ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.remark);
        dest.writeString(this.content);
        dest.writeLong(this.time);
        dest.writeString(this.targetScheme);
    }

    protected ConvBean(Parcel in) {
        this.convId = in.readString();
        this.unReadCount = in.readInt();
        // createStringArrayList pairs with writeStringList, so a list that was null on the sending
        // side comes back as null rather than as an empty list.
        this.opposeIds = in.createStringArrayList();
        this.isGroupChat = in.readByte() != 0;
        this.name = in.readString();
        this.avatarUrl = in.readString();
        this.remark = in.readString();
        this.content = in.readString();
        this.time = in.readLong();
        this.targetScheme = in.readString();
    }

    public static final Parcelable.Creator<ConvBean> CREATOR = new Parcelable.Creator<ConvBean>() {
        @Override
        public ConvBean createFromParcel(Parcel source) {
            return new ConvBean(source);
        }

        @Override
        public ConvBean[] newArray(int size) {
            return new ConvBean[size];
        }
    };
}
