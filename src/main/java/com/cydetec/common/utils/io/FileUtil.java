package com.cydetec.common.utils.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Makes the folder and its parents where missing; true when it exists afterwards.
     */
    public static boolean checkAndMkdirs(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Writes the stream to the file (its folder made where missing); the stream stays open.
     */
    public static void copy(InputStream in, File target) throws IOException {
        File parent = target.getParentFile();
        if (parent != null) {
            checkAndMkdirs(parent.getPath());
        }
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
