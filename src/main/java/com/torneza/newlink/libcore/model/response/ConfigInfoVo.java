/*
 * Gson-mapped app configuration: config items, an H5 activity URL, a sign string, a name-to-flag
 * switch map and a switch list.
 */
package com.torneza.newlink.libcore.model.response;

import com.google.gson.annotations.SerializedName;
import com.torneza.newlink.model.response.ConfigItemList;
import com.torneza.newlink.model.response.SwitchVoList;

import java.io.Serializable;
import java.util.Map;

public class ConfigInfoVo implements Serializable {

    private static final long serialVersionUID = 6235139760711819121L;

    /**
     * banner, box, treasurebox, mymenu and tab of the app
     */
    public ConfigItemList config;
    public String activityH5Url;
    public String sign;
    public Map<String, Boolean> switchView;
    /**
     * The JSON key "switch" is a Java keyword, so it maps onto a field with a different name.
     */
    @SerializedName("switch")
    public SwitchVoList switchVoList;
}
