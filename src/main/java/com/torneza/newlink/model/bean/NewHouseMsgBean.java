/*
 * Carries a building card shown inside a message and passes it between Android components as a
 * Parcelable. valueOf copies a NewHouseCardBean into a new instance, writeToParcel flattens the
 * fields, and the Parcel constructor, reached through CREATOR, reads them back. Both sequences
 * must list the same fields in the same order, or values shift into the wrong fields.
 */
package com.torneza.newlink.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torneza.newlink.libcore.model.bean.NewHouseCardBean;

/**
 * 新房消息中楼盘卡片
 *
 */

public class NewHouseMsgBean implements Parcelable{
    public String buildingId;
    public String buildingName;
    public String buildingImgUrl;
    public String avgPrice;
    public String area;
    public String roomType;
    public String address;
    public String cityCode;
    public String projectName;
    public String schemeUrl;
    public int fromType;

    /**
     * Copies card fields one to one, renaming some: location becomes address, resblockId becomes
     * buildingId, imageUrl becomes buildingImgUrl, name becomes buildingName and mUrl becomes
     * schemeUrl; the argument must not be null.
     */
    public static NewHouseMsgBean valueOf(NewHouseCardBean newHouseCardBean) {
        NewHouseMsgBean newHouseMsgBean = new NewHouseMsgBean();
        newHouseMsgBean.projectName = newHouseCardBean.projectName;
        newHouseMsgBean.address = newHouseCardBean.location;
        newHouseMsgBean.area = newHouseCardBean.area;
        newHouseMsgBean.avgPrice = newHouseCardBean.avgPrice;
        newHouseMsgBean.buildingId = newHouseCardBean.resblockId;
        newHouseMsgBean.buildingImgUrl = newHouseCardBean.imageUrl;
        newHouseMsgBean.buildingName = newHouseCardBean.name;
        newHouseMsgBean.cityCode = newHouseCardBean.cityCode;
        newHouseMsgBean.fromType = newHouseCardBean.fromType;
        newHouseMsgBean.roomType = newHouseCardBean.roomType;
        newHouseMsgBean.schemeUrl = newHouseCardBean.mUrl;
        return newHouseMsgBean;
    }

    @Override
    public int describeContents() {
        // Zero, as the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings and then one int; a null string is written and read back as null.
        dest.writeString(this.buildingId);
        dest.writeString(this.buildingName);
        dest.writeString(this.buildingImgUrl);
        dest.writeString(this.avgPrice);
        dest.writeString(this.area);
        dest.writeString(this.roomType);
        dest.writeString(this.address);
        dest.writeString(this.cityCode);
        dest.writeString(this.projectName);
        dest.writeString(this.schemeUrl);
        dest.writeInt(this.fromType);
    }

    public NewHouseMsgBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, so a new field has to be added at the same
     * position in both methods.
     */
    protected NewHouseMsgBean(Parcel in) {
        this.buildingId = in.readString();
        this.buildingName = in.readString();
        this.buildingImgUrl = in.readString();
        this.avgPrice = in.readString();
        this.area = in.readString();
        this.roomType = in.readString();
        this.address = in.readString();
        this.cityCode = in.readString();
        this.projectName = in.readString();
        this.schemeUrl = in.readString();
        this.fromType = in.readInt();
    }

    /**
     * Android uses this static field to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<NewHouseMsgBean> CREATOR = new Parcelable.Creator<NewHouseMsgBean>() {
        @Override
        public NewHouseMsgBean createFromParcel(Parcel source) {
            return new NewHouseMsgBean(source);
        }

        @Override
        public NewHouseMsgBean[] newArray(int size) {
            return new NewHouseMsgBean[size];
        }
    };
}
