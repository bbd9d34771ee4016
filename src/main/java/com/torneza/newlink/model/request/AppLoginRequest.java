/*
 * Login payload built from staff code, password and phone verification code; the constructor also
 * fills the device id and a fixed channel.
 */
package com.torneza.newlink.model.request;

import com.torneza.newlink.utils.DeviceUtil;

import java.io.Serializable;

/**
 * 登录
 */
public class AppLoginRequest implements Serializable {

    private static final long serialVersionUID = 5855280225467979325L;

    public AppLoginRequest(String userCode, String pwd, String code) {
        this.userCode = userCode;
        this.pwd = pwd;
        this.code = code;
        // Gives a value of the form Android_<uuid>.
        this.devId = "Android" + "_" + DeviceUtil.getUUID();
        this.channel = "linknh";
    }

    // 员工号
    public String userCode;
    // 密码
    public String pwd;
    // 手机验证码
    public String code;
    // 设备号，区分iOS和Android
    public String devId;
    // 渠道编码
    public String channel;
}
