/*
 * Describes one recommended app entry; which constructor builds it decides whether it is an
 * invite.
 */
package com.torneza.newlink.model.bean;

import android.graphics.Bitmap;

public class AppRecommendBean {
    public int name;
    public String version;
    public int system;
    public int qrCode;
    public Bitmap qrCodeBm;
    public int introduce;
    public int icon;
    public boolean isInvite;
    public String inviteUrl;

    /**
     * Passing an invite URL marks the entry as an invite. Note that introduce and icon come before
     * qrCode here, unlike the field order.
     */
    public AppRecommendBean(int name, String version, int system, int introduce, int icon, int qrCode, String inviteUrl) {
        this.name = name;
        this.version = version;
        this.system = system;
        this.introduce = introduce;
        this.qrCode = qrCode;
        this.icon = icon;
        this.isInvite = true;
        this.inviteUrl = inviteUrl;
    }

    /**
     * Without a URL the entry is not an invite and inviteUrl becomes an empty string rather than
     * null; qrCodeBm stays null under both constructors.
     */
    public AppRecommendBean(int name, String version, int system, int introduce, int icon, int qrCode) {
        this.name = name;
        this.version = version;
        this.system = system;
        this.introduce = introduce;
        this.qrCode = qrCode;
        this.icon = icon;
        this.isInvite = false;
        this.inviteUrl = "";
    }
}
