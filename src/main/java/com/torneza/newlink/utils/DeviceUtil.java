/*
 * Static helpers that report device and app facts: a user-agent string, version names, a device
 * id, the model, the OS release and the network type. The device id is ANDROID_ID, and when that
 * is empty it is a UUID hashed from ANDROID_ID, the model and the serial.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.config.BaseParams;

import java.util.UUID;

/**
 * Device and app version facts sent with requests and statistics.
 */
public class DeviceUtil {

    public static String getUserAgent() {
        // The text joins the app version, the brand and model, and the OS release, split by
        // semicolons.
        return "Cydetec/" + Tools.trim(getAppVersion()) + "; " + Build.BRAND + " " + Build.MODEL
                + "; Android " + Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getCurVersion(Context context) {
        return getVersionName(context);
    }

    public static String getAppVersion() {
        return BaseParams.getInstance().getAppVersion();
    }

    public static String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // When ANDROID_ID is empty, the hashed UUID takes its place.
        return Tools.isEmpty(id) ? getUUID() : id;
    }

    /**
     * A UUID derived from the device id, so it stays the same between runs.
     */
    public static String getUUID() {
        Context context = MyApplication.getInstance();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The seed joins the id, model and serial; nameUUIDFromBytes makes a version 3 (MD5) UUID,
        // so an equal seed gives an equal id on every run.
        String seed = Tools.trim(id) + Build.MODEL + Build.SERIAL;
        return UUID.nameUUIDFromBytes(seed.getBytes()).toString();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSysVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    public static String getNetWorkTypeString(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both give "none".
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Other networks give their subtype name in lower case, so "LTE" becomes "lte".
        return Tools.trim(info.getSubtypeName()).toLowerCase();
    }
}
