/*
 * Supplies request header maps and package details for the app through one shared instance. Both
 * header builders start from getUserAgent, which uses getAppVersion, so a failed package lookup
 * shows up as "null" inside the User-Agent. getBaseParams also reads the stored token from
 * MyApplication's preferences on every call. getRealAppVersion turns the version name into a
 * padded integer, and getAppVersionCode simply returns it.
 */
package com.torneza.newlink.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.SafeParseUtils;
import com.torneza.newlink.utils.Tools;

import java.util.HashMap;
import java.util.Map;

public class BaseParams {

    private BaseParams() {
    }

    /**
     * Created eagerly during class initialization, so getInstance needs no locking and always
     * returns this one object.
     */
    private static BaseParams instance = new BaseParams();

    public static BaseParams getInstance() {
        return instance;
    }

    public Map<String, String> getBaseParams() {
        // A fresh map per call, so callers may add headers without affecting later requests.
        Map<String, String> map = new HashMap<>();
        map.put("User-Agent", getUserAgent());
        map.put("Cydetec-App-Id", "YOUR_IM_APP_ID");
        String token = MyApplication.getInstance().mSharedPreferencesFactory.getToken();
        // The access-token header is added only when Tools.isEmpty says the stored token is not
        // empty.
        if (!Tools.isEmpty(token)) {
            map.put("Cydetec-access-token", token);
        }
        return map;
    }
    
    private String getUserAgent() {
        StringBuilder sb = new StringBuilder();
        // For a version name of 2.1.12 this yields "IM 2.1.12;<brand> <model>; Android <release>",
        // with no space after the first semicolon.
        sb.append("IM ").append(getAppVersion()).append(";").append(Build.BRAND)
                .append(" ").append(Build.MODEL).append("; Android ").append(Build.VERSION.RELEASE);
        return sb.toString();
    }
    
    public Map<String, String> getBaseCydetecParams() {
        Map<String, String> params = new HashMap<>();
        params.put("User-Agent", getUserAgent());
        params.put("Cydetec-App-Id", "YOUR_APP_ID");
        params.put("Cydetec-App-Secret", "YOUR_APP_SECRET");
        return params;

    }

    public String getAppVersion() {

        String vName = null;
        try {
            Context mContext = MyApplication.getInstance();
            // 获取packagemanager的实例
            PackageManager packageManager = mContext.getPackageManager();
            // getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            vName = packInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null if the lookup throws, so getUserAgent and getRealAppVersion both have to cope
        // with a null version.
        return vName;

    }

    public int getRealAppVersion() {
        String[] versions;
        String buffer = "";
        String appVersion = getAppVersion();
        // A null version becomes an empty string, which still splits into one empty part that pads
        // to "000".
        versions = (appVersion == null ? "" : appVersion).split("\\.");
        for (String str : versions) {
            // Each part is left-padded to three digits: 2.1.12 gives 002, 001 and 012, joined as
            // "002001012" and parsed as 2001012. Parts with three or more digits stay as they are.
            while (str.length() < 3) {
                str = "0" + str;
            }
            buffer += str;
        }
        LogUtil.e(BaseParams.class.getSimpleName(), "getRealAppVersion=" + buffer);
        // 999999999 is handed to SafeParseUtils as the value to use when the joined digits can't
        // be parsed.
        return SafeParseUtils.parseInt(buffer, 999999999);
    }

    public int getAppVersionCode() {
        return getRealAppVersion();

    }

    public String getAppName() {
        String appName = null;
        try {
            Context mContext = MyApplication.getInstance();
            //获取packagemanager的实例
            PackageManager packageManager = mContext.getPackageManager();
            //getPackageName()是当前应用的包名
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
            appName = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }
}
