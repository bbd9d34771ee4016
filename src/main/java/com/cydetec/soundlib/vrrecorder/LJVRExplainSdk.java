/*
 * Records, plays, clips, measures, hashes, transfers and joins MP3 files that live in a per-house
 * VR directory, each addressed by a houseID and an order name through getTargetFile. One
 * MP3Recorder and one MediaPlayer are held in fields and replaced on each new start, so only one
 * of each is live at a time. Playback state is shared across calls: startPlay sets mPlayAudioPath,
 * pauseAudioPlay moves it into mPausedAudioPath together with mCurPlayTime, and getAudioDuration
 * reads these fields. Callers get results through ILJVRAudioSDKCallback, with status 1 for
 * success, 0 for failure and -3 when recording permission is missing. Clipping, wave generation
 * and downloading report from a new thread, and init must run first so that paths can be resolved.
 */
package com.cydetec.soundlib.vrrecorder;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.cydetec.common.utils.base.HashUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.soundlib.MP3Recorder;
import com.cydetec.soundlib.MP3RecorderSDK;
import com.cydetec.soundlib.util.AndroidAudioCliper;
import com.cydetec.soundlib.vrrecorder.bean.HouseInfoBean;
import com.cydetec.soundlib.vrrecorder.util.FFTWaveUtil;
import com.cydetec.soundlib.vrrecorder.util.FileDownloadUtil;
import com.cydetec.soundlib.vrrecorder.util.NetUtil;
import com.cydetec.soundlib.vrrecorder.util.StorageUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LJVRExplainSdk implements ILJVRExplainSdk {

    private static final String TAG = "LJVRExplainSdk";

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
     * to other threads.
     */
    private static volatile LJVRExplainSdk mInstance = null;

    private Context mAppContext; // 上下文
    private MP3Recorder mRecorder; // MP3录音
    private boolean isDebug; // 是否启用测试
    private MediaPlayer mMediaPlayer;// 播放器
    /**
     * Absolute path of the file the current player was started on, or null when nothing is
     * playing. getAudioDuration compares against it before reading a live position.
     */
    private String mPlayAudioPath;
    /**
     * Set by setLJVRAudioSDKCallback and used only for the "endAudioPlay" event when playback
     * completes.
     */
    private ILJVRAudioSDKCallback mILJVRAudioSDKCallback; // 对外部回调
    /**
     * Playback position in milliseconds saved by pauseAudioPlay. The value -1 means no saved
     * position, and startAudioRecord, startPlay and release reset it to that value.
     */
    private int mCurPlayTime = -1; // 当前播放进度
    /**
     * The file that was playing when pauseAudioPlay ran, paired with mCurPlayTime so that a saved
     * position is reported only for that same file.
     */
    private String mPausedAudioPath; // 暂停时播放的文件

    private LJVRExplainSdk() {
    }

    /**
     * Creates the instance lazily. The second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static ILJVRExplainSdk getInstance() {
        if (mInstance == null) {
            synchronized (LJVRExplainSdk.class) {
                if (mInstance == null) {
                    mInstance = new LJVRExplainSdk();
                }
            }
        }
        return mInstance;
    }

    /**
     * @desc 初始化音频播放Player，用于播放音频
     */
    private void initPlayer(String path) {
        // A null path leaves any existing player untouched.
        if (path != null) {
            // The previous player is stopped and released first, so only one native player exists
            // at a time.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.reset();
            try {
                mMediaPlayer.setDataSource(path);
                mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                    }
                });
                mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        // Releases the player once playback ends and clears the field, so
                        // pauseAudioPlay and getAudioDuration then treat nothing as playing.
                        if (mediaPlayer != null) {
                            mMediaPlayer.release();
                            mMediaPlayer = null;
                        }
                        doCallback(1, "endAudioPlay", mILJVRAudioSDKCallback);
                    }
                });

                mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer player) {
                        if (isDebug) {
                            Log.i(TAG, "onSeekComplete:" + player.getCurrentPosition());
                        }
                        // Playback begins only when a seek finishes, so the seekTo call in
                        // startPlay is what actually starts the audio.
                        player.start();
                    }
                });

                mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                        if (isDebug) {
                            Log.i(TAG, "OnErrorListener: what = " + what + "; extras = " + extra);
                        }
                        // Returning false makes MediaPlayer call the completion listener after an
                        // error, which releases the player and sends "endAudioPlay".
                        return false;
                    }
                });
                // Prepares synchronously, so the seekTo in startPlay runs on a prepared player. An
                // IOException from setDataSource or prepare releases the player and leaves it null.
                mMediaPlayer.prepare();
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        }
    }

    /**
     * @desc 获取目标文件
     */
    private File getTargetFile(String houseID, String order) {
        // Null or empty names yield null. Callers treat null as failure and report status 0.
        if (TextUtils.isEmpty(houseID) || TextUtils.isEmpty(order)) {
            return null;
        }
        // Rejects names that would leave the house directory, such as "../x" or "a/b", before they
        // are joined into a path.
        if (!isSingleName(houseID) || !isSingleName(order)) {
            return null;
        }
        File targetPath = StorageUtil.getVRPublicDirectory(mAppContext, houseID);
        // For example, houseID h1 and order 3 give the file 3.mp3 inside the directory that
        // StorageUtil returns for h1.
        return new File(targetPath, order + ".mp3");
    }

    /**
     * @desc 判断是否为单级文件名（不含路径分隔符与上级目录）
     */
    private static boolean isSingleName(String name) {
        // getName keeps only the last path segment, so for "a/b" it returns "b" and the check
        // fails. "." and ".." pass the getName test and are excluded separately.
        return !".".equals(name) && !"..".equals(name) && name.equals(new File(name).getName());
    }

    @Override
    public void init(Context context, boolean debug) {
        // getTargetFile needs this context to resolve the storage directory.
        this.mAppContext = context;
        this.isDebug = debug;
        MP3RecorderSDK.init(context, debug);
    }

    @Override
    public void setLJVRAudioSDKCallback(ILJVRAudioSDKCallback iljvrAudioSDKCallback) {
        this.mILJVRAudioSDKCallback = iljvrAudioSDKCallback;
    }

    @Override
    public void startAudioRecord(String houseID, String order, final ILJVRAudioSDKCallback callback) {
        // Clears the saved pause position so getAudioDuration does not report an old playback
        // position after a new recording.
        mCurPlayTime = -1; // 重置播放状态

        // Stops any recorder that is still running, using the same tag 3 as pauseAudioRecord, so
        // two recorders never write at once.
        if (mRecorder != null) {
            mRecorder.stop(3);
            mRecorder = null;
        }
        // A new recorder is made on each call. Of its callbacks, only onStart (status 1) and
        // onNoAudioPermission (-3) reach the caller.
        mRecorder = new MP3Recorder(false);
        mRecorder.setCallback(new MP3Recorder.Callback() {

            @Override
            public void onStart() {
                if (callback != null) {
                    callback.doCallback(1, "");
                }
            }

            @Override
            public void onStop(int tag) {
                if (isDebug) {
                    Log.i(TAG, "onStop");
                }
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onRecording(double duration, double volume) {
            }

            @Override
            public void onMaxDurationReached() {
            }

            @Override
            public void onFlushed() {
                if (isDebug) {
                    Log.i(TAG, "onFlushed");
                }
            }

            @Override
            public void onNoAudioPermission() {
                if (callback != null) {
                    callback.doCallback(-3, "");
                }
            }
        });

        File mAudioFile = getTargetFile(houseID, order);
        // For an invalid name, status 0 is reported and the new recorder is left unstarted.
        if (mAudioFile == null) {
            doCallback(0, "", callback);
        } else {
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            if (isDebug) {
                Log.i(TAG, "record file path:" + mAudioFile.getAbsolutePath());
            }
            // Success is not reported here. The caller receives status 1 from onStart once
            // recording actually begins.
            mRecorder.start();
        }
    }

    @Override
    public void pauseAudioRecord(ILJVRAudioSDKCallback callback) {
        if (mRecorder != null) {
            // Clearing the playing path stops getAudioDuration from reading a live player position
            // for that file.
            mPlayAudioPath = null;
            mRecorder.stop(3);
            mRecorder = null;
        }
        // Status 1 is reported even when no recorder was running.
        doCallback(1, "", callback);
    }

    @Override
    public void startPlay(String houseID, String order, int pos, ILJVRAudioSDKCallback callback) {
        mCurPlayTime = -1; // 重置播放状态
        File mAudioFile = getTargetFile(houseID, order);
        // Playback needs an existing file. A missing or invalid one reports 0 without touching the
        // current player.
        if (mAudioFile == null || !mAudioFile.exists()) {
            doCallback(0, "", callback);
        } else {
            initPlayer(mAudioFile.getAbsolutePath());
            // initPlayer leaves the field null when setDataSource or prepare fails, and that case
            // is reported here as 0.
            if (mMediaPlayer == null) {
                doCallback(0, "", callback);
                return;
            }
            mPlayAudioPath = mAudioFile.getAbsolutePath();
            // pos is in milliseconds. Because audio starts from the seek-complete listener, status
            // 1 may arrive before sound is heard.
            mMediaPlayer.seekTo(pos);
            doCallback(1, "", callback);
        }
    }

    @Override
    public void pauseAudioPlay(ILJVRAudioSDKCallback callback) {
        if (mMediaPlayer != null) {
            // Saves the position and path so a later getAudioDuration for the same file returns
            // them. For example, pausing at 12500 ms makes it report "12500".
            mCurPlayTime = mMediaPlayer.getCurrentPosition();
            mPausedAudioPath = mPlayAudioPath;
            mPlayAudioPath = null;
            // The player is released, not paused, so continuing means a new startPlay with a
            // position.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        doCallback(1, "", callback);
    }

    @Override
    public void cutAudioRecord(String houseID, String order, final int pos, final ILJVRAudioSDKCallback callback) {
        final File outputFile = getTargetFile(houseID, order);
        if (outputFile == null) {
            doCallback(0, "", callback);
        } else {
            // Moves the recording aside so the clipper can read the temp copy and write the
            // clipped result back under the original name. The temp file is deleted after a
            // successful clip and renamed back to the original name if clipping fails.
            final File tempFile = new File(outputFile.getAbsolutePath() + "_temp");
            // After this rename the original name is free, so the clipper can write its output
            // under that name.
            outputFile.renameTo(tempFile);
            if (isDebug) {
                Log.i(TAG, "clip: outputFile is exists = " + outputFile.exists() + ";tempFile is exists = " + tempFile.exists() + ";file size:" + tempFile.length());
            }
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Clips the temp copy into outputFile over the range 0 to pos. A negative
                    // return is treated as failure.
                    long lastDuration = AndroidAudioCliper.clipAudio(tempFile.getAbsolutePath(), outputFile.getAbsolutePath(), 0L, pos);
                    if (isDebug) {
                        Log.e(TAG, "stop clip:" + lastDuration + "; file size:" + outputFile.length());
                    }
                    if (lastDuration < 0) {
                        // Removes any partial output before the temp copy is restored under the
                        // original name.
                        outputFile.delete();
                        tempFile.renameTo(outputFile);
                    } else {
                        tempFile.delete();
                    }
                    // On success, sends status 1 with the returned duration as text. On failure,
                    // sends 0 with the negative value.
                    doCallback(lastDuration < 0 ? 0 : 1, String.valueOf(lastDuration), callback);
                }
            }.start();
        }
    }

    @Override
    public void getWave(String houseID, String order, final ILJVRAudioSDKCallback callback) {
        // The file's existence is not checked here. A null result from FFTWaveUtil is reported as
        // 0.
        final File targetFile = getTargetFile(houseID, order);
        if (targetFile == null) {
            doCallback(0, "", callback);
        } else {
            new Thread() {
                @Override
                public void run() {
                    int[] wave = FFTWaveUtil.generateFFTWave(targetFile);
                    if (wave == null) {
                        doCallback(0, "", callback);
                    } else {
                        Gson gson = new Gson();
                        // The int array is sent as a JSON array string, for example [3,7,2].
                        String waveStr = gson.toJson(wave);
                        doCallback(1, waveStr, callback);
                    }
                }
            }.start();
        }
    }

    @Override
    public void getAudioDuration(String houseID, String order, ILJVRAudioSDKCallback callback) {
        // -1 is the value sent as text, with status 0, when the file is missing or the name is
        // invalid.
        int MIN = -1;
        File targetFile = getTargetFile(houseID, order);
        if (targetFile == null || !targetFile.exists()) {
            doCallback(0, String.valueOf(MIN), callback);
        } else {
            int duration = MIN;
            // Three sources, in priority order. First, the position saved by pauseAudioPlay for this same file.
            // Second, the live position if the player holds this same file. Third, the file's
            // metadata duration in milliseconds. The result is always passed as a string.
            if (mCurPlayTime != -1 && targetFile.getAbsolutePath().equals(mPausedAudioPath) && callback != null) { // 如果播放停下，直接取一个存在的播放进度即可
                callback.doCallback(1, String.valueOf(mCurPlayTime));
            } else {
                // While the same file is loaded in the player, this gives the current position in
                // milliseconds, not the total length.
                if (mMediaPlayer != null && targetFile.getAbsolutePath().equals(mPlayAudioPath)) {
                    duration = mMediaPlayer.getCurrentPosition();
                    if (callback != null) {
                        callback.doCallback(1, String.valueOf(duration));
                    }
                    return;
                } else {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(targetFile.getAbsolutePath());
                    // The container's duration in milliseconds, as text. If the key is absent, the
                    // string sent is "null".
                    String duStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (isDebug) {
                        Log.i(TAG, "duration:" + duStr);
                    }
                    try {
                        // Released before the callback runs, so the native retriever is freed even
                        // when no callback was given.
                        mediaMetadataRetriever.release();
                    } catch (IOException e) { // declared since API 29
                        e.printStackTrace();
                    }
                    if (callback != null) {
                        callback.doCallback(1, String.valueOf(duStr));
                        return;
                    }
                }
                if (callback != null) {
                    callback.doCallback(0, String.valueOf(duration));
                }
            }
        }
    }

    @Override
    public void publishAudioRecord(String houseID, String order, String uploadUrl, UploadAudioDependency uploadMP3Dependency, ILJVRAudioSDKCallback callback) {
        try {
            File targetFile = getTargetFile(houseID, order);
            if (targetFile == null || !targetFile.exists()) {
                doCallback(0, "", callback);
            } else {
                // publishAudioRecord and uploadAudioRecord differ only in the boolean passed to
                // NetUtil.uploadFile. The callback is used only when the file is missing, and
                // exceptions are only printed.
                NetUtil.uploadFile(targetFile, uploadUrl, true, uploadMP3Dependency);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void uploadAudioRecord(String houseID, String order, String uploadUrl, UploadAudioDependency uploadMP3Dependency, ILJVRAudioSDKCallback callback) {
        try {
            File targetFile = getTargetFile(houseID, order);
            if (targetFile == null || !targetFile.exists()) {
                doCallback(0, "", callback);
            } else {
                // Same as publishAudioRecord, except that false is passed to NetUtil.uploadFile.
                NetUtil.uploadFile(targetFile, uploadUrl, false, uploadMP3Dependency);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void checkAudioRecord(String houseID, String order, ILJVRAudioSDKCallback callback) {
        File targetFile = getTargetFile(houseID, order);
        if (targetFile == null) {
            doCallback(0, "", callback);
        } else {
            byte[] md5 = null;
            // A missing file still reports status 1 with an empty string, so callers detect
            // absence by the empty result.
            if (targetFile.exists()) {
                md5 = HashUtil.getFileMd5(targetFile.getAbsolutePath());
            }
            if (callback != null) {
                // The MD5 bytes are sent as a hex string built by StringUtil.
                callback.doCallback(1, md5 == null ? "" : StringUtil.toHexString(md5));
            }
        }
    }

    @Override
    public void downloadAudioRecord(final String houseID, final String order, final String downloadUrl, final ILJVRAudioSDKCallback callback) {
        // The whole operation runs on a new thread, so the callback fires on that thread and not
        // on the caller's.
        new Thread() {
            @Override
            public void run() {
                try {
                    File targetFile = getTargetFile(houseID, order);
                    if (targetFile == null) {
                        doCallback(0, "", callback);
                    } else {
                        // Writes into the resolved target path. Any IOException from the download
                        // is reported as 0.
                        FileDownloadUtil.downloadFile(downloadUrl, targetFile);
                        doCallback(1, "", callback);
                    }
                } catch (IOException ioEx) {
                    ioEx.printStackTrace();
                    doCallback(0, "", callback);
                }
            }
        }.start();
    }

    @Override
    public void deleteAudioFile(String houseID, String order, ILJVRAudioSDKCallback callback) {
        File targetFile = getTargetFile(houseID, order);
        // Status 1 is reported whether or not a file was deleted, including for invalid names.
        if (targetFile != null && targetFile.exists()) {
            targetFile.delete();
        }
        doCallback(1, "", callback);
    }

    @Override
    public void preparePublishAudioRecord(String audioRecordOrder, ILJVRAudioSDKCallback callback) {
        FileOutputStream targetOutputStream = null;
        try {
            // 先把所有存在的录音拼接
            JSONArray jsonArray = new JSONArray(audioRecordOrder);
            if (jsonArray == null) {
                doCallback(0, "", callback);
                return;
            }
            ArrayList<HouseInfoBean> mInfoBeanList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                String houseID = jsonObject.getString("houseID");
                String typeID = jsonObject.getString("typeID");
                mInfoBeanList.add(new HouseInfoBean(houseID, typeID));
            }
            // An empty array reports 0 and creates no file.
            if (mInfoBeanList.size() == 0) {
                doCallback(0, "", callback);
                return;
            }
            // The combined file is named after the first entry's houseID, used as both the
            // directory and the order. For the example above, that is h1.mp3 in h1's directory.
            File targetFile = getTargetFile(mInfoBeanList.get(0).houseID, mInfoBeanList.get(0).houseID);
            if (targetFile == null) {
                doCallback(0, "", callback);
                return;
            }
            // The old file is deleted first because the stream below opens in append mode;
            // otherwise an earlier combined file would grow.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            targetOutputStream = new FileOutputStream(targetFile, true);
            // Appends each recording's raw bytes in list order, so the result is a byte-level join
            // of the MP3 files.
            for (HouseInfoBean bean : mInfoBeanList) {
                File audioRecord = getTargetFile(bean.houseID, bean.typeID);
                if (audioRecord == null) {
                    doCallback(0, "", callback);
                    return;
                }
                // 写入操作
                FileInputStream fis = null;
                // A missing part throws FileNotFoundException, which reports 0 and leaves the
                // parts already written in the target file.
                fis = new FileInputStream(audioRecord);
                try {
                    byte[] tmpBuffer = new byte[2048];
                    int count;
                    // Copies in 2048-byte chunks until read returns no more bytes.
                    while ((count = fis.read(tmpBuffer)) > 0) {
                        targetOutputStream.write(tmpBuffer, 0, count);
                    }
                } catch (IOException ioEx) {
                    doCallback(0, "", callback);
                    return;
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                        }
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
            if (isDebug) {
                Log.e(TAG, "preparePublishAudioRecord params error !");
            }
            doCallback(0, "", callback);
            return;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            doCallback(0, "", callback);
            return;
        } finally {
            // Runs on every exit, including the early returns above, so the combined file's stream
            // is always closed.
            if (targetOutputStream != null) {
                try {
                    targetOutputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Reached only after all entries have been appended.
        doCallback(1, "", callback);
    }

    @Override
    public void stopMedia(String houseID, String order, ILJVRAudioSDKCallback callback) {
        // houseID and order are ignored. Stopping releases both the recorder and the player.
        release(callback);
    }

    @Override
    public void exitMedia(ILJVRAudioSDKCallback callback) {
        release(callback);
    }

    @Override
    public void release(ILJVRAudioSDKCallback callback) {
        mPlayAudioPath = null;
        // mPausedAudioPath is kept, but getAudioDuration ignores it while mCurPlayTime is -1.
        mCurPlayTime = -1; // 重置播放状态
        if (mRecorder != null) {
            // The recorder is reset here, not stopped with tag 3 as in the other paths.
            mRecorder.reset();
            mRecorder = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        doCallback(1, "", callback);
    }

    /**
     * Holds the null check in one place, so methods can pass along an optional callback.
     */
    private void doCallback(int status, String result, ILJVRAudioSDKCallback callback) {
        if (callback != null) {
            callback.doCallback(status, result);
        }
    }

}
