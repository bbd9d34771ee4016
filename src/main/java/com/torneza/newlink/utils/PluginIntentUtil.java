/*
 * Every overload ends in the four-argument goToOthers. Along the way the app id defaults to
 * newlink and a Class is turned into its name. A non-null bundle is copied into a new Intent
 * before Factory.startActivity.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydetec.i.Factory;

/**
 * @description 启动外部插件跳转 辅助类
 */

public class PluginIntentUtil {
	public static void goToOthers(Context context, Class<?> cls) {
		goToOthers(context, cls, null);
	}

	public static void goToOthers(Context context, Class<?> cls, Bundle bundle) {
		goToOthers(context, "newlink", cls, bundle);
	}

	public static void goToOthers(Context context, String appId, Class<?> cls, Bundle bundle) {
		goToOthers(context, appId, cls.getName(), bundle);
	}

	public static void goToOthers(Context context, String appId, String clsName, Bundle bundle) {
		Intent intent = new Intent();
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		Factory.startActivity(context, intent, appId, clsName, Integer.MIN_VALUE);
	}
}
