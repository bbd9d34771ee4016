/*
 * Non-cancelable dialog that downloads an APK with FileDownloader into a fixed cache path, shows
 * the progress, then starts the package installer. onCreate sets the path and removes any old
 * file, binds the views, then starts the download, in that order, because download callbacks write
 * to filePath and the views. Every callback that touches the UI is posted to a main-looper
 * Handler. On success it launches the installer and dismisses. On failure it shows a confirm
 * button that dismisses and calls Callback.onError. Every dismiss pauses the download by its id.
 */
package com.telreza.fxb.login.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.telreza.fxb.login.R;
import com.torneza.newlink.libcore.base.BaseDialog;
import com.torneza.newlink.libcore.util.StorageUtil;
import com.cydetec.common.ui.view.CommonHorizontalProgressBar;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

/**
 * 升级弹窗
 */

public class UpdateDialog extends BaseDialog {
    private static final String DOWNLOAD_TAG = "download_tag";

    private Context mContext;
    private TextView mTvDownload;
    private TextView mTvConfirm;
    private CommonHorizontalProgressBar mProgressBar;
    private String filePath;
    private String apkUrl;
    /**
     * Id returned by start(). dismiss uses it to pause this download.
     */
    private int mDownloadId;
    /**
     * Bound to the main looper so updateUI and handleFailed can post view changes from whatever
     * thread the download listener runs on.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Callback mCallback;

    public UpdateDialog(Context context,
                        String downloadUrl,
                        Callback callback) {
        super(context);
        mContext = context;
        apkUrl = downloadUrl;
        mCallback = callback;
    }

    /**
     * Invoked only when the user taps confirm after a failed download, after the dialog has been
     * dismissed.
     */
    public interface Callback {
        void onError();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        initData();
        initView();
        startDownload();
    }

    private void initData() {
        // The file name is fixed, so deleteApkFile clears any file left at this path by an earlier
        // run before the new download.
        filePath = StorageUtil.getCacheDirectory(mContext) + "/Fjh/fjh.apk";
        deleteApkFile();
    }

    private void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mTvDownload = (TextView) findViewById(R.id.tv_download);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);
        mProgressBar = (CommonHorizontalProgressBar) findViewById(R.id.progressBar);
        mProgressBar.setMaxValue(100);
    }

    private void startDownload() {
        mDownloadId = createDownloadTask().start();
    }

    private BaseDownloadTask createDownloadTask() {
        return FileDownloader.getImpl().create(apkUrl)
                .setPath(filePath)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(DOWNLOAD_TAG)
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Multiplying by 1.0 keeps the division in floating point. For example,
                        // 512 of 2048 bytes gives 25, where integer division would give 0.
                        int progress = (int) (soFarBytes * 1.0 / totalBytes * 100);

                        updateUI(mContext.getString(R.string.update_download_processing), progress, false);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // The install intent reads filePath, so it is set to the path the task
                        // actually wrote before the UI update launches the installer.
                        filePath = task.getPath();
                        updateUI(mContext.getString(R.string.update_download_finish), 100, true);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        handleFailed(mContext.getString(R.string.update_download_failed));
                        // The partial file is removed so the next attempt does not find it at the
                        // fixed path.
                        deleteApkFile();
                    }

                });
    }

    /**
     * 删除已存在的apk文件
     */
    private boolean deleteApkFile() {
        // Returns true only when an existing regular file was deleted. A missing path or a
        // directory returns false.
        File apkFile = new File(filePath);
        if (apkFile != null && apkFile.exists() && apkFile.isFile()) {
            return apkFile.delete();
        }
        return false;
    }

    private Intent getInstallApkIntent() {
        File apkfile = new File(filePath);
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is needed because mContext may not be an activity when startActivity is called.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");

        return i;
    }

    /**
     * Posts to the main thread, hides the confirm button and shows the text and percent. When
     * isFinish is true it starts the installer and dismisses, which also runs the pause in
     * dismiss.
     */
    private void updateUI(final String content, final int progress, final boolean isFinish) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTvConfirm.setVisibility(View.GONE);
                mTvDownload.setText(content);
                mProgressBar.setProgress(progress);

                if (isFinish) {
                    mContext.startActivity(getInstallApkIntent());
                    dismiss();
                }
            }
        });
    }

    /**
     * Posted to the main thread. It replaces the progress bar with the confirm button, whose tap
     * dismisses and then notifies mCallback.
     */
    private void handleFailed(final String content) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mTvDownload.setText(content);
                mTvConfirm.setVisibility(View.VISIBLE);
                mTvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) return;
                        dismiss();
                        if (mCallback != null) {
                            mCallback.onError();
                        }
                    }
                });
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void dismiss() {
        // Pausing here stops the transfer whichever path closes the dialog, so no download keeps
        // running after it is gone.
        FileDownloader.getImpl().pause(mDownloadId);
        super.dismiss();
    }
}
