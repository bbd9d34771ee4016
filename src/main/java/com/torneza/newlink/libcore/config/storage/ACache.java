/*
 * Stores strings as UTF-8 files in a named folder inside the app's cache directory, with one file
 * per key, named after the key's hashCode. get makes the folder, put overwrites a key's file,
 * getAsString reads the whole file back, and clear deletes the files in the folder. IO errors
 * never reach the caller: put prints them, and getAsString returns null.
 */
package com.torneza.newlink.libcore.config.storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A small text cache: one file a key in a named folder of the app's cache directory.
 */
public class ACache {

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        if (!dir.exists()) {
            // The result of mkdirs is not checked here; put calls it again before each write.
            dir.mkdirs();
        }
    }

    public static ACache get(Context context, String name) {
        return new ACache(new File(context.getCacheDir(), name));
    }

    private File file(String key) {
        // The file name is the decimal hashCode of the key; for example, key "a" maps to file
        // "97".
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            // The folder is created again in case it was removed since construction, for example
            // when the system clears the cache directory.
            mDir.mkdirs();
            out = new FileOutputStream(file(key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * null when nothing is stored under key.
     */
    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // A single read may return fewer bytes than asked, so the loop continues until the
            // buffer is full or the stream ends. A file that shrank meanwhile yields only the
            // bytes actually read.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            close(in);
        }
    }

    public void clear() {
        // listFiles returns null when the folder is missing, and the check skips that case.
        File[] files = mDir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
