/*
 * Error logging under the CrashHandle tag, silent until init(true) switches it on.
 */
package com.torneza.crashhandle.util;

import android.util.Log;

public class LogUtils {
	private static boolean IS_DEBUG = false;
	private static String TAG = "CrashHandle";

	public static void init(boolean isDebug) {
		IS_DEBUG = isDebug;
	}

	public static void e(String label, String info) {
		if (IS_DEBUG) {
			Log.e(TAG, label + ":" + info);
		}
	}
}
