package com.torneza.newlink.libcore.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torneza.newlink.libcore.config.Entry;

import java.io.File;

/**
 * Where the plug-in keeps its pictures: the camera folder and its own picture folder.
 */
public class PathUtils {

    /**
     * The camera folder, created when missing.
     */
    public static String getPhoneExternalCamaraPhotosPath() {
        String path = StorageUtil.getPhoneExternalCameraPhotosPath(Entry.getContext());
        if (path.length() == 0) {
            path = StorageUtil.getLinkPublicDirectory(Entry.getContext(), StorageUtil.LINK_PIC).getPath();
        }
        new File(path).mkdirs();
        return path;
    }

    /**
     * fileName inside the plug-in's picture folder.
     */
    public static String getChatFilePath(String fileName) {
        File dir = StorageUtil.getLinkPublicDirectory(Entry.getContext(), StorageUtil.LINK_PIC);
        return new File(dir, fileName).getPath();
    }

    /**
     * Tells the media scanner about a new photo so that galleries list it.
     */
    public static void scanPhotos(String filePath, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(intent);
    }
}
