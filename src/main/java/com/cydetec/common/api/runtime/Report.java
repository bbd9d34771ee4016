package com.cydetec.common.api.runtime;

import android.util.Log;

/**
 * Runtime status reports of the plug-in framework, written to the log with their code.
 */
public class Report {

    private static final String TAG = "RuntimeReport";

    public static void reportStatus(int code, String message) {
        Log.i(TAG, "status " + code + ": " + message);
    }
}
