/*
 * Reports which package is in the foreground. getTopAppComponent picks the source by API level.
 * From Lollipop on, getTopPackageByUsageStats is tried only when
 * getTopPackageByRunningAppProcesses gives an empty string, and it reaches the usage-stats calls
 * through invokeMethod. sLastTopApp carries the last package found in usage stats from one call to
 * the next.
 */
package com.torneza.newlink.utils;

import android.app.ActivityManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.torneza.crashhandle.LogBuffer;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Finds the app currently in the foreground.
 * <p>
 * Below Lollipop the top running task is read. From Lollipop on the foreground
 * process is used, falling back to the most recently used entry of the usage
 * stats of the last minute, which are read by reflection.
 */
public final class TopActivityHelper {

	private static final String TAG = "TopActivityHelper";
	/**
	 * Gates only the error log in invokeMethod.
	 */
	private static final boolean DEBUG=true;

	/**
	 * Last non-empty package read from usage stats. It is null until one is found, and it is
	 * returned in place of an empty query result or an empty package name.
	 */
	private static String sLastTopApp;

	public static ComponentName getTopAppComponent(Context c){
		if (c == null) {
			throw new IllegalArgumentException("context can not be null when call getTopAppComponent(...)");
		}
        ComponentName retCN = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
            // A SecurityException is swallowed and leaves retCN null, so below Lollipop the result
            // may be null.
            try {
				List<ActivityManager.RunningTaskInfo> lstTask = am.getRunningTasks(1);
				if (lstTask != null && lstTask.size() > 0) {
					ActivityManager.RunningTaskInfo topInfo = lstTask.get(0);
                    retCN = topInfo.topActivity;
				}
			}catch (SecurityException e){

			}
		} else {
            // The class name is always empty here. The package is never null, because
            // getTopPackageOnAndroidLPlus turns a null or empty result into an empty string.
            retCN = new ComponentName(getTopPackageOnAndroidLPlus(c), "");
		}
        return retCN;
	}

	public static String getTopPackageByRunningAppProcesses(Context c) {
		if (c == null) {
			throw new IllegalArgumentException("context can not be null when call getTopPackageByRunningAppProcesses(...)");
		}
		ActivityManager am = (ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> appList = am.getRunningAppProcesses();

        if (appList != null) {
            for (ActivityManager.RunningAppProcessInfo running : appList) {
                // The first process in list order that is IMPORTANCE_FOREGROUND and has packages
                // wins, and only its first package is returned. If none is found the result is an
                // empty string, not null, although the log prints null.
                if (running.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (running.pkgList != null && running.pkgList.length > 0) {
                        LogBuffer.getInstance().log(TAG,
                                "getTopPackageByRunningAppProcesses() -> " + running.pkgList[0]);
                        return running.pkgList[0];
                    }
                }
            }
        }
		LogBuffer.getInstance().log(TAG, "getTopPackageByRunningAppProcesses() -> null");
		return "";
	}

	private static String getTopPackageOnAndroidLPlus(Context c) {
		String pkgName = getTopPackageByRunningAppProcesses(c);
		if (TextUtils.isEmpty(pkgName)) {
			pkgName = getTopPackageByUsageStats(c);
			if (TextUtils.isEmpty(pkgName)) {
				pkgName = "";
			}
		}
		return pkgName;
	}

	private static String getTopPackageByUsageStats(Context c) {
		if (c == null) {
			throw new IllegalArgumentException("context can not be null when call getTopPackageByUsageStats(...)");
		}
		List data = getUsageStatsList(c);
		if (data == null || data.isEmpty()) {
			LogBuffer.getInstance().log(TAG, "return sLastTopApp:" + sLastTopApp);
			return sLastTopApp;
		}
		try {
			Class clz = Class.forName("android.app.usage.UsageStats");
			if (clz != null) {
				final Method med = clz.getMethod("getLastTimeUsed");
				if (med != null) {
					// Collections.max with this comparator yields the entry with the greatest
					// getLastTimeUsed. On success compare never returns 0: times 100 and 200 give
					// -1, so 200 wins, and equal times give 1. A failed reflective call gives 0.
					Object latestObj = Collections.max(data, new Comparator() {
						@Override
						public int compare(Object lhs, Object rhs) {
							int ret = 0;
							try {
								Long stampL = (Long)med.invoke(lhs);
								Long stampR = (Long)med.invoke(rhs);
								ret = (stampL.longValue() >= stampR.longValue()) ? 1 : -1;
							}catch (IllegalAccessException | InvocationTargetException ex){
							}
							return ret;
						}
					});
					Object result = invokeMethod("android.app.usage.UsageStats",
							"getPackageName", latestObj, null);
					// A null result falls through to the empty string. An empty package name
					// leaves the cache as it is, so the previously found package is returned.
					if (result != null) {
						LogBuffer.getInstance().log(TAG, "getTopPackageByUsageStats() -> " + result.toString());
						if (!TextUtils.isEmpty(result.toString())) {
							sLastTopApp = result.toString();
						}
						return sLastTopApp;
					}
				}
			}
		}catch (NoSuchMethodException | ClassNotFoundException ex){
		}
		return "";
	}

	private static List getUsageStatsList(Context c) {
		if (c == null) {
			throw new IllegalArgumentException("context can not be null when call getUsageStatsList(...)");
		}

		// The service is looked up by its name string and used only through reflection; a missing
		// service or a failed query gives null. With now at 1,000,000 ms the window runs from
		// 940,000 to 1,000,000.
		Object m = c.getSystemService("usagestats");
		if (m != null) {
			long now = System.currentTimeMillis();
			//get apps usage stats for the last minute
			Object r = invokeMethod("android.app.usage.UsageStatsManager", "queryUsageStats", m,
					new Class<?>[]{int.class, long.class, long.class}, UsageStatsManager.INTERVAL_BEST,
					now-1000*60L,
					now);
			if (r != null)
				return (List) r;
		}
		return null;
	}

	private static Object invokeMethod(String clzName, String methodName, Object methodReceiver,
                                       Class<?> [] methodParamTypes, Object ... methodParamValues) {
		// Null stands for a null receiver, for any thrown exception and for a method that returned
		// null, so callers cannot tell these cases apart.
		if (methodReceiver == null) {
			return null;
		}
		Object ret = null;
		try{
			Class clz = Class.forName(clzName);
			if (clz!=null){
				Method med = clz.getMethod(methodName, methodParamTypes);
				if (med!=null){
					med.setAccessible(true);
					ret = med.invoke(methodReceiver, methodParamValues);
				}
			}
		}catch (Exception e) {
            if(DEBUG){
                LogUtil.e(TAG, "invokeStaticMethod got Exception:", e);
            }
		}


		return ret;
	}
}
