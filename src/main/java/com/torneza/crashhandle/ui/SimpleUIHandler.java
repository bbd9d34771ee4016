/*
 * Partial upload callback that routes both success and failure into uploadFinish, leaving
 * uploadFinish and onUploading to subclasses, and refreshes a label and upload button from the
 * LogBuffer singleton's uploading flag.
 */
package com.torneza.crashhandle.ui;

import android.view.View;
import android.widget.TextView;

import com.torneza.crashhandle.LogBuffer;

/**
 * 最简单的上传UI交互.方便添加反馈界面
 *
 */
public abstract class SimpleUIHandler implements UploadUIHandler {

    @Override
    public void uploadSuccess(boolean isCrash) {
        uploadFinish(isCrash);
    }

    @Override
    public void uploadFailed(boolean isCrash) {
        uploadFinish(isCrash);
    }

    /**
     * 按上传状态更新UI,使用默认文案
     *
     */
    public void updateUI(TextView textView, View upload) {
        updateUI(textView, upload, null);
    }

    public void updateUI(TextView textView, View upload, String uploading) {
        // Null views make this a no-op.
        if (textView == null || upload == null) return;
        LogBuffer buffer = LogBuffer.getInstance();
        boolean uploadingLog = buffer.isUploading();
        // While an upload runs, the button is disabled; otherwise the caller's text is shown, or
        // the default label when it is null.
        if (uploadingLog) {
            textView.setText("正在上传...");
            upload.setEnabled(false);
        } else {
            textView.setText(uploading == null ? "上传log日志" : uploading);
            upload.setEnabled(true);
        }
    }

}
