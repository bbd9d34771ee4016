/*
 * Holds a user's leave settings for a forwarding detail page behind getters and setters: a UC id,
 * a blocked flag, a status flag and an optional mark count. It is Parcelable, so writeToParcel and
 * the Parcel constructor must keep the same field order, and CREATOR rebuilds instances and arrays
 * from a Parcel.
 */
package com.torneza.newlink.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 用于请假设置详情转发页
 */
public class MarkedVocationInfoEntity implements Parcelable {
    //用户UC_ID
    private String ucId;
    //阻止盖楼策略 ture 阻止
    private boolean blocked;
    //配置是否开启 1:请假开启盖楼阻止;0:关闭
    private boolean status;
    //qq标记总数,用于受限套餐下/人.
    private Integer markCount;

    public String getUcId() {
        return ucId;
    }

    public void setUcId(String ucId) {
        this.ucId = ucId;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns null when no count was set or none was carried in the parcel.
     */
    public Integer getMarkCount() {
        return markCount;
    }

    public void setMarkCount(Integer markCount) {
        this.markCount = markCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ucId);
        // Each boolean is one byte; any non-zero byte reads back as true.
        dest.writeByte(this.blocked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
        // writeValue is used because markCount is a boxed Integer that may be null; it writes a
        // type tag before the value, so null survives the round trip where writeInt could not
        // store it.
        dest.writeValue(this.markCount);
    }

    /**
     * Needed explicitly, because declaring the Parcel constructor removes the implicit no-arg one.
     */
    public MarkedVocationInfoEntity() {
    }

    protected MarkedVocationInfoEntity(Parcel in) {
        this.ucId = in.readString();
        this.blocked = in.readByte() != 0;
        this.status = in.readByte() != 0;
        // readValue returns Object, hence the cast; the class loader lets it resolve the tagged
        // type, and a written null comes back as null.
        this.markCount = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<MarkedVocationInfoEntity> CREATOR = new Parcelable.Creator<MarkedVocationInfoEntity>() {
        @Override
        public MarkedVocationInfoEntity createFromParcel(Parcel source) {
            return new MarkedVocationInfoEntity(source);
        }

        @Override
        public MarkedVocationInfoEntity[] newArray(int size) {
            return new MarkedVocationInfoEntity[size];
        }
    };
}
