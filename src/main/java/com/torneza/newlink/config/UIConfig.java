/*
 * Holds the home-screen UI configuration, a ConfigInfoVo saved as Gson JSON in a per-user
 * SharedPreferences file and cached in memory after the first read. The menu, message-list, tab,
 * box and banner item lists come from its new-house section via getConfigByMode, and each is
 * replaced by an empty list when absent. The has...Dynamic methods scan the message list's action
 * URLs to decide which dynamic feeds the config enables. The singleton is not tied to a user id;
 * clear() removes the stored config and drops the instance, so the next getInstance call rebuilds
 * it for whoever is logged in.
 */
package com.torneza.newlink.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.response.ConfigInfoVo;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.torneza.newlink.model.response.ConfigItemList;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UrlSchemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页配置信息
 *
 */
public class UIConfig {

    // Field
    private SharedPreferences mPreferences;

    /**
     * Reassigned by getConfigInfoVo when it reloads, so saveUIConfig writes into whichever file
     * was opened last.
     */
    private SharedPreferences.Editor mEditor;

    private static final String KEY_CONFIG = "com.torneza.config.KEY_CONFIG";

    /**
     * In-memory cache of the parsed config; null means the next getConfigInfoVo call reads and
     * parses the file again.
     */
    private ConfigInfoVo mConfigInfoVo;

    private static UIConfig _INSTANCE = null;

    // Public Methods

    public static UIConfig getInstance() {
        if (_INSTANCE == null) {
            synchronized (UIConfig.class) {
                if (_INSTANCE == null) {
                    _INSTANCE = new UIConfig();
                }
            }
        }
        return _INSTANCE;
    }


    /**
     * Never returns null: it returns the parsed switchView map or a new empty map.
     */
    public Map<String, Boolean>  getSwitchView(){
        return getConfigInfoVo().switchView != null ? getConfigInfoVo().switchView : new HashMap<String, Boolean>();
    }

    /**
     * Opens the uiconfig file only for a non-empty login id; otherwise storage stays null, so
     * saveUIConfig returns false until getConfigInfoVo opens a file.
     */
    private UIConfig() {
        if (MyApplication.getInstance().mSharedPreferencesFactory != null && MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo() != null){
            String ucid = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id;
            if (TextUtils.isEmpty(ucid)) {
                mPreferences = null;
                mEditor = null;
            } else {
                mPreferences = MyApplication.getInstance().getSharedPreferences("uiconfig_" + ucid, Context.MODE_PRIVATE);
                mEditor = mPreferences.edit();
            }
        }
    }

    /**
     * 清除
     */
    public void clear() {
        // putString with null removes the stored JSON before the cache, the storage handles and
        // the singleton are dropped; a caller still holding this object sees null storage
        // afterwards.
        if (mEditor != null) {
            mEditor.putString(KEY_CONFIG, null);
            mEditor.commit();
        }
        mConfigInfoVo = null;
        mPreferences = null;
        mEditor = null;
        _INSTANCE = null;
    }

    /**
     * Serializes with the Gson held in DataUtil and updates the cache before commit, so the
     * in-memory config changes even when commit reports failure.
     */
    public boolean saveUIConfig(ConfigInfoVo configInfoVo) {

        boolean result = false;

        if (mEditor != null) {

            DataUtil dataUtil = new DataUtil();
            mEditor.putString(KEY_CONFIG, dataUtil.mGson.toJson(configInfoVo));
            mConfigInfoVo = configInfoVo;

            result = mEditor.commit();
        }

        return result;
    }

    /**
     * With no cached config, this reopens the file for the current login id, parses its JSON and
     * caches the result. If parsing yields null, a fresh empty ConfigInfoVo is returned but not
     * cached, so the next call reads the file again.
     */
    public ConfigInfoVo getConfigInfoVo() {

        if (mConfigInfoVo == null) {
            String ucid = "";
            AgentInfoVo infoVo = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();
            if (infoVo != null)
                ucid = infoVo.id;

            mPreferences = MyApplication.getInstance().getSharedPreferences("uiconfig_" + ucid, Context.MODE_PRIVATE);
            mEditor = mPreferences.edit();

            String uiConfigString = mPreferences.getString(KEY_CONFIG, null);
            DataUtil dataUtil = new DataUtil();

            mConfigInfoVo = dataUtil.getData(uiConfigString, ConfigInfoVo.class);
        }
        return mConfigInfoVo != null ? mConfigInfoVo : new ConfigInfoVo();
    }

