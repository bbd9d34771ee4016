/*
 * Reads the file in 8 KB chunks through an MD5 digest and returns the 16 raw digest bytes, so the
 * whole file is never held in memory.
 */
package com.cydetec.common.utils.base;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digests of files.
 */
public class HashUtil {

    /**
     * The MD5 of the file's bytes; null when it can't be read.
     */
    public static byte[] getFileMd5(String path) {
        try (InputStream in = new FileInputStream(path)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the counted bytes are fed, as the final chunk is usually shorter than the
                // buffer.
                digest.update(buffer, 0, read);
            }
            return digest.digest();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}
