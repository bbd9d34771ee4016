/*
 * Writes each log message to Android logcat under one fixed tag and also appends it to a hidden
 * file in the external storage cache directory. Every public level method puts the thread name
 * before the caller's tag, logs to logcat, then passes the entry to write(). write() opens the
 * shared static logStream through init() the first time it runs, and again after any stream error.
 * commit() and commitByFileSize() rotate the file: they rename it to a timestamped backup, create
 * a fresh empty file and swap logStream to it. The static logStream and initialized fields are the
 * only state these methods share.
 */
package com.torneza.newlink.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogUtil {

    /**
     * Always true and returned by isDebug(); none of the logging methods below check it.
     */
    private static final boolean IS_DEBUGING = true; // is debug
    private static final String PACKAGE_NAME = "com.android.toplist"; // 包名
    private static final String LOG_TAG_STRING = "homelink_im"; // log tag name
    private static final String LOG_FILE_NAME = "." + LOG_TAG_STRING + ".log"; // log file name
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes; commitByFileSize rotates only when the file is strictly
     * larger than this.
     */
    private static final long LOG_SIZE = 5 * 1024 * 1024; // log file size，eg. 1024 * 1024 is 1M

    /**
     * Each %t conversion consumes its own argument, so write passes the same Date twice: once for
     * the ISO date (%tF) and once for the 24-hour time (%tT).
     */
    private static final String LOG_ENTRY_FORMAT = "[%tF %tT][%s][%s]%s"; // log format

    /**
     * Higher numbers are more severe; a level is enabled when the threshold is less than or equal
     * to it.
     */
    static final int LOG_LEVEL_VERBOSE = 0;
    static final int LOG_LEVEL_DEBUG = 2;
    static final int LOG_LEVEL_INFO = 4;
    static final int LOG_LEVEL_WARN = 8;
    static final int LOG_LEVEL_ERROR = 16;

    static final String TAG = LogUtil.class.getSimpleName();

    private static int LOGCAT_LEVEL = LOG_LEVEL_DEBUG;   //Logcat level
    private static int FILE_LOG_LEVEL = LOG_LEVEL_DEBUG; //File log level
    /**
     * Computed once at class load: with LOGCAT_LEVEL 2, VERBOSE is 2 <= 0, which is false, and the
     * other four are true; reassigning the threshold later does not refresh these flags.
     */
    private static boolean VERBOSE = LOGCAT_LEVEL <= LOG_LEVEL_VERBOSE;
    private static boolean DEBUG = LOGCAT_LEVEL <= LOG_LEVEL_DEBUG;
    private static boolean INFO = LOGCAT_LEVEL <= LOG_LEVEL_INFO;
    private static boolean WARN = LOGCAT_LEVEL <= LOG_LEVEL_WARN;
    private static boolean ERROR = LOGCAT_LEVEL <= LOG_LEVEL_ERROR;

    /**
     * Null until init() or a rotation opens the file; write, init and the two commit methods all
     * replace or use this one stream.
     */
    static PrintStream logStream;

    static boolean initialized = false;

    // 供外部调用是否要打印日志
    public static boolean isDebug() {
        return IS_DEBUGING;
    }

    /**
     * Used only by init() to report which file was opened.
     */
    private static void d(File p_file) {
        if (DEBUG) {
            Log.d(LOG_TAG_STRING, TAG + " : Log to file : " + p_file);
        }
    }

    public static void d(final String tag, final String msg) {
        if (DEBUG) {
            // The thread name goes before the tag, so a call from the main thread with tag "Home"
            // is logged as "main:Home : msg".
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.d(LOG_TAG_STRING, str + " : " + msg);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("D", str, msg, null);
            }
        }
    }

    public static void d(final String tag, final String msg, final Throwable e) {
        if (DEBUG) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.d(LOG_TAG_STRING, str + " : " + msg, e);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("D", str, msg, e);
            }
        }
    }

    /**
     * Gated on VERBOSE, which is false with the current thresholds, so the backup-file notice from
     * the commit methods never reaches logcat.
     */
    private static void v(File backfile) {
        if (VERBOSE) {
            Log.v(LOG_TAG_STRING, TAG + " : Create back log file : " + backfile.getName());
        }
    }

    public static void v(final String tag, final String msg) {
        if (DEBUG) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.v(LOG_TAG_STRING, str + " : " + msg);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("V", str, msg, null);
            }
        }
    }

    public static void v(final String tag, final String msg, final Throwable e) {
        if (DEBUG) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.v(LOG_TAG_STRING, str + " : " + msg, e);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_DEBUG) {
                write("V", str, msg, e);
            }
        }
    }

    public static void i(final String tag, final String msg) {
        if (INFO) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.i(LOG_TAG_STRING, str + " : " + msg);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_INFO) {
                write("I", str, msg, null);
            }
        }
    }

    public static void i(final String tag, final String msg, final Throwable e) {
        if (INFO) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.i(LOG_TAG_STRING, str + " : " + msg, e);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_INFO) {
                write("I", str, msg, e);
            }
        }
    }

    /**
     * Called only when getSDCacheFile cannot create the cache directory.
     */
    private static void w() {
        if (WARN) {
            Log.w(LOG_TAG_STRING, "Unable to create external cache directory");
        }
    }

    public static void w(final String tag, final String msg) {
        if (WARN) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.w(LOG_TAG_STRING, str + " : " + msg);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_WARN) {
                write("W", str, msg, null);
            }
        }
    }

    public static void w(final String tag, final String msg, final Throwable e) {
        if (WARN) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.w(LOG_TAG_STRING, str + " : " + msg, e);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_WARN) {
                write("W", str, msg, e);
            }
        }
    }

    /**
     * Logs only to logcat and never calls write(), so a failure while opening the file cannot loop
     * back into file logging.
     */
    private static void e(final String string, final Exception e) {
        if (ERROR) {
            Log.e(LOG_TAG_STRING, string, e);
        }
    }

    public static void e(final String tag, final String msg) {
        if (ERROR) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.e(LOG_TAG_STRING, str + " : " + msg);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", str, msg, null);
            }
        }
    }

    public static void e(final String tag, final String msg, final Throwable e) {
        if (ERROR) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.e(LOG_TAG_STRING, str + " : " + msg, e);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", str, msg, e);
            }
        }
    }

    /**
     * wtf entries go to the file with the same "E" letter that e() uses.
     */
    public static void wtf(final String tag, final String msg) {
        if (ERROR) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.wtf(LOG_TAG_STRING, str + " : " + msg);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", str, msg, null);
            }
        }
    }

    public static void wtf(final String tag, final String msg, final Throwable e) {
        if (ERROR) {
            String str = Thread.currentThread().getName() + ":" + tag;
            Log.wtf(LOG_TAG_STRING, str + " : " + msg, e);
            if (FILE_LOG_LEVEL <= LOG_LEVEL_ERROR) {
                write("E", str, msg, e);
            }
        }
    }

    private static void write(final String level, final String tag, final String msg,
                              final Throwable e) {
        // This check runs without a lock; init() is synchronized and checks the flag again, so two
        // threads racing here open the file only once.
        if (initialized == false) {
            init();
        }
        // PrintStream never throws IOException; checkError() is the only way to learn that an
        // earlier write failed.
        if (logStream != null && !logStream.checkError()) {
            final Date now = new Date();
            // Produces a line such as "[<date> <time>][D][main:Home] : msg", with the stack trace
            // and a blank line after it when a Throwable is given.
            logStream.printf(LOG_ENTRY_FORMAT, now, now, level, tag, " : " + msg);
            logStream.println();
            if (e != null) {
                e.printStackTrace(logStream);
                logStream.println();
            }
            return;
        }
        // Reached when no stream exists or it has failed: this message is lost and the flag is
        // cleared so the next write tries init() again.
        initialized = false;
    }

    private synchronized static void init() {
        if (initialized == false) {
            try {
                File root = getSDCacheFile();
                // With no usable storage, initialized stays false, so every later write() tries
                // init() again.
                if (root != null) {
                    final File logFile = new File(root, LOG_FILE_NAME);
                    // createNewFile does nothing when the file exists, and the stream opens in
                    // append mode, so earlier entries are kept.
                    logFile.createNewFile();
                    d(logFile);
                    // Any previous stream is closed before it is replaced, so reopening after an
                    // error does not leave the old file descriptor open.
                    IoStreamUtils.closeSilently(logStream);
                    // Autoflush is on, so each println pushes the entry to the file straight away.
                    logStream = new PrintStream(new FileOutputStream(logFile, true), true);
                    initialized = true;
                }
            } catch (Exception e) {
                e("catch root error", e);
            }
        }
    }

    /**
     * Storage counts as available only when it is mounted and its root directory exists.
     */
    private static boolean isSdCardAvailable() {
        File sdCard = android.os.Environment.getExternalStorageDirectory();
        return (android.os.Environment.getExternalStorageState()
                .equals(android.os.Environment.MEDIA_MOUNTED)) && (sdCard != null && sdCard.exists());
    }

    // '<sdcard>/Android/data/com.android.toplist/cache' 若不存在则创建
    private static File getSDCacheFile() {
        File root = null;
        // Builds <external storage>/Android/data/com.android.toplist/cache.
        if (isSdCardAvailable()) {
            File s = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            root = new File(new File(s, PACKAGE_NAME), "cache");
            if (!root.exists()) {
                // If mkdirs fails, a warning goes to logcat and null is returned, and callers skip
                // all file work.
                if (!root.mkdirs()) {
                    w();
                    root = null;
                }
            }
        }
        return root;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Closes the shared static stream, not anything held by the instance.
        IoStreamUtils.closeSilently(logStream);
    }

    /**
     * Close current log file, back it up, and create a new one.
     *
     * @return the absolute path of the of the newly backup file
     */
    public synchronized static String commit() {
        // Stays null when storage is unavailable or an IOException occurs.
        String result = null;

        try {
            final File root = getSDCacheFile();
            if (root != null) {

                // backup current log file -> homelink_im_yyyyMMdd-HHmmss.log
                final File logFile = new File(root, LOG_FILE_NAME);
                // The backup name takes the current time to the second, for example
                // homelink_im_yyyyMMdd-HHmmss.log filled with the present date and time.
                final File backfile = new File(root, LOG_TAG_STRING + "_" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".log");
                logFile.renameTo(backfile);

                // create a new one .homelink_im.log
                logFile.delete();
                // After the rename, the delete clears any file still at the old name, so logging
                // restarts in an empty file.
                logFile.createNewFile();
                v(backfile);

                // start a new one
                IoStreamUtils.closeSilently(logStream);
                // The stream is swapped under the class lock that init() also holds, but write()
                // does not take that lock.
                logStream = new PrintStream(new FileOutputStream(logFile, true), true);

                result = backfile.getAbsolutePath();
            }
        } catch (IOException e) {
            e("Create back log file & init log stream failed", e);
        }

        return result;
    }

    public synchronized static void commitByFileSize() {
        try {
            final File root = getSDCacheFile();
            if (root != null) {
                // .homelink_im.log
                final File logFile = new File(root, LOG_FILE_NAME);

                // File.length() returns 0 for a missing file, so no rotation happens then; a file
                // of 5,242,881 bytes is rotated, one of exactly 5,242,880 is not.
                if (logFile.length() > LOG_SIZE) {

                    // backup current log file
                    final File backfile = new File(root, LOG_TAG_STRING + "_" + new SimpleDateFormat("yyyyMMdd-HHmmss").format(new Date()) + ".log");
                    logFile.renameTo(backfile);

                    // create a new one .homelink_im.log
                    logFile.delete();
                    logFile.createNewFile();
                    v(backfile);

                    // start a new one
                    IoStreamUtils.closeSilently(logStream);
                    logStream = new PrintStream(new FileOutputStream(logFile, true), true);

                }
            }
        } catch (IOException e) {
            e("Create back log file & init log stream failed", e);
        }
    }
}
