/*
 * Stores the user ID that FileUtils.getLogZipName reads into archive names.
 */
package com.torneza.crashhandle.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置用户ID
 * 
 */
public class LogManager {
	public static void setUcId(Context context, String userId) {
		SharedPreferences config = context.getSharedPreferences(ConstantsUtils.HOMELINK_LOG, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = config.edit();
		edit.putString(ConstantsUtils.UC_ID, userId);
		// commit writes synchronously before returning.
		edit.commit();
	}

}