    private ConfigItemList getNewHouseConfig() {
        return getConfigInfoVo() != null && getConfigInfoVo().configNewHouse != null ? getConfigInfoVo().configNewHouse : new ConfigItemList();
    }

    public ArrayList<ConfigItemInfoVo> getMymenu() {
        ConfigItemList config = getConfigByMode();
        return config.mymenu != null ? config.mymenu : new ArrayList<ConfigItemInfoVo>();
    }

    public ArrayList<ConfigItemInfoVo> getMsglist() {
        ConfigItemList config = getConfigByMode();
        return config.msglist != null ? config.msglist : new ArrayList<ConfigItemInfoVo>();
    }

    public ArrayList<ConfigItemInfoVo> getTab() {
        ConfigItemList config = getConfigByMode();
        return config.tab != null ? config.tab : new ArrayList<ConfigItemInfoVo>();
    }

    public ArrayList<ConfigItemInfoVo> getBox() {
        ConfigItemList config = getConfigByMode();
        return config.box != null ? config.box : new ArrayList<ConfigItemInfoVo>();
    }

    public ArrayList<ConfigItemInfoVo> getBanner() {
        ConfigItemList config = getConfigByMode();
        return config.banner != null ? config.banner : new ArrayList<ConfigItemInfoVo>();
    }

    /**
     * Always returns the new-house section; every item-list getter goes through here.
     */
    public ConfigItemList getConfigByMode() {
        //工作模式选择
        return getNewHouseConfig();
    }

    public String getConfigSign() {
        return getConfigInfoVo().sign;
    }

    public boolean hasHouseDynamic() {
        return false;
    }

    public boolean hasCustomerDynamic() {
        return false;
    }

    /**
     * Applies UrlSchemeUtils.getRealString to the htmlurlstring query value of the first message
     * item whose trimmed actionUrl starts with the fixed prefix, or to null when no item matches.
     */
    public String hasNewhouseHouseDynamic() {

        String tarUrl = null;

        ArrayList<ConfigItemInfoVo> msgList = getMsglist();
        if (msgList != null) {
            for (int i = 0; i < msgList.size(); i++) {
                if (Tools.trim(msgList.get(i).actionUrl).startsWith("lianjialinknh://web/compaign?navtitle=楼盘动态")) {
                    Map<String, String> urlDataMap = UrlSchemeUtils.URLRequest(msgList.get(i).actionUrl);
                    tarUrl = urlDataMap.get("htmlurlstring");
                    break;
                }
            }
        }

        return UrlSchemeUtils.getRealString(tarUrl);
    }

    public boolean hasNewhouseCustomerDynamic() {
        ArrayList<ConfigItemInfoVo> msgList = getMsglist();
        if (msgList != null) {
            for (int i = 0; i < msgList.size(); i++) {
                // Exact match on the untrimmed actionUrl, unlike the prefix test in
                // hasNewhouseHouseDynamic.
                if ("lianjialinknh://dynamic/newhouse/customer".equals(msgList.get(i).actionUrl))
                    return true;
            }
        }
        return false;
    }

    public boolean hasNewhouseTuokeDynamic() {
        ArrayList<ConfigItemInfoVo> msgList = getMsglist();
        if (msgList != null) {
            for (int i = 0; i < msgList.size(); i++) {
                if ("lianjialinknh://dynamic/assistant".equals(msgList.get(i).actionUrl))
                    return true;
            }
        }
        return false;
    }

    /**
     * The first two checks are constant false, so the result depends on a non-null house-dynamic
     * result or a matching customer-dynamic URL.
     */
    public boolean hasDynamic() {
        return hasHouseDynamic() || hasCustomerDynamic()
                || hasNewhouseHouseDynamic() != null
                || hasNewhouseCustomerDynamic();
    }
}
