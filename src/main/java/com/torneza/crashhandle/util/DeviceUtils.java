package com.torneza.crashhandle.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's id in log names and upload addresses: a random UUID made on first use and kept in
 * the log settings, so it stays the same for this installation.
 */
public class DeviceUtils {

    private static final String KEY_UUID = "device_uuid";

    public static synchronized String getUUID(Context context) {
        SharedPreferences config = context.getSharedPreferences(ConstantsUtils.HOMELINK_LOG, Context.MODE_PRIVATE);
        String uuid = config.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            config.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
