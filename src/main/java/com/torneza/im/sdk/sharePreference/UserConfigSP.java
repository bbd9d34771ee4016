/*
 * Keeps a user's settings in the private "userconfig" SharedPreferences file, shared through one
 * process-wide instance. Setters write through a single editor created in the constructor and
 * commit each change at once. Getters read values back and return null for absent keys. The cached
 * conversation is keyed per user by appending the stored user ID, so setUserID should run before
 * the conversation accessors.
 */
package com.torneza.im.sdk.sharePreference;

import android.content.Context;
import android.content.SharedPreferences;

public class UserConfigSP {
    private static final String TAG = "PersonalConfigSP";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile UserConfigSP _INSTANCE = null;

    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    /**
     * Only the first caller's context opens the preferences file; any context passed later is
     * ignored.
     */
    public static UserConfigSP getInstance(Context ctx) {
        if (_INSTANCE == null) {
            synchronized (UserConfigSP.class) {
                if (_INSTANCE == null) {
                    _INSTANCE = new UserConfigSP(ctx);
                }
            }
        }
        return _INSTANCE;
    }

    private UserConfigSP(Context ctx) {
        mPreferences = ctx.getSharedPreferences("userconfig",
                Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * 设置用户id
     *
     * @param userID
     */
    public void setUserID(String userID) {
        if (mEditor != null) {
            mEditor.putString(IUserConfigKey.userID, userID);
            // commit writes to disk synchronously before returning.
            mEditor.commit();
        }
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public String getUserID() {
        String userID = null;
        if (mPreferences != null) {
            userID = mPreferences.getString(IUserConfigKey.userID, null);
        }
        return userID;
    }

    /**
     * 设置用户最近聊天记录缓存
     */
    public void setCachedUserConversation(String cachedConv) {
        if (mEditor != null) {
            // The key is the constant plus "_" plus the current user ID, e.g. "userCachedConv_42";
            // with no stored ID it becomes "userCachedConv_null".
            mEditor.putString(IUserConfigKey.userCachedConv + "_" + getUserID(), cachedConv);
            mEditor.commit();
        }
    }

    /**
     * 获取用户最近聊天记录缓存
     *
     * @return
     */
    public String getCachedUserConversation() {
        String cachedConv = null;
        if (mPreferences != null) {
            cachedConv = mPreferences.getString(IUserConfigKey.userCachedConv + "_" + getUserID(), null);
        }
        return cachedConv;
    }

    public void setLastSendMsgID(String sendMsgID) {
        if (mEditor != null) {
            mEditor.putString("sendMsgID", sendMsgID);
            mEditor.commit();
        }
    }

    public String getLastSendMsgID() {
        return mPreferences != null ? mPreferences.getString("sendMsgID", null) : null;
    }

    public void setLastReceiveMsgID(String receiveMsgID) {
        if (mEditor != null) {
            mEditor.putString("receiveMsgID", receiveMsgID);
            mEditor.commit();
        }
    }

    public String getLastReceiveMsgID() {
        return mPreferences != null ? mPreferences.getString("receiveMsgID", null) : null;
    }

    /**
     * 常量接口类
     */
    public interface IUserConfigKey {
        String userID = "userID";
        String userCachedConv = "userCachedConv";
    }


}
