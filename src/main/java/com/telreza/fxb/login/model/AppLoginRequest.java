/*
 * Request body for registration. The password is hashed with MD5 in the constructor, so the plain
 * text is never stored in the object, and the device id carries an "Android_" prefix.
 */
package com.telreza.fxb.login.model;

import android.content.Context;

import com.torneza.newlink.libcore.util.Md5Util;
import com.cydetec.common.utils.device.DeviceUtil;

public class AppLoginRequest {

    public String mobile;

    public String device_id;

    public String password;

    public String sms_code;

    public long city_id;

    public AppLoginRequest(Context context, String mobile, String password, String sms_code) {
        this.mobile = mobile;
        this.password = Md5Util.getMd5(password);
        this.sms_code = sms_code;
        this.device_id = "Android_"+ DeviceUtil.getDeviceID(context);
    }

    /**
     * Adds the chosen city. When the four-argument constructor is used, city_id stays 0.
     */
    public AppLoginRequest(Context context, String mobile, String password, String sms_code, long cityId) {
        this(context, mobile, password, sms_code);
        this.city_id = cityId;
    }
}
