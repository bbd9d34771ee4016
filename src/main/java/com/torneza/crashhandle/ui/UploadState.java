package com.torneza.crashhandle.ui;

/**
 * log上传状态
 *
 */
public interface UploadState {
	/**
	 * 该Log类型为无崩溃log
	 */
	final static int NO_CRASH = 1;
	/**
	 * 该Log类型为崩溃log
	 */
	final static int IS_CRASH = -1;

	/**
	 * 上传中
	 */
	final static int UPLOADING = 0;
	/**
	 * 上传成功
	 */
	final static int UPLOAD_SUCCESS = 2;
	/**
	 * 上传失败
	 */
	final static int UPLOAD_FAILED = -1;
	/**
	 * 上传完成
	 */
	final static int UPLOAD_FINISH = 1;
}
