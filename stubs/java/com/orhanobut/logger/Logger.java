package com.orhanobut.logger;

import android.util.Log;

/**
 * Stand-in for the orhanobut logger library (no registry serves it): the called members only,
 * writing to the Android log.
 */
public final class Logger {

    private static final String TAG = "Logger";

    private static final Printer PRINTER = new Printer() {
        @Override
        public void e(String message, Object... args) {
            Log.e(TAG, format(message, args));
        }
    };

    private Logger() {
    }

    public static Printer t(int methodCount) {
        return PRINTER;
    }

    public static void d(String message, Object... args) {
        Log.d(TAG, format(message, args));
    }

    public static void e(String message, Object... args) {
        PRINTER.e(message, args);
    }

    public static void json(String json) {
        Log.d(TAG, String.valueOf(json));
    }

    static String format(String message, Object... args) {
        return args == null || args.length == 0 ? String.valueOf(message) : String.format(message, args);
    }
}
