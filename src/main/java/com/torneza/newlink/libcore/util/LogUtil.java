/*
 * Writes tagged lines to logcat and, optionally, appends the same entries to a log file in an app
 * cache directory on external storage, with helpers to roll that file into a timestamped backup.
 * All state is static: per-level flags derived once from Config.IS_LOG_ENABLE decide whether a
 * call logs at all, and a shared PrintStream opened lazily by init receives file entries through
 * write. The public d, v, i, w, e and wtf prefix each entry with the current thread name and the
 * caller-supplied method name; commit and commitByFileSize close the stream, rename the file and
 * reopen a fresh one.
 */
package com.torneza.newlink.libcore.util;

import android.os.Environment;
import android.util.Log;

import com.torneza.newlink.libcore.config.Config;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A utility for logging with logcat or file.
 */
public class LogUtil {
    /**
     * Shared append-mode, auto-flushing stream to the log file; null until init or a commit
     * succeeds, and replaced whenever the file is rolled.
     */
    static PrintStream logStream;

    /**
     * Levels are spaced powers of two, so one <= comparison against a threshold decides both
     * logcat and file output; higher means more severe.
     */
    static final int LOG_LEVEL_VERBOSE = 0;
    static final int LOG_LEVEL_DEBUG = 2;
    static final int LOG_LEVEL_INFO = 4;
    static final int LOG_LEVEL_WARN = 8;
    static final int LOG_LEVEL_ERROR = 16;

    private static final String LOG_TAG_STRING = "homelink_im";
    static final String TAG = LogUtil.class.getSimpleName();

    private static final String PACKAGE_NAME = "com.android.toplist";
    private static final String LOG_FILE_NAME = ".homelink_im.log";
    private static final String LOG_ENTRY_FORMAT = "[%tF %tT][%s][%s]%s";
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; commitByFileSize rolls the file only once it is larger
     * than this.
     */
    private static final long LOG_SIZE = 1024 * 1024 * 5L;

    private static final boolean IS_DEBUGING = Config.IS_LOG_ENABLE;

    /**
     * With logging enabled the threshold is DEBUG (2), so debug and above pass; otherwise it is
     * LOG_LEVEL_ERROR * 2 = 32, above every level, so every flag below is false and nothing is
     * logged.
     */
    private static int LOGCAT_LEVEL = IS_DEBUGING ? LOG_LEVEL_DEBUG : LOG_LEVEL_ERROR * 2;

    /**
     * The file threshold mirrors the logcat one, so with logging enabled every entry that reaches
     * logcat is also written to the file.
     */
    private static int FILE_LOG_LEVEL = IS_DEBUGING ? LOG_LEVEL_DEBUG : LOG_LEVEL_ERROR * 2;

    private static boolean VERBOSE = LOGCAT_LEVEL <= LOG_LEVEL_VERBOSE;
    private static boolean DEBUG = LOGCAT_LEVEL <= LOG_LEVEL_DEBUG;
    private static boolean INFO = LOGCAT_LEVEL <= LOG_LEVEL_INFO;
    private static boolean WARN = LOGCAT_LEVEL <= LOG_LEVEL_WARN;
    private static boolean ERROR = LOGCAT_LEVEL <= LOG_LEVEL_ERROR;

    static boolean initialized = false;

    public static boolean isDebug() {
        return IS_DEBUGING;
    }

    /**
     * The private overloads taking a File, nothing or an Exception report LogUtil's own events to
     * logcat only, so logging about the log file never recurses into write.
     */
    private static void d(File logFile) {
        if (DEBUG) {
            Log.d(LOG_TAG_STRING, TAG + " : Log to file : " + logFile);
        }
    }

