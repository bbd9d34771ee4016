/*
 * Resolves directories and paths for cached files, named app folders and the camera folder. Shared
 * external storage is used only when it is mounted and the write permission is granted. Each
 * public method asks isExternalStorageAvailable first, then falls back step by step to app-private
 * locations, ending at a fixed "/data/data/<package>/..." path. Callers therefore always get a
 * File, or an empty string for the camera path, and never null.
 */
package com.torneza.newlink.libcore.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.cydetec.common.utils.io.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * @desc 存储路径工具类
 */
public final class StorageUtil {
    private static final String TAG = StorageUtil.class.getSimpleName();

    /**
     * Checked with checkCallingOrSelfPermission, so either the app itself or its current caller
     * holding it counts.
     */
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String LINK_PIC = "LinkPic";

    private StorageUtil() {
    }

    /***
     * 获取缓存路径
     * @param context
     * @return
     */
    public static File getCacheDirectory(Context context) {
        return getCacheDirectory(context, true);
    }

    /**
     * 获取缓存路径,如果preferExternal = true 并且外存可用，则获取外存
     * @param context
     * @param preferExternal
     * @return
     */
    public static File getCacheDirectory(Context context, boolean preferExternal) {
        File appCacheDir = null;
        // External cache is tried only when preferred and usable, then the internal cache, then a
        // path built from the package name. A null from one step simply moves on to the next.
        if (isExternalStorageAvailable(context) && preferExternal) {
            appCacheDir = getExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            String cacheDirPath = "/data/data/" + context.getPackageName() + "/cache/";
            Log.d(TAG, "Can't define system cache directory! '%s' will be used." + cacheDirPath);
            appCacheDir = new File(cacheDirPath);
        }
        return appCacheDir;
    }

    /**
     * 获取外部link目录
     * @param context
     * @return
     */
    public static File getLinkPublicDirectory(Context context, String name) {
        File dir;
        // Without usable external storage, the named folder lives under the app's files directory
        // instead of "<external root>/Link".
        if (isExternalStorageAvailable(context)) {
            dir = new File(Environment.getExternalStorageDirectory() + "/Link", name);
        } else {
            dir = new File(context.getFilesDir(), name);
        }
        FileUtil.checkAndMkdirs(dir.getPath());
        // If the folder is still missing after checkAndMkdirs, the app's files path itself is
        // returned with the name segment dropped. Different names can then map to the same
        // directory.
        if (!dir.exists()) {
            String fileDirPath = "/data/data/" + context.getPackageName() + "/files/";
            Log.d(TAG, "Can't define system file directory! '%s' will be used." + fileDirPath);
            dir = new File(fileDirPath);
        }
        return dir;
    }

    /**
     * 获取手机外部相机路径
     * @param context
     * @return
     */
    public static String getPhoneExternalCameraPhotosPath(Context context) {
        String path;
        // An empty string, not null, means external storage can't be used. Otherwise the result is
        // "<DCIM>/Camera" with no trailing slash, and the folder is not created.
        if (!isExternalStorageAvailable(context)) {
            path = "";
        } else {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    .getPath() + "/";
            path += "Camera";
        }
        return path;
    }

    /**
     * Returns null when the system gives no external cache dir or it can't be created. A .nomedia
     * marker, which keeps media scanners out, is written only when the directory is newly made,
     * and a failure to write it is just logged.
     */
    private static File getExternalCacheDir(Context context) {
        File appCacheDir = context.getExternalCacheDir();
        if (appCacheDir == null) {
            Log.w(TAG, "unable to get external cache dir");
            appCacheDir = null;
        } else if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Log.w(TAG, "Unable to create external cache directory");
                appCacheDir = null;
            } else {
                try {
                    new File(appCacheDir, ".nomedia").createNewFile();
                } catch (IOException e) {
                    Log.i(TAG, "Can't create \".nomedia\" file in application external cache directory");
                }
            }
        }
        return appCacheDir;
    }

    /**
     * 判断外部存储是否可用
     */
    private static boolean isExternalStorageAvailable(Context context) {
        String externalStorageState;
        try {
            // Any state other than mounted, read-only included, returns false here.
            externalStorageState = Environment.getExternalStorageState();
            if (!Environment.MEDIA_MOUNTED.equals(externalStorageState)) {
                Log.w(TAG, "The external storage is not mounted");
                return false;
            }
        } catch (NullPointerException | IncompatibleClassChangeError e) {
            externalStorageState = "";
        }
        return Environment.MEDIA_MOUNTED.equals(externalStorageState) && hasExternalStoragePermission(context);
    }

    /**
     * 检测是否有外存权限
     * @param context
     * @return
     */
    private static boolean hasExternalStoragePermission(Context context) {
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            Log.e(TAG, "No external storage permission");
            return false;
        }
    }
}
