package com.torneza.im.sdk.util;

import android.content.Context;

import com.torneza.im.sdk.db.DBLoader;

import java.io.File;

/**
 * Where the IM module keeps its files.
 */
public class PathUtils {

    /** The local file of a chat image, named after its message id. */
    public static String getChatFilePath(String msgId) {
        Context context = DBLoader.getContext();
        File base = context == null ? new File(System.getProperty("java.io.tmpdir")) : context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "chat");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, msgId).getAbsolutePath();
    }
}
