/*
 * Shared constants for the crash-log module: the upload address, the .zip suffix, the
 * SharedPreferences file and key that hold the user ID, the 512 KB slice size used when splitting
 * archives, and the folder names that FileUtils joins under the external-storage root. LogType
 * supplies the crash flag written into archive names, 0 for a crash and 1 otherwise.
 */
package com.torneza.crashhandle.util;

public class ConstantsUtils {
	/** 上传崩溃日志地址,抽象地址 */
	public static final String UPLOAD_FILE_URL = "https://collection.example/audio/upload/filelog/";
	/**
	 * 文件类型
	 */
	public static final String FILE_TYPE = ".zip";

	/** log相关数据临时存储,使用uc */
	public static final String HOMELINK_LOG = "homelink_log_config";
	/** 工程中的包名 */
	public static final String HOMELINK_PACKAGENAME = "com.torneza.app";
	/** 用户ID */
	public static final String UC_ID = "uc_id";
	/** 是否崩溃 */
	public static final String IS_CRASH = "is_crash";
	/** 分片大小512K */
	public static final int SLICE_SIZE = 1024 * 512;

	/** 日志文件根目录 */
	public static final String LOG_DIR_ROOT_NAME = "homelink_logs";
	/** log文件夹名称 */
	public static final String LOG_FILES_DIR_NAME = "log_files";
	/** 拆分的包文件夹名称 */
	public static final String LOG_PUSH_DIR_NAME = "log_push";

	/** 本地保问题文件夹 */
	public static final String LOG_LOCAL_PUSH_DIR_NAME = "log_local_push";
	/**************** log文件 *****************/
	/** 安卓系统标识 */
	public static final int ANDROID = 0;

	/** 日志类型 */
	public interface LogType {
		/** 无崩溃log */
		public static final int no_crash = 1;
		/** 崩溃log */
		public static final int is_crash = 0;
	}

	/**
	 * 广播
	 */
	public static final String BROAD_CAST_ACTION_PUSH = "com.torneza.crashhandle.action.push";

}
