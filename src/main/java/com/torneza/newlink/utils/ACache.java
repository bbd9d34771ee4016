/*
 * Keeps Serializable objects on disk in an ACache folder under the app's cache directory, one file
 * per key, named after the key's hashCode. put replaces that file; getAsObject reads it back and
 * returns null when it is missing or can't be read. Two keys with the same hash code share one
 * file.
 */
package com.torneza.newlink.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small cache of serializable objects, one file a key in the app's cache folder.
 */
public class ACache {

    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static ACache get(Context context) {
        // Each call makes a new instance, but every instance for one app uses the same folder.
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    public void put(String key, Serializable value) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(new File(mDir, String.valueOf(key.hashCode()))));
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoStreamUtils.closeSilently(out);
        }
    }

    public Object getAsObject(String key) {
        File file = new File(mDir, String.valueOf(key.hashCode()));
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            IoStreamUtils.closeSilently(in);
        }
    }
}
