/*
 * Holds the six values DigHomeSendApiClient sends as request headers: udid, uuid, ssid, token,
 * user agent and package name. Every field starts null, and a field left null adds no header to
 * the upload.
 */
package com.cydetec.common.dig;

/**
 * The device, session and app facts that go with every analytics upload (as request headers).
 */
public class DigParams {

    private String udid;
    private String uuid;
    private String ssid;
    /**
     * Sent unchanged as the Authorization header value.
     */
    private String token;
    private String userAgent;
    /**
     * Sent as the pkg-name header.
     */
    private String pkgName;

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
