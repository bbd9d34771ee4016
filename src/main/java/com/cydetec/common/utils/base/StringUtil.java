package com.cydetec.common.utils.base;

import android.text.Html;
import android.text.Spanned;

import java.util.List;

/**
 * String helpers; null is treated as empty.
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * True for null, empty or white space only.
     */
    public static boolean isBlanks(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * Trimmed text, "" for null.
     */
    public static String trim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Drops a zero fraction and trailing zeros of a decimal number: "350.0" gives "350",
     * "3.50" gives "3.5". Text without a point is returned trimmed.
     */
    public static String trimPointer(String str) {
        String value = trim(str);
        if (value.indexOf('.') < 0) {
            return value;
        }
        int end = value.length();
        while (end > 0 && value.charAt(end - 1) == '0') {
            end--;
        }
        if (end > 0 && value.charAt(end - 1) == '.') {
            end--;
        }
        return value.substring(0, end);
    }

    /**
     * Formats the html text with the arguments and parses it, so a string resource may hold tags.
     */
    public static Spanned getFromHtmlString(String format, Object... args) {
        String text = args == null || args.length == 0 ? trim(format) : String.format(trim(format), args);
        return Html.fromHtml(text);
    }

    /**
     * Joins the items with commas; "" for null or an empty list.
     */
    public static String stringListToString(List<String> list) {
        StringBuilder builder = new StringBuilder();
        if (list != null) {
            for (String item : list) {
                if (builder.length() > 0) {
                    builder.append(',');
                }
                builder.append(trim(item));
            }
        }
        return builder.toString();
    }

    /**
     * Lower-case hex of the bytes; "" for null.
     */
    public static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(Character.forDigit((b >> 4) & 0xf, 16));
            builder.append(Character.forDigit(b & 0xf, 16));
        }
        return builder.toString();
    }
}
