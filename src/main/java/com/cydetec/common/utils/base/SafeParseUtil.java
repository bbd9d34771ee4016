package com.cydetec.common.utils.base;

/**
 * Number parsing that gives 0 for null, empty or malformed text.
 */
public class SafeParseUtil {

    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            // "12.5" is not an int: take the whole part of the decimal value
            return (int) parseDouble(value);
        }
    }

    public static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return (long) parseDouble(value);
        }
    }

    public static float parseFloat(String value) {
        try {
            return Float.parseFloat(value.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0d;
        }
    }
}
