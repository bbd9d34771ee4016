/*
 * Each parser trims the text and hands it to the matching JDK parse method. Any exception,
 * including the NullPointerException from trimming null, gives a default instead. Only parseInt
 * lets the caller choose that default; the others answer zero.
 */
package com.torneza.newlink.utils;

/**
 * Number parsing that answers a default value instead of throwing on null or malformed text.
 */
public class SafeParseUtils {

    public static int parseInt(String text) {
        return parseInt(text, 0);
    }

    public static int parseInt(String text, int defaultValue) {
        try {
            // Trimming first lets " 42 " parse to 42, while "4.2" or "abc" throws
            // NumberFormatException and answers the default.
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLong(String text) {
        try {
            return Long.parseLong(text.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double parseDouble(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (Exception e) {
            return 0d;
        }
    }
}
