package com.torneza.crashhandle.ui;

/**
 * 文件上传状态回调
 *
 */
public interface UploadUIHandler {

    /**
     * 上传成功
     * @param isCrash 是否是崩溃log
     */
    void uploadSuccess(boolean isCrash);

    /**
     * 上传失败
     * @param isCrash 是否是崩溃log
     */
    void uploadFailed(boolean isCrash);

    /**
     * 上传完成.很有可能不一定是上传成功了,
     *
     * @param isCrash 是否是崩溃log
     */
    void uploadFinish(boolean isCrash);

    /**
     * 后台上传日志中,显示上传loading或者提示
     * @param isCrashZip 是否是崩溃log
     */
    void onUploading(boolean isCrashZip);
}
