package com.cydetec.soundlib.vrrecorder.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.cydetec.common.utils.io.FileUtil;

import java.io.File;

public final class StorageUtil {
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String TAG = StorageUtil.class.getSimpleName();

    private StorageUtil() {}

    /**
     * Uses <external storage>/cydetec/vr/<cacheDir> only when storage is mounted and write
     * permission is granted. Otherwise it uses the app files directory. If the chosen directory
     * still does not exist, it falls back to a fixed app data path that ignores cacheDir.
     */
    public static File getVRPublicDirectory(Context context, String cacheDir) {
        File dir;
        if (isExternalStorageAvailable(context)) {
            dir = new File(Environment.getExternalStorageDirectory()
                    + "/cydetec/vr", cacheDir);
        } else {
            dir = new File(context.getFilesDir(), cacheDir);
        }
        FileUtil.checkAndMkdirs(dir.getPath());
        if (!dir.exists()) {
            String fileDirPath = "/data/data/" + context.getPackageName() + "/files/";
            Log.d(TAG, String.format("Can't define system file directory! '%s' will be used.", fileDirPath));
            dir = new File(fileDirPath);
        }
        return dir;
    }

    /**
     * Returns {@code false} when no external storage is available or no {@value #EXTERNAL_STORAGE_PERMISSION} has been granted.
     */
    private static boolean isExternalStorageAvailable(Context context) {
        String state = "";
        try {
            // state is assigned inside the condition, so if the call throws, it stays empty.
            if (!Environment.MEDIA_MOUNTED.equals(state = Environment.getExternalStorageState())) {
                Log.w(TAG, "The external storage is not mounted");
                return false;
            }
        } catch (NullPointerException | IncompatibleClassChangeError ignore) {
            // state stays empty, so storage is treated as unavailable
        }
        return Environment.MEDIA_MOUNTED.equals(state) && hasExternalStoragePermission(context);
    }

    /**
     * Returns {@code false} if {@value #EXTERNAL_STORAGE_PERMISSION} permission isn't granted.
     */
    private static boolean hasExternalStoragePermission(Context context) {
        // During IPC this checks the calling process as well, not only this app.
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        if (perm == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        Log.e(TAG, "No external storage permission");
        return false;
    }
}
