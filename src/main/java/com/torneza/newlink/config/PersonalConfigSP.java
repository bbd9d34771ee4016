/*
 * Keeps per-user settings in a private SharedPreferences file named after the logged-in user's id.
 * The settings are notification, vibration, sound and auto-reply switches, a first-init flag, the
 * auto-reply delay and text, raw string values, and a search history of up to ten entries stored
 * as one JSON string. getInstance checks the current login id on each call and builds a new
 * instance when the id has changed, so callers should fetch the instance each time rather than
 * keep it across logins. When there is no login info or the id is empty, storage stays null: every
 * setter does nothing and every getter returns its built-in default. Each write commits
 * synchronously.
 */
package com.torneza.newlink.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.SearchKeyInfo;
import com.torneza.newlink.utils.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class PersonalConfigSP {

    // Field
    private static final String TAG = "PersonalConfigSP";

    /**
     * Null whenever no non-empty user id was available at construction; each accessor checks this
     * field or mEditor before touching storage.
     */
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * The login id this instance's file was opened for, or null when no login info was present;
     * getInstance compares it with the current id to decide whether to rebuild.
     */
    private String mUcid;

    /**
     * Volatile so that other threads see a fully built object after the double-checked assignment
     * in getInstance.
     */
    private static volatile PersonalConfigSP _INSTANCE = null;

    // Public Methods
    /**
     * 获取实例
     */
    public static PersonalConfigSP getInstance() {
        // Double-checked lazy init. The instance is recreated whenever the logged-in user's id
        // differs from the one its preferences file was opened for.
        String ucid = currentUcid();
        // Example: user A's instance exists and A logs out, so the current id is null and differs
        // from A's id, and an instance with null storage replaces it. Later calls while logged out
        // compare null with null, which TextUtils.equals treats as equal, so that instance is
        // reused.
        if (_INSTANCE == null || !TextUtils.equals(_INSTANCE.mUcid, ucid)) {
            synchronized (PersonalConfigSP.class) {
                if (_INSTANCE == null || !TextUtils.equals(_INSTANCE.mUcid, ucid)) {
                    _INSTANCE = new PersonalConfigSP();
                }
            }
        }
        return _INSTANCE;
    }

    /**
     * Returns null when the preferences factory or its login info is missing; the constructor
     * reads the same chain, so the two agree on the id.
     */
    private static String currentUcid() {
        MyApplication app = MyApplication.getInstance();
        if (app.mSharedPreferencesFactory != null && app.mSharedPreferencesFactory.getLoginResultInfo() != null) {
            return app.mSharedPreferencesFactory.getLoginResultInfo().id;
        }
        return null;
    }

    private PersonalConfigSP() {
        if (MyApplication.getInstance().mSharedPreferencesFactory != null && MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo() != null){

            String ucid = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id;
            mUcid = ucid;
            // An empty id gets no file, so storage stays null just as when login info is missing.
            if (TextUtils.isEmpty(ucid)) {
                mPreferences = null;
                mEditor = null;
            } else {
                // For example, id "123" opens "personal_info_123", which gives each user a
                // separate settings file.
                mPreferences = MyApplication.getInstance().getSharedPreferences("personal_info_" + ucid, Context.MODE_PRIVATE);
                mEditor = mPreferences.edit();
            }
        }
    }

    /**
     * Returns the success flag from commit(), or false when the current user has no storage.
     */
    public boolean putString(String key, String value) {
        boolean result = false;

        if (mEditor != null) {
            mEditor.putString(key, value);
            result = mEditor.commit();
        }

        return result;
    }

    public String getString(String key) {
        String result = null;

        if (mPreferences != null) {
            result = mPreferences.getString(key, null);
        }

        return result;
    }

    /**
     * The argument is stored under the firstInit key as given; isFirstInit reads it back with true
     * as the default, so the flag reads true until this is called.
     */
    public void setIsFirstInit(boolean isLogin) {
        if (mEditor != null) {
            mEditor.putBoolean(IPersonalConfigKey.firstInit, isLogin);
            mEditor.commit();
        }
    }

    public boolean isFirstInit() {
        boolean isFirstLogin = true;

        if (mPreferences != null) {
            isFirstLogin = mPreferences.getBoolean(IPersonalConfigKey.firstInit, true);
        }

        return isFirstLogin;
    }

    /**
     * The notification, vibration, sound and auto-reply switches all read back as true when never
     * written or when no user storage exists.
     */
    public void setNotiSwitcher(boolean notiSwitcher) {
        if (mEditor != null) {
            mEditor.putBoolean(IPersonalConfigKey.notiSwitcher, notiSwitcher);
            mEditor.commit();
        }
    }

    public boolean getNotiSwitcher() {
        boolean isNotiSwitcherOpen = true;

        if (mPreferences != null) {
            isNotiSwitcherOpen = mPreferences.getBoolean(IPersonalConfigKey.notiSwitcher, true);
        }

        return isNotiSwitcherOpen;
    }

    public void setVibrateSwitcher(boolean vibrateSwitcher) {
        if (mEditor != null) {
            mEditor.putBoolean(IPersonalConfigKey.vibrateSwitcher, vibrateSwitcher);
            mEditor.commit();
        }
    }

    public boolean getVibrateSwitcher() {
        boolean isVibrateSwitcherOpen = true;

        if (mPreferences != null) {
            isVibrateSwitcherOpen = mPreferences.getBoolean(IPersonalConfigKey.vibrateSwitcher, true);
        }

        return isVibrateSwitcherOpen;
    }

    public void setSoundSwitcher(boolean soundSwitcher) {
        if (mEditor != null) {
            mEditor.putBoolean(IPersonalConfigKey.soundSwitcher, soundSwitcher);
            mEditor.commit();
        }
    }

    public boolean getSoundSwitcher() {
        boolean isSoundSwitcherOpen = true;

        if (mPreferences != null) {
            isSoundSwitcherOpen = mPreferences.getBoolean(IPersonalConfigKey.soundSwitcher, true);
        }

        return isSoundSwitcherOpen;
    }

    public void clearSearchHistory() {
        if (mEditor != null) {
            // Writing null through the editor removes the key, so getSearchList then finds no text
            // and returns null.
            mEditor.putString(IPersonalConfigKey.searchHistory, null);
            mEditor.commit();
        }
    }

    /**
     * Returns null rather than an empty list when there is no storage or no saved history;
     * otherwise DataUtil.getListData parses the stored JSON into SearchKeyInfo objects.
     */
    public List<SearchKeyInfo> getSearchList() {
        List<SearchKeyInfo> listHistory = null;
        if (mPreferences != null) {
            String jsonSearchList = mPreferences.getString(IPersonalConfigKey.searchHistory, null);
            if (!TextUtils.isEmpty(jsonSearchList)) {

                DataUtil dataUtil = new DataUtil();
                listHistory = dataUtil.getListData(jsonSearchList, SearchKeyInfo.class);
            }
        }

        return listHistory;
    }

    /**
     * Keeps the newest entry first. Entries are written with fastjson's JSON.toJSONString but read
     * back through DataUtil, so both must accept the same JSON shape.
     */
    public void addSearchKey(SearchKeyInfo searchKeyInfo) {
        if (mEditor != null) {

            List<SearchKeyInfo> originList = getSearchList();
            if (originList != null) {
                // The match is on key text only, via isContainKey; the list's remove then relies
                // on SearchKeyInfo equality before the new item goes in at index 0.
                if (isContainKey(originList, searchKeyInfo)) {
                    originList.remove(searchKeyInfo);
                    originList.add(0, searchKeyInfo);// 从最前默认加
                    mEditor.putString(IPersonalConfigKey.searchHistory,
                            JSON.toJSONString(originList));
                    mEditor.commit();
                } else if (originList.size() < 10) { // 小于10个直接添加
                    originList.add(0, searchKeyInfo);
                    mEditor.putString(IPersonalConfigKey.searchHistory,
                            JSON.toJSONString(originList));
                    mEditor.commit();
                } else {
                    // With exactly 10 entries, removing index 9 drops the oldest and leaves 9; the
                    // new key at index 0 brings the count back to 10.
                    originList.remove(9);
                    originList.add(0, searchKeyInfo);
                    mEditor.putString(IPersonalConfigKey.searchHistory,
                            JSON.toJSONString(originList));
                    mEditor.commit();
                }

            } else {
                // No stored history yet, so a one-element list is started.
                List<SearchKeyInfo> listNew = new ArrayList<SearchKeyInfo>();
                listNew.add(searchKeyInfo);
                mEditor.putString(IPersonalConfigKey.searchHistory,
                        JSON.toJSONString(listNew));
                mEditor.commit();

            }
        }
    }

    /**
     * 判断存储搜索记录的列里，是否含有新存储的关键字
     *
     * @param originList
     * @param searchKeyInfo
     * @return
     */
    private boolean isContainKey(List<SearchKeyInfo> originList,
                                 SearchKeyInfo searchKeyInfo) {
        // Linear scan that compares key strings and returns on the first match.
        for (SearchKeyInfo info : originList) {
            if (info.key.equals(searchKeyInfo.key)) {
                return true;
            }
        }

        return false;
    }

    public boolean getAutoReplySwitcher() {
        boolean isAutoReplySwitcherOpen = true;

        if (mPreferences != null) {
            isAutoReplySwitcherOpen = mPreferences.getBoolean(IPersonalConfigKey.autoReplySwitcher, true);
        }

        return isAutoReplySwitcherOpen;
    }

    public void setAutoReplySwitcher(boolean autoReplySwitcher) {
        if (mEditor != null) {
            mEditor.putBoolean(IPersonalConfigKey.autoReplySwitcher, autoReplySwitcher);
            mEditor.commit();
        }
    }

    /**
     * Yields 0 when no user storage exists, but 2 when storage exists and the value was never set;
     * the setter's parameter name gives the unit as minutes.
     */
    public int getAutoReplyTime() {
        int autoReplyTime = 0;

        if (mPreferences != null) {
            autoReplyTime = mPreferences.getInt(IPersonalConfigKey.autoReplyTime, 2);
        }

        return autoReplyTime;
    }

    public void setAutoReplyTime(int minute) {
        if (mEditor != null) {
            mEditor.putInt(IPersonalConfigKey.autoReplyTime, minute);
            mEditor.commit();
        }
    }

    /**
     * Falls back to the app's chat_reply_content_default string resource when unset, and to an
     * empty string when no user storage exists.
     */
    public String getAutoReplyContent() {
        String autoReplyContent = "";

        if (mPreferences != null) {

            autoReplyContent = mPreferences.getString(IPersonalConfigKey.autoReplyContent,
                    MyApplication.getInstance().getResources().getString(R.string.chat_reply_content_default));
        }

        return autoReplyContent;
    }

    public void setAutoReplyContent(String autoReplyContent) {
        if (mEditor != null) {
            mEditor.putString(IPersonalConfigKey.autoReplyContent, autoReplyContent);
            mEditor.commit();
        }
    }

    /**
     * Key names used inside each per-user file; changing a value leaves data already saved under
     * the old name unread.
     */
    public interface IPersonalConfigKey {
        public static final String firstInit = "firstInit";
        public static final String notiSwitcher = "notiSwitcher";
        public static final String vibrateSwitcher = "vibrateSwitcher";
        public static final String soundSwitcher = "soundSwitcher";

        public static final String searchHistory = "searchHistorynew_1";
        public static final String resblockHistory = "resblockHistory";

        public static final String autoReplySwitcher = "autoReplySwitcher";
        public static final String autoReplyTime = "autoReplyTime";
        public static final String autoReplyContent = "autoReplyContent";
    }
}
