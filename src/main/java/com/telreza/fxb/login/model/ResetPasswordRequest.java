/*
 * Request body for resetting a password with an SMS code. The new password is stored as its MD5
 * hash from construction.
 */
package com.telreza.fxb.login.model;

import com.torneza.newlink.libcore.util.Md5Util;

public class ResetPasswordRequest {

    public String mobile;

    public String new_password;

    public String sms_code;

    public ResetPasswordRequest(String mobile, String newPassword, String smsCode) {
        this.mobile = mobile;
        this.new_password = Md5Util.getMd5(newPassword);
        this.sms_code = smsCode;
    }
}
