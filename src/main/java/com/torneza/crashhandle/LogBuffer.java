/*
 * Collects formatted log lines in a bounded in-memory ring and writes them to a cycle of numbered
 * files in the package log directory, moving to the next file when a line would push the current
 * one past the size limit. The current file number is persisted in SharedPreferences, so rotation
 * continues across runs. initOptions must run first, because the point accessors throw without
 * preferences. post zips and splits a log directory into the push directory and starts
 * UploadFileService, whose state messages reach the handler built by setUIHandler and whose flag
 * makes non-crash writes and posts return early.
 */
package com.torneza.crashhandle;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torneza.crashhandle.service.UploadFileService;
import com.torneza.crashhandle.ui.UploadState;
import com.torneza.crashhandle.ui.UploadUIHandler;
import com.torneza.crashhandle.util.FileUtils;
import com.torneza.crashhandle.util.ZipUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;

public class LogBuffer implements UploadState {

    public static final int ONE_K = 1024;
    public static final int ONE_M = ONE_K * ONE_K;
    /**
     * Set by init once logStream opens and cleared by closeStream, so each batch reopens the
     * current file.
     */
    static boolean initialized = false;
    private static final String LOG_ENTRY_FORMAT = "[%tF %tT][%s][%s]%s";
    private static final String KEY_POINT = "log_point";
    private static LogBuffer mInstance = null;
    public Handler mHandler;
    /**
     * Number of the file being written, from 0 to logFileCount-1, mirrored in preferences under
     * KEY_POINT.
     */
    private int point;
    private int logFileCount;
    private LimitArrayList<String> mData;
    private PrintStream logStream;
    /**
     * Per-file byte limit checked before each line is printed.
     */
    private long logSize;
    private Context mContext;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Set by UploadFileService through setUploadState; while true, non-crash writeLog and post do
     * nothing.
     */
    private boolean isUploading = false;

    private LogBuffer() {
        mData = new LimitArrayList<>();
    }

    /**
     * Lazily creates the one shared instance that the receiver and the upload service also reach
     * through this method.
     */
    public static LogBuffer getInstance() {
        if (mInstance == null) {
            synchronized (LogBuffer.class) {
                if (mInstance == null) {
                    mInstance = new LogBuffer();
                }
            }
        }
        return mInstance;
    }

    public void initOptions(Context context) {
        initOptions(context, 5, 3000, ONE_M);
    }

    /**
     * @param context
     * @param logFileCount log文件个数,default:5,min:2
     * @param logCount     最大log行数,default:3000,min:1
     * @param logSize      最大log文件大小,default:1M
     */
    public void initOptions(Context context, int logFileCount, int logCount,
                            long logSize) {
        // Out-of-range values are replaced: fewer than 2 files becomes 2, a line count below 1
        // becomes 1000, and a size below 1 becomes one mebibyte.
        int logFileNum = logFileCount < 2 ? 2 : logFileCount;
        int logTotalCount = logCount < 1 ? 1000 : logCount;
        long mLogSize = logSize < 1 ? ONE_M : logSize;
        this.mContext = context;
        this.logFileCount = logFileNum;
        setLogCount(logTotalCount);
        setLogSize(mLogSize);
        sp = context.getSharedPreferences("homelink_log_config", Context.MODE_PRIVATE);
        editor = sp.edit();
        // Loads the persisted file number so logging resumes in the file used last.
        getPoint();
    }

