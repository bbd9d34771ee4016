/*
 * Request body asking the server to send an SMS auth code to a mobile number, tagged with this
 * device's id.
 */
package com.telreza.fxb.login.model;

import android.content.Context;

import com.cydetec.common.utils.device.DeviceUtil;

public class AppGetAuthCode {

    public String mobile;

    public String type;

    public String device_id;


    public AppGetAuthCode(Context context, String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
        this.device_id = "Android_"+ DeviceUtil.getDeviceID(context);
    }
}
