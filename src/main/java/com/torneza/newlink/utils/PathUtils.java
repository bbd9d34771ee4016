/*
 * Builds paths for camera photos and chat files, making their folders when missing, and asks the
 * media scanner to index a saved photo so galleries show it.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Folders for camera photos and chat files.
 */
public class PathUtils {

    public static String getPhoneExternalCamaraPhotosPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getChatFilePath(String fileName) {
        // The folder exists before the path is returned, so a caller can write at once; fileName
        // is added straight to getChatPicDir's text, with no separator added here.
        File dir = new File(FileCacheUtil.getChatPicDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return FileCacheUtil.getChatPicDir() + fileName;
    }

    /**
     * Tells the media scanner about a new photo so that galleries list it.
     */
    public static void scanPhotos(String filePath, Context context) {
        // This scan broadcast indexes only the one file given.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(intent);
    }
}