    public void setUIHandler(final UploadUIHandler handler) {
        // Handler() with no looper binds to the calling thread's looper, so this check keeps
        // upload callbacks on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("current thread is not mainthread");
        }
        final UploadUIHandler uiHandler = handler;
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (uiHandler != null) {
                    // arg1 carries the crash flag that UploadFileService sets from the is_crash
                    // extra.
                    boolean isCrash = msg.arg1 == IS_CRASH;
                    // what: 0 uploading, 1 finished, 2 success, -1 failed
                    switch (msg.what) {
                        case UPLOADING:
                            uiHandler.onUploading(isCrash);
                            break;
                        case UPLOAD_FINISH:
                            uiHandler.uploadFinish(isCrash);
                            break;
                        case UPLOAD_SUCCESS:
                            uiHandler.uploadSuccess(isCrash);
                            break;
                        case UPLOAD_FAILED:
                            uiHandler.uploadFailed(isCrash);
                            break;
                        default:
                            break;
                    }
                }
            }

            ;
        };
    }

    public boolean isUploading() {
        return isUploading;
    }

    public void setUploadState(boolean isUploading) {
        this.isUploading = isUploading;
    }

    private void setLogCount(int count) {
        if (mData != null) {
            mData.setMax(count);
        }
    }

    private void setLogSize(long size) {
        this.logSize = size;
    }

    private String getCurrTime() {
        Date date = new Date();
        return String.format("[%tF %tT]", date, date);
    }

    /**
     * Each line becomes [date time][thread name][key]msg and goes only into the ring, where the
     * oldest line is overwritten once logCount lines are held; nothing reaches disk until
     * writeLog.
     */
    public void log(String key, String msg) {
        Date date = new Date();
        String log = String.format(LOG_ENTRY_FORMAT, date, date, Thread
                .currentThread().getName(), key, msg);
        mData.add(log);
    }

    private void setPoint(int point) {
        if (editor == null) {
            throw new IllegalArgumentException("必须调用initOptions");
        }

        // Values of logFileCount or more are ignored, leaving both the field and the stored value
        // unchanged.
        if (point >= logFileCount) {
            return;
        }
        this.point = point;
        // commit writes synchronously, so the new point is stored before this returns.
        editor.putInt(KEY_POINT, point);
        editor.commit();
    }

    private void getPoint() {
        if (sp == null) {
            throw new IllegalArgumentException("必须调用initOptions");
        }
        point = sp.getInt(KEY_POINT, 0);
    }

    private void init() {
        // Every numbered file is created first; getLogFile resets the stored point to 0 whenever
        // it has to create one, so the point is read back afterwards.
        if (!initialized && FileUtils.getSdRoot() != null) {
            for (int i = 0; i < logFileCount; i++) {
                getLogFile(i);
            }
            getPoint();
            try {
                // Append mode with autoflush, so each println reaches the file at once.
                logStream = new PrintStream(new FileOutputStream(
                        getLogFile(point), true), true);
                initialized = true;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeStream() {
        if (logStream != null) {
            logStream.close();
            // Clearing the flag makes the next writeLog or write run init again, which reopens the
            // current file.
            initialized = false;
        }
    }

    public void post() {
        post(true);
    }

    /**
     * 压缩上传日志
     **/
    public void post(boolean isCrash) {
        // 没有SD卡直接返回
        if (FileUtils.getSdRoot() == null) {
            return;
        }

        //不处理，不是crash并且正在上传
        if (!isCrash && isUploading) {
            return;
        }

        File zipDir = FileUtils.getPushDir();
        String desName = FileUtils.getLogZipName(mContext, isCrash);
        File zipFile;
        File logDir;
        // A crash report zips the whole package log directory; otherwise the directory from
        // FileUtils.getLogFilesDir is zipped.
        if (isCrash) {
            logDir = FileUtils.getPackageLogDir(mContext);
        } else {
            logDir = FileUtils.getLogFilesDir();
        }
        try {
            //zip
            zipFile = new File(zipDir, desName);
            // If zipping throws, the delete, point reset and split are skipped, but the service
            // below still starts.
            ZipUtils.zip(logDir, zipFile);
            //delete file
            FileUtils.deleteContents(logDir);
            //init point is zero
            setPoint(0);
            //split zip file
            FileUtils.split(zipFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The service reads is_crash and uploads whatever FileUtils.getPushFiles returns.
        Intent intent = new Intent(mContext, UploadFileService.class);
        intent.putExtra("is_crash", isCrash);
        mContext.startService(intent);
    }

    public void writeLog() {
        writeLog(true);
    }

    public void writeLog(boolean isCrash) {
        if (!isCrash && isUploading) {
            return;
        }
        if (!initialized) {
            init();
        }
        if (logStream != null && !logStream.checkError()) {
            File currFile = getLogFile(point);
            if (currFile != null) {
                // getLogFile may have reset the stored point while creating a missing file, so the
                // field is reloaded before writing.
                getPoint();
                // Once the ring has wrapped, its oldest lines sit after index: with max 3 and five
                // adds, index is 1, so slot 2 is written here and slots 0 and 1 by the next loop.
                if (mData.getRealIndex() >= mData.getMax()) {
                    for (int i = mData.getIndex() + 1; i < mData.getMax(); i++) {
                        String tmp = mData.get(i);
                        // A line that would push the current file past logSize rotates to the next
                        // file, which is emptied first.
                        if (tmp.getBytes().length + currFile.length() > logSize) {
                            resetLogStream();
                            currFile = getLogFile(point);
                        }
                        logStream.println(tmp);
                    }
                }
                // Writes from slot 0 up to the newest line at index, which is the whole buffer
                // when it has not wrapped.
                for (int i = 0; i <= mData.getIndex(); i++) {
                    String tmp = mData.get(i);
                    if (tmp.getBytes().length + currFile.length() > logSize) {
                        resetLogStream();
                        currFile = getLogFile(point);
                    }
                    logStream.println(tmp);
                }
                closeStream();
                // Only a crash write empties the buffer; a non-crash write leaves the lines in
                // memory.
                if (isCrash) {
                    clearData();
                }
            }
        } else {
            // The stream failed to open or has an error, so the flag is cleared and the next call
            // retries init.
            initialized = false;
        }

    }

    public void write(String msg) {
        if (!initialized) {
            init();
        }
        // Appends one timestamped message straight to the current file, bypassing the ring, and
        // rotates first if the message would exceed logSize.
        if (logStream != null && !logStream.checkError()) {
            File currFile = getLogFile(point);
            if (currFile != null) {
                if (msg.getBytes().length + currFile.length() > logSize) {
                    resetLogStream();
                }
                msg = getCurrTime() + msg;
                logStream.println(msg);
                closeStream();
            }
        } else {
            initialized = false;
        }

    }

    /**
     * PushBroadcastReceiver handles this action by writing buffered lines and posting them as a
     * non-crash report.
     */
    public void send() {
        Intent intent = new Intent();
        intent.setAction("com.torneza.crashhandle.action.push");
        mContext.sendBroadcast(intent);
    }

    private void clearFile(File file) {
        try {
            // Opening without append truncates the file to zero bytes.
            FileOutputStream fos = new FileOutputStream(file, false);
            fos.write("".getBytes());
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void resetLogStream() {
        // Advances cyclically: with five files, point 4 moves to 0.
        point = (point + 1) % logFileCount;
        setPoint(point);
        File currFile = getLogFile(point);
        if (currFile == null) {
            logStream = null;
        } else {
            // A file with earlier content is truncated, so rotating back to it discards its old
            // lines.
            if (currFile.length() > 1) {
                clearFile(currFile);
            }
            try {
                logStream = new PrintStream(new FileOutputStream(currFile,
                        true), true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private void clearData() {
        mData.clear();
    }

    private File getLogFile(int i) {
        File root = null;
        // Returns null for numbers past the last file or when there is no package log directory.
        if (i >= logFileCount) {
            return root;
        }
        File rootDir = FileUtils.getPackageLogDir(mContext);
        if (rootDir != null) {
            root = new File(rootDir, i + ".log");
            if (!root.exists()) {
                try {
                    // Creating a missing file resets the stored point to 0, as happens after post
                    // empties the directory.
                    setPoint(0);
                    root.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return root;

    }
}
