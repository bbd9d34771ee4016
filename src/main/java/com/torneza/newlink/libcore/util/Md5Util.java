/*
 * Hashes the UTF-8 bytes of a text with MD5 and returns the digest as hex. A null text gives null.
 */
package com.torneza.newlink.libcore.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text, as the server expects passwords: 32 lower-case hex digits.
 */
public class Md5Util {

    public static String getMd5(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Fixing UTF-8 makes the same text give the same digest whatever the platform default
            // charset is.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The & 0xff turns a signed byte into 0..255, and %02x pads it to two digits. For
                // example, -1 becomes "ff" and 10 becomes "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
