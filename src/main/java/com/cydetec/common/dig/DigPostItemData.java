/*
 * One analytics event as Gson writes it into the upload array. Each field is mapped by
 * SerializedName to a short JSON key, so renaming a Java field leaves the wire format unchanged,
 * while editing an annotation changes it. Every field is a string except action, a JSON object
 * nested as it is.
 */
package com.cydetec.common.dig;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One analytics event as it is uploaded.
 */
public class DigPostItemData {

    /**
     * Fields left null are dropped from the JSON, because the client's plain new Gson() does not
     * serialize nulls.
     */
    @SerializedName("ucid")
    private String ucid;
    @SerializedName("city_id")
    private String cityId;
    @SerializedName("ssid")
    private String ssid;
    @SerializedName("time")
    private String time;
    @SerializedName("app_version")
    private String appVersion;
    /**
     * Written under the key pid.
     */
    @SerializedName("pid")
    private String productId;
    /**
     * Written under the key evt.
     */
    @SerializedName("evt")
    private String eventId;
    /**
     * Written under the key f.
     */
    @SerializedName("f")
    private String refer;
    /**
     * Written under the key key.
     */
    @SerializedName("key")
    private String uiCode;
    /**
     * Any JSON object; its members go into the event under action with no fixed shape checked
     * here.
     */
    @SerializedName("action")
    private JsonObject action;

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getUiCode() {
        return uiCode;
    }

    public void setUiCode(String uiCode) {
        this.uiCode = uiCode;
    }

    public JsonObject getAction() {
        return action;
    }

    public void setAction(JsonObject action) {
        this.action = action;
    }
}
