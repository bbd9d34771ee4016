/*
 * Bundles the session parameters for the IM service as a Parcelable: user id, debug flag, ua, app
 * id, token and device id. writeToParcel and the Parcel constructor handle these six fields in the
 * same order.
 */
package com.cydetec.sdk.im.service;

import android.os.Parcel;
import android.os.Parcelable;

public class IMParam implements Parcelable {
    public String ucid;
    public boolean isDebugEnv;
    public String ua;
    public String appId;
    public String token;
    public String deviceId;

    /**
     * The appVersion argument is stored in ua. appId is not assigned here, so it stays null unless
     * it is set directly on the public field.
     */
    public IMParam(String ucid, boolean isDebugEnv, String token, String appVersion, String deviceid) {
        this.ucid = ucid;
        this.isDebugEnv = isDebugEnv;
        this.ua = appVersion;
        this.token = token;
        this.deviceId = deviceid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ucid);
        // The boolean is written as one byte, 1 or 0, and read back as true for any non-zero byte.
        dest.writeByte(this.isDebugEnv ? (byte) 1 : (byte) 0);
        dest.writeString(this.ua);
        dest.writeString(this.appId);
        dest.writeString(this.token);
        dest.writeString(this.deviceId);
    }

    protected IMParam(Parcel in) {
        this.ucid = in.readString();
        this.isDebugEnv = in.readByte() != 0;
        this.ua = in.readString();
        this.appId = in.readString();
        this.token = in.readString();
        this.deviceId = in.readString();
    }

    public static final Creator<IMParam> CREATOR = new Creator<IMParam>() {
        @Override
        public IMParam createFromParcel(Parcel source) {
            return new IMParam(source);
        }

        @Override
        public IMParam[] newArray(int size) {
            return new IMParam[size];
        }
    };
}
