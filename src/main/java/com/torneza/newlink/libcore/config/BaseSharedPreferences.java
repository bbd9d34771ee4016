/*
 * Lazily created singleton over one SharedPreferences file named "config", holding session data
 * and user settings. The login agent is written as JSON through DataUtil and read back under a key
 * that is chosen once per app build. Every getter supplies its own default for an unset key.
 * clear() wipes the file and drops the singleton, so the next getInstance builds a fresh helper.
 */
package com.torneza.newlink.libcore.config;

import android.support.annotation.Nullable;

import com.torneza.newlink.libcore.config.storage.SharedPreferencesHelper;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.bean.CityCodeBean;
import com.torneza.newlink.libcore.util.DataUtil;

public class BaseSharedPreferences {


    public static final String CONFIG_NAME = "config";

    private static BaseSharedPreferences mInstance;

    /**
     * Chosen once at class load. LINK and DEYOU share one key, and any other app uses "userinfo",
     * so the two kinds of build read and write different entries.
     */
    private static String LINK_LOGIN_INFO_KEY;

    static {
        CurrentAppConfig.CurrentApp currentApp = CurrentAppConfig.getCurrentApp();
        if (CurrentAppConfig.CurrentApp.LINK == currentApp) {
            LINK_LOGIN_INFO_KEY = "com.torneza.config.LINK_LOGIN_INFO_KEY_212";
        } else if (CurrentAppConfig.CurrentApp.DEYOU == currentApp) {
            LINK_LOGIN_INFO_KEY = "com.torneza.config.LINK_LOGIN_INFO_KEY_212";
        } else {
            LINK_LOGIN_INFO_KEY = "userinfo";
        }
    }

    private SharedPreferencesHelper mSpHelp;

    /**
     * Double-checked creation. The constructor reads Entry.getContext(), so Entry.init must run
     * before the first call.
     */
    public static BaseSharedPreferences getInstance() {
        if (mInstance == null) {
            synchronized (BaseSharedPreferences.class) {
                if (mInstance == null) {
                    mInstance = new BaseSharedPreferences();
                }
            }
        }
        return mInstance;
    }

    public SharedPreferencesHelper getSpHelper() {
        return mSpHelp;
    }

    /**
     * Only drops the cached instance and leaves the stored data as it is. The next getInstance
     * creates a new one.
     */
    public static void close() {
        mInstance= null;
    }

    private BaseSharedPreferences() {
        mSpHelp = SharedPreferencesHelper.create(Entry.getContext(), CONFIG_NAME);
    }

    /**************************************************sp key**************************************************************/
    private static final String KEY_STATISTICSSCHEMA = "statisticsschema";
    private static final String KEY_REFERFORNEXTPAGE = "referfornextpage";
    public static final String SPECIAL_EDITION_VISIBLE = "specialEditionVisible";
    private static final String KEY_AUTH_STATE = "authState";
    private static final String KEY_SOUND_SWITCHER = "soundSwitcher";
    private static final String KEY_VIBRATE_SWITCHER = "vibrateSwitcher";


    public void setToken(String token) {
        mSpHelp.put("token", token);
    }

    public String getToken() {
        return mSpHelp.getString("token", null);
    }

    public void setLoginResultInfo(AgentInfoVo agentInfoVo) {
        // A null agent is stored as a null value rather than as JSON.
        mSpHelp.put(LINK_LOGIN_INFO_KEY, agentInfoVo == null ? null :DataUtil.toJson(agentInfoVo));
    }

    @Nullable
    public AgentInfoVo getLoginResultInfo() {
        return DataUtil.getData(mSpHelp.getString(LINK_LOGIN_INFO_KEY, null), AgentInfoVo.class);
    }

    @Deprecated
    public int getAgentPositionType() {
        // Returns 0 both when there is no record and when the stored positionType is 0, so callers
        // cannot tell the two apart.
        AgentInfoVo agentInfoVo = DataUtil.getData(mSpHelp.getString(LINK_LOGIN_INFO_KEY, null), AgentInfoVo.class);
        if (agentInfoVo != null) {
            return agentInfoVo.positionType;
        }
        return 0;
    }

    /**
     * The signed-in agent, kept under the same key as setLoginResultInfo.
     */
    public void setUserInfo(AgentInfoVo agentInfoVo) {
        setLoginResultInfo(agentInfoVo);
    }

    @Nullable
    public AgentInfoVo getUserInfo() {
        return getLoginResultInfo();
    }

    public void setAuthState(int verifyStatus) {
        mSpHelp.put(KEY_AUTH_STATE, verifyStatus);
    }

    public int getAuthState() {
        // Defaults to 0 when unset, so isAuth is false until a state of 2 is stored.
        return mSpHelp.getInt(KEY_AUTH_STATE, 0);
    }

    /**
     * 2: 已认证
     */
    public boolean isAuth() {
        return getAuthState() == 2;
    }

    public void setSoundSwitcher(boolean value) {
        mSpHelp.put(KEY_SOUND_SWITCHER, value);
    }

    public boolean getSoundSwitcher() {
        // Both switches default to true, so they read as on until set.
        return mSpHelp.getBoolean(KEY_SOUND_SWITCHER, true);
    }

    public void setVibrateSwitcher(boolean value) {
        mSpHelp.put(KEY_VIBRATE_SWITCHER, value);
    }

    public boolean getVibrateSwitcher() {
        return mSpHelp.getBoolean(KEY_VIBRATE_SWITCHER, true);
    }

    public void setCityCode(CityCodeBean cityCode) {
        mSpHelp.put("cityCode", DataUtil.toJson(cityCode));
    }

    public CityCodeBean getCityCode() {
        return DataUtil.getData(mSpHelp.getString("cityCode", ""), CityCodeBean.class);
    }


    public void setLogin(boolean value) {
        mSpHelp.put("isLogin", value);
    }

    public boolean isLogin() {
        // Defaults to false. This flag is kept apart from the agent record, and neither setter
        // updates the other.
        return mSpHelp.getBoolean("isLogin", false);
    }


    public void setSpecialEditionVisible(boolean value) {
        mSpHelp.put(SPECIAL_EDITION_VISIBLE, value);
    }

    public boolean getSpecialEditionVisible() {
        // Defaults to true until set.
        return mSpHelp.getBoolean(SPECIAL_EDITION_VISIBLE, true);
    }

    public void clear() {
        // Empties the file first, then drops the singleton, so a later getInstance opens a new
        // helper over the emptied file.
        mSpHelp.clear();
        close();
    }
}
