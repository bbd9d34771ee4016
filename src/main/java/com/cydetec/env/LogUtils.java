/*
 * Thin wrappers around android.util.Log, plus a per-process list of URLs kept in an app-private
 * file. logUrl loads the file on its first call, appends, trims the oldest entry and rewrites the
 * whole file on every call. Persistence needs sAppContext and sProcessName to be set beforehand.
 * If they are still null on the first logUrl call, the file is never read later, because sUrls is
 * then already non-null.
 */
package com.cydetec.env;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class LogUtils {
    public static Context sAppContext;
    public static String sProcessName;

    /**
     * Each wrapper returns whatever Log returns, which is the number of bytes written.
     */
    public final static int logDebug(String tag, String msg) {
        return Log.d(tag, msg);
    }

    public final static int logDebug(String tag, String msg, Throwable tr) {
        return Log.d(tag, msg, tr);
    }

    public final static int logInfo(String tag, String msg) {
        return Log.i(tag, msg);
    }

    public final static int logInfo(String tag, String msg, Throwable tr) {
        return Log.i(tag, msg, tr);
    }

    public final static int logWarn(String tag, String msg) {
        return Log.w(tag, msg);
    }

    public final static int logWarn(String tag, String msg, Throwable tr) {
        return Log.w(tag, msg, tr);
    }

    public final static int logError(String tag, String msg) {
        return Log.e(tag, msg);
    }

    public final static int logError(String tag, String msg, Throwable tr) {
        return Log.e(tag, msg, tr);
    }

    /**
     * Stays null until the first logUrl call. Holds URLs oldest first, in the same order as the
     * file.
     */
    private static ArrayList<String> sUrls;

    /**
     * 记录调试用的网址信息
     */
    private final static int MAX_URL_SIZE = 64;

    /**
     * The class lock guards both sUrls and the file. At most one entry is removed before each add.
     * A list of 65 drops to 64 and grows back to 65, so the list settles at 65 entries, not 64.
     */
    public final static synchronized void logUrl(String name, String url) {
        if (sUrls == null) {
            sUrls = new ArrayList<String>();
            loadUrlLogs();
        }
        if (sUrls.size() > 0 && sUrls.size() > MAX_URL_SIZE) {
            sUrls.remove(0);
        }
        sUrls.add(url);
        saveUrlLogs();
    }

    /**
     * For process "com.app:push" this builds "netlog_com.app_push.dat". Callers check that
     * sProcessName is non-null first.
     */
    private final static String genUrlLogsFilename() {
        String fn = "";
        fn += "netlog_";
        fn += sProcessName.replace(":", "_");
        fn = fn + ".dat";
        return fn;
    }

    /**
     * Appends to the current sUrls rather than replacing it. On first use, a missing file throws
     * FileNotFoundException, which is caught and only logged.
     */
    private final static void loadUrlLogs() {
        if (sAppContext == null || sProcessName == null || sUrls == null)
            return;
        FileInputStream is = null;
        try {
            String fn = genUrlLogsFilename();
            is = sAppContext.openFileInput(fn);
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String url;
            while ((url = br.readLine()) != null) {
                sUrls.add(url);
            }
            br.close();
        } catch (Throwable e) {
            logDebug("ws000", e.getMessage(), e);
        } finally {
            // The stream closes here as well, because a readLine failure skips br.close().
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Rewrites the whole file in MODE_PRIVATE with one URL per line. A URL that contains a newline
     * would come back as two entries on the next load.
     */
    private final static void saveUrlLogs() {
        if (sAppContext == null || sProcessName == null || sUrls == null)
            return;
        FileOutputStream os = null;
        try {
            String fn = genUrlLogsFilename();
            os = sAppContext.openFileOutput(fn, Context.MODE_PRIVATE);
            BufferedWriter br = new BufferedWriter(new OutputStreamWriter(os));
            for (String url : sUrls) {
                br.write(url);
                br.newLine();
            }
            br.close();
        } catch (Throwable e) {
            logDebug("ws000", e.getMessage(), e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable e) {
                    // do nothing
                }
            }
        }
    }
}
