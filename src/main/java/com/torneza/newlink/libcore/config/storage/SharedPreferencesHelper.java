/*
 * Wraps one private SharedPreferences file named at create. put chooses the editor call by the
 * runtime type of value; any type not listed is stored as its toString. Each write ends with
 * apply, which updates memory at once and disk in the background. Each getter returns defValue
 * when the key is absent.
 */
package com.torneza.newlink.libcore.config.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file: put stores a String, Boolean, Integer, Long or Float under its key
 * (a null value removes the key); the getters read with a default.
 */
public class SharedPreferencesHelper {

    private final SharedPreferences mPreferences;

    private SharedPreferencesHelper(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    public static SharedPreferencesHelper create(Context context, String name) {
        return new SharedPreferencesHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        // Removing the key means later getters return their default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // For example, a Double 1.5 is stored as the string "1.5" and can be read back only
            // through getString.
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public void clear() {
        // Removes every key in this file, not just the ones written through this helper.
        mPreferences.edit().clear().apply();
    }
}
