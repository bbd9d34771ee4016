/*
 * Keeps one process-wide copy of the app's UI configuration, stored as JSON under a single key in
 * the "uiconfig" preferences. getConfigInfoVo opens the preferences and parses the stored JSON on
 * demand, and clear and saveUIConfig call it first, so they still work when the constructor
 * skipped opening preferences before login. The getters never return null and fall back to empty
 * objects and collections. close drops the singleton so the next getInstance builds a new one.
 */
package com.torneza.newlink.libcore.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.libcore.util.DataUtil;
import com.torneza.newlink.model.response.ConfigItemInfoVo;
import com.torneza.newlink.model.response.ConfigItemList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UIConfig {

    public static final String SP_NAME = "uiconfig";

    private static UIConfig mInstance = null;

    /**
     * app组件配置消息key
     */
    private static final String KEY_CONFIG = "com.torneza.im.config.KEY_CONFIG";
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    private ConfigInfoVo mConfigInfoVo;

    public static UIConfig getInstance() {
        if (mInstance == null) {
            synchronized (UIConfig.class) {
                if (mInstance == null) {
                    mInstance = new UIConfig();
                }
            }
        }
        return mInstance;
    }

    public static void close() {
        mInstance = null;
    }

    private UIConfig() {
        // Preferences are opened here only once a login result exists; otherwise they stay null
        // until getConfigInfoVo opens them.
        if (BaseSharedPreferences.getInstance() != null && BaseSharedPreferences.getInstance().getLoginResultInfo() != null) {
            mPreferences = Entry.getContext().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            mEditor = mPreferences.edit();
        }
    }

    public void clear() {
        // Opens the preferences first: the constructor leaves them unset before any login.
        getConfigInfoVo();
        mEditor.clear().commit();
        // Dropping the instance also drops the cached config, so the next getInstance starts empty
        // instead of serving the cleared data.
        close();
    }


    /**
     * Stores the config fetched at login or on refresh, and keeps it as the current one.
     */
    public boolean saveUIConfig(ConfigInfoVo configInfoVo) {
        getConfigInfoVo();
        mEditor.putString(KEY_CONFIG, DataUtil.toJson(configInfoVo));
        mConfigInfoVo = configInfoVo;
        // commit writes synchronously and returns whether the write succeeded; the in-memory copy
        // is replaced either way.
        return mEditor.commit();
    }

    public ConfigInfoVo getConfigInfoVo() {
        // The read is retried on every call while nothing is cached, because the empty fallback
        // below is never stored.
        if (mConfigInfoVo == null) {
            mPreferences = Entry.getContext().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            mEditor = mPreferences.edit();
            mConfigInfoVo = DataUtil.getData(mPreferences.getString(KEY_CONFIG, null), ConfigInfoVo.class);
        }
        return mConfigInfoVo != null ? mConfigInfoVo : new ConfigInfoVo();
    }

    public Map<String, Boolean> getSwitchView() {
        return getConfigInfoVo().switchView != null ? getConfigInfoVo().switchView : new HashMap<String, Boolean>();
    }

    public boolean isGroupIM() {
        boolean value = false;
        Map<String, Boolean> switchViews = getSwitchView();
        if (switchViews != null) {
            // A missing key or a missing switch map both give false.
            Boolean show = switchViews.get("IS_NEW_IM");
            if (show != null) {
                value = show.booleanValue();
            }
        }
        return value;
    }

    /**
     * The config section; never null.
     */
    public ConfigItemList getConfig() {
        return getConfigInfoVo().config != null ? getConfigInfoVo().config : new ConfigItemList();
    }

    public ArrayList<ConfigItemInfoVo> getBox() {
        return getConfig().box != null ? getConfig().box : new ArrayList<ConfigItemInfoVo>();
    }

    public ArrayList<ConfigItemInfoVo> getBanner() {
        return getConfig().banner != null ? getConfig().banner : new ArrayList<ConfigItemInfoVo>();
    }
}