    public static void d(String methodName, String logEntry) {

        if (DEBUG) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.d(LOG_TAG_STRING, threadTag + " : " + logEntry);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("D", threadTag, logEntry, null);
            }
        }
    }

    public static void d(String methodName, String msg, Throwable tr) {

        if (DEBUG) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.d(LOG_TAG_STRING, threadTag + " : " + msg, tr);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("D", threadTag, msg, tr);
            }
        }
    }

    private static void v(File backfile) {
        if (VERBOSE) {
            Log.v(LOG_TAG_STRING, TAG + " : Create back log file : " +
                            backfile.getName()
            );
        }
    }

    /**
     * Verbose entries are gated by DEBUG and the debug file threshold, not by VERBOSE, so they
     * appear whenever debug output does; only the logcat call and the "V" marker differ.
     */
    public static void v(String methodName, String logEntry) {

        if (DEBUG) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.v(LOG_TAG_STRING, threadTag + " : " + logEntry);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("V", threadTag, logEntry, null);
            }
        }
    }

    public static void v(String methodName, String logEntry, Throwable ex) {

        if (DEBUG) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.v(LOG_TAG_STRING, threadTag + " : " + logEntry, ex);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("V", threadTag, logEntry, ex);
            }
        }
    }

    public static void i(String methodName, String msg) {

        if (INFO) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.i(LOG_TAG_STRING, threadTag + " : " + msg);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_INFO) {
                write("I", threadTag, msg, null);
            }
        }
    }

    public static void i(String methodName, String msg, Throwable tr) {

        if (INFO) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.i(LOG_TAG_STRING, threadTag + " : " + msg, tr);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_INFO) {
                write("I", threadTag, msg, tr);
            }
        }
    }

    private static void w() {
        if (WARN) {
            Log.w(LOG_TAG_STRING, "Unable to create external cache directory");
        }
    }

    public static void w(String methodName, String logEntry) {

        if (WARN) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.w(LOG_TAG_STRING, threadTag + " : " + logEntry);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_WARN) {
                write("W", threadTag, logEntry, null);
            }
        }
    }

    public static void w(String methodName, String logEntry, Throwable ex) {

        if (WARN) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.w(LOG_TAG_STRING, threadTag + " : " + logEntry, ex);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_WARN) {
                write("W", threadTag, logEntry, ex);
            }
        }
    }

    private static void e(String msg, Exception ex) {
        if (ERROR) {
            Log.e(LOG_TAG_STRING, msg, ex);
        }
    }

    public static void e(String methodName, String logEntry) {
        if (ERROR) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.e(LOG_TAG_STRING, threadTag + " : " + logEntry);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", threadTag, logEntry, null);
            }
        }
    }

    public static void e(String methodName, String logEntry, Throwable ex) {
        if (ERROR) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.e(LOG_TAG_STRING, threadTag + " : " + logEntry, ex);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", threadTag, logEntry, ex);
            }
        }
    }

    public static void wtf(String methodName, String logEntry) {
        if (ERROR) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.wtf(LOG_TAG_STRING, threadTag + " : " + logEntry);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", threadTag, logEntry, null);
            }
        }
    }

    public static void wtf(String methodName, String logEntry, Throwable ex) {
        if (ERROR) {
            String threadTag = Thread.currentThread().getName() + ":" + methodName;
            Log.wtf(LOG_TAG_STRING, threadTag + " : " + logEntry, ex);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", threadTag, logEntry, ex);
            }
        }
    }

    /**
     * Entry layout: date and time from the same Date, then level letter, thread:method tag and " :
     * " plus the message, e.g. "[<date> <time>][W][main:onCreate] : text", followed by the stack
     * trace when one is given.
     */
    private static void write(String level, String tag, String logEntry, Throwable tr) {
        // The stream is opened lazily on the first file entry; init is synchronized and checks the
        // flag again, so concurrent first calls open it only once.
        if (!initialized) {
            init();
        }
        if (logStream != null && !logStream.checkError()) {
            Date date = new Date();
            logStream.printf(LOG_ENTRY_FORMAT, date, date, level, tag, " : " +
                            logEntry
            );
            logStream.println();
            if (tr != null) {
                tr.printStackTrace(logStream);
                logStream.println();
            }
        } else {
            initialized = false;
        }
    }

    private static synchronized void init() {
        if (!initialized) {
            try {
                File root = getSDCacheFile();
                if (root != null) {
                    File logFile = new File(root, LOG_FILE_NAME);
                    // createNewFile does nothing if the file exists, and the stream opens in
                    // append mode, so earlier entries are kept across restarts.
                    logFile.createNewFile();
                    d(logFile);
                    closeSilently(logStream);
                    logStream = new PrintStream(new FileOutputStream(logFile, true), true);
                    initialized = true;
                }
            } catch (Exception ex) {
                // Any failure is logged to logcat and leaves initialized false, so each later
                // write tries again.
                e("catch root error", ex);
            }
        }
    }

    /**
     * Swallows every Throwable from close; with DEBUG on it reports it through the public d, which
     * may also write it to the log file.
     */
    public static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                if (DEBUG) {
                    d(TAG, t.toString());
                }
            }
        }
    }

    private static boolean isSdCardAvailable() {
        File sdDir = Environment.getExternalStorageDirectory();
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) &&
                        sdDir != null && sdDir.exists();
    }

    private static File getSDCacheFile() {
        File root = Environment.getExternalStorageDirectory();
        if (isSdCardAvailable()) {
            // Resolves to <external storage>/Android/data/com.android.toplist/cache, creating the
            // directories if needed; null comes back when storage is not mounted or the directory
            // cannot be created.
            root = new File(new File(new File(root, "Android"), "data"), PACKAGE_NAME);
            File cacheDir = new File(root, "cache");
            if (!cacheDir.exists() && !cacheDir.mkdirs()) {
                w();
                root = null;
            } else {
                root = cacheDir;
            }
        } else {
            root = null;
        }
        return root;
    }

    /**
     * All state is static, so this runs only if some instance is created and collected, and it
     * then closes the stream shared by every caller.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        closeSilently(logStream);
    }

    public static synchronized String commit() {
        String ret = null;
        try {
            File root = getSDCacheFile();
            if (root != null) {
                File logFile = new File(root, LOG_FILE_NAME);
                // Backup names take the form homelink_im_yyyyMMdd-HHmmss.log in the same cache
                // directory, so two commits within one second target the same name.
                File backfile =
                                new File(root,
                                                LOG_TAG_STRING +
                                                                "_" +
                                                                new SimpleDateFormat("yyyyMMdd-HHmmss")
                                                                                .format(new Date())
                                                                +
                                                                ".log"
                                );
                // After the rename, delete and createNewFile make sure a fresh empty file sits at
                // the usual name before the stream is reopened on it.
                logFile.renameTo(backfile);
                logFile.delete();
                logFile.createNewFile();
                v(backfile);
                closeSilently(logStream);
                logStream = new PrintStream(new FileOutputStream(logFile, true), true);
                // Returns the backup's absolute path; null when storage is unavailable or an
                // IOException occurs.
                ret = backfile.getAbsolutePath();
            }
        } catch (IOException ex) {
            e("Create back log file & init log stream failed", ex);
        }
        return ret;
    }

    /**
     * Same roll-over as commit, but only when the current file exceeds LOG_SIZE, e.g. a 6 MB file
     * is rolled and a 4 MB one left alone; nothing is returned.
     */
    public static synchronized void commitByFileSize() {
        try {
            File root = getSDCacheFile();
            if (root != null) {
                File logFile = new File(root, LOG_FILE_NAME);
                if (logFile.length() > LOG_SIZE) {
                    File backfile =
                                    new File(root,
                                                    LOG_TAG_STRING +
                                                                    "_" +
                                                                    new SimpleDateFormat("yyyyMMdd-HHmmss")
                                                                                    .format(new Date())
                                                                    +
                                                                    ".log"
                                    );
                    logFile.renameTo(backfile);
                    logFile.delete();
                    logFile.createNewFile();
                    v(backfile);
                    closeSilently(logStream);
                    logStream = new PrintStream(new FileOutputStream(logFile, true), true);
                }
            }
        } catch (IOException ex) {
            e("Create back log file & init log stream failed", ex);
        }
    }

}
