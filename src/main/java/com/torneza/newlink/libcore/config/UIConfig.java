package com.torneza.newlink.libcore.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.torneza.newlink.libcore.model.response.ConfigInfoVo;
import com.torneza.newlink.libcore.util.DataUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazy singleton over the "uiconfig" preferences. close() drops the instance, so the next
 * getInstance builds a fresh one.
 */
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

    /**
     * Preferences are opened here only when a login result exists. Otherwise they stay unset until
     * getConfigInfoVo opens them.
     */
    private UIConfig() {
        if (BaseSharedPreferences.getInstance() != null && BaseSharedPreferences.getInstance().getLoginResultInfo() != null) {
            mPreferences = Entry.getContext().getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
            mEditor = mPreferences.edit();
        }
    }

    public void clear() {
        mEditor.clear().commit();
        close();
    }


    public ConfigInfoVo getConfigInfoVo() {
        // The config is parsed once and then cached until close(). If the stored value is missing
        // or unparseable, each call retries the parse and returns a new empty ConfigInfoVo.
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

    /**
     * Returns false when "IS_NEW_IM" is absent or null.
     */
    public boolean isGroupIM() {
        boolean value = false;
        Map<String, Boolean> switchViews = getSwitchView();
        if (switchViews != null) {
            Boolean show = switchViews.get("IS_NEW_IM");
            if (show != null) {
                value = show.booleanValue();
            }
        }
        return value;
    }

}
