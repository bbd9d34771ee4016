/*
 * Parses a JSON event string into a flat record plus a nested Action of listing and agent fields,
 * and turns that Action back into a string-keyed map. Fields are read with org.json opt lookups,
 * so missing keys become empty strings or zero instead of throwing.
 */
package com.cydetec.common.vr.bean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VRDigEventBean {

    public String pid;
    public String key;
    public String f;
    public int cid;
    public String uicode;
    public String evt;
    public Action action;


    /**
     * Never returns null. If the string is not valid JSON, the constructor below throws before any
     * field is set, so the bean keeps Java defaults and action stays null.
     */
    public static VRDigEventBean json2VRDigEventBean(String data){

        VRDigEventBean digEventBean = new VRDigEventBean();
        try {
            JSONObject jsonObject = new JSONObject(data);
            digEventBean.pid = jsonObject.optString("pid");
            digEventBean.key = jsonObject.optString("key");
            digEventBean.f = jsonObject.optString("f");
            digEventBean.cid = jsonObject.optInt("cid");
            digEventBean.uicode = jsonObject.optString("uicode");
            digEventBean.evt = jsonObject.optString("evt");
            // Action is created before the key is checked. So on a successful parse, action is
            // never null, but all six of its fields stay null when "action" is absent or is not an
            // object.
            Action action = new Action();
            JSONObject actionJsonObject = jsonObject.optJSONObject("action");
            if (actionJsonObject != null) {
                action.housedel_id = actionJsonObject.optString("housedel_id");
                action.house_id = actionJsonObject.optString("house_id");
                action.agent_ucid = actionJsonObject.optString("agent_ucid");
                action.platform = actionJsonObject.optString("platform");
                action.bu_unit = actionJsonObject.optString("bu_unit");
                action.biz_belong = actionJsonObject.optString("biz_belong");
            }
            digEventBean.action = action;
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return digEventBean;
    }

    public static class Action{
        public String housedel_id;
        public String house_id;
        public String agent_ucid;
        public String platform;
        public String bu_unit;
        public String biz_belong;

        /**
         * All six keys are always present, and HashMap accepts null values. An Action built
         * without an "action" object therefore yields six keys mapped to null.
         */
        public Map<String,Object> toMap(){
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("housedel_id",housedel_id);
            hashMap.put("house_id",house_id);
            hashMap.put("agent_ucid",agent_ucid);
            hashMap.put("platform",platform);
            hashMap.put("bu_unit",bu_unit);
            hashMap.put("biz_belong",biz_belong);
            return hashMap;
        }
    }

}
