/*
 * Locates, names, copies, splits and deletes log files on external storage. Each folder getter
 * builds a path under the homelink_logs root, creates it on demand through existOrCreate, and
 * gives null when storage is not mounted. splitFile first backs the archive up into the local push
 * folder, then cuts it into 512 KB pieces in the push folder and removes the original;
 * getPushFiles lists what the push folder holds. Archive names embed the user ID that LogManager
 * stores in SharedPreferences.
 */
package com.torneza.crashhandle.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.cydetec.common.utils.device.DeviceUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文件跟目录
 * 
 */
public class FileUtils {
	/**
	 * 文件是否存在
	 * 
	 * @param file
	 * @return
	 */
	public static boolean isFileExist(File file) {
		if (file == null) {
			return false;
		}
		return file.exists();
	}

	/**
	 * 获取Log名称
	 * 
	 * @param context
	 * @param isCrash
	 * @return
	 */
	public static String getLogZipName(Context context, boolean isCrash) {
		// Reads the ID saved by LogManager.setUcId; with none saved, userId is null and the name
		// carries the text null in its place.
		SharedPreferences config = context.getSharedPreferences(ConstantsUtils.HOMELINK_LOG, Context.MODE_PRIVATE);
		String userId = config.getString(ConstantsUtils.UC_ID, null);
		return getLogZipName(context, userId, isCrash);
	}

	/**
	 * 获取Log名称
	 * 
	 * @param context
	 * @param userId
	 * @param isCrash
	 * @return
	 */
	public static String getLogZipName(Context context, String userId, boolean isCrash) {
		// Example result: com.torneza.app_0_42_1700000000000_1_<uuid>.zip for a non-crash log of
		// user 42.
		int crash = isCrash ? ConstantsUtils.LogType.is_crash : ConstantsUtils.LogType.no_crash;
		/*
		 * 格式:包名_手机系统（0为安卓）_用户ID（uc_id）_生成时间_是否崩溃（0：是，1：否）_DeviceUUid（
		 * 设备唯一id）.zip
		 */
		String packageName = isCrash ? context.getPackageName() : ConstantsUtils.HOMELINK_PACKAGENAME;
		// Crash archives use the running app's package name and other logs use the fixed package
		// constant; the millisecond timestamp makes archives built at different times get
		// different names.
		return packageName + "_0_" + userId + "_" + System.currentTimeMillis() + "_" + crash + "_"
		        + DeviceUtil.getUUID(context) + ConstantsUtils.FILE_TYPE;
	}

	/**
	 * 文件夹是否存在,如果文件为null或者不存在则创建,如果创建失败,返回null,否则返回该文件或者文件夹
	 * 
	 * @param file
	 *            文件
	 * @param isFile
	 *            是否是文件(true文件,false文件夹)
	 * @return
	 */
	public static File existOrCreate(File file, boolean isFile) {
		// createNewFile makes no parent folders, so callers must create the parent first, while
		// mkdirs builds the whole chain.
		if (file == null) return null;
		boolean success = false;
		if (file.exists()) {
			success = true;
		} else if (isFile) {
			try {
				success = file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			success = file.mkdirs();
		}
		return success ? file : null;
	}

	/**
	 * SD卡的目录
	 * 
	 * @return
	 */
	public static File getSdRoot() {
		String sdcard = Environment.getExternalStorageState();
		// Any state other than mounted, such as read-only or removed, gives null, and every path
		// getter below passes that null on.
		if (!Environment.MEDIA_MOUNTED.equals(sdcard)) {
			return null;
		}
		return Environment.getExternalStorageDirectory();
	}

	/**
	 * sd卡的路径
	 * 
	 * @return
	 */
	public static String getSdRootPath() {
		return getSdRoot() == null ? null : getSdRoot().getAbsolutePath();
	}

	/******************** 日志文件的地址 ***********************/
	/**
	 * 保存log的根地址
	 * 
	 * @return
	 */
	public static File getLogFilesDir() {
		return getSdRoot() == null ? null : existOrCreate(new File(getSdRootPath() + File.separator
		        + ConstantsUtils.LOG_DIR_ROOT_NAME + File.separator + ConstantsUtils.LOG_FILES_DIR_NAME), false);
	}

	/**
	 * 本地备份log包的目录
	 * 
	 * @return
	 */
	public static File getLocalPushZipDir() {
		return getSdRoot() == null ? null : existOrCreate(new File(getSdRootPath() + File.separator
		        + ConstantsUtils.LOG_DIR_ROOT_NAME + File.separator + ConstantsUtils.LOG_LOCAL_PUSH_DIR_NAME), false);
	}

	public static File getCopyLocalPushFile(String name) {
		// getLocalPushZipDir runs first and creates the backup folder that createNewFile needs as
		// a parent.
		return getSdRoot() == null ? null : existOrCreate(new File(getLocalPushZipDir(), name), true);
	}

	public static File getPackageLogDir(Context context) {
		return getSdRoot() == null ? null : existOrCreate(new File(getSdRootPath() + File.separator
		        + ConstantsUtils.LOG_DIR_ROOT_NAME + File.separator + ConstantsUtils.LOG_FILES_DIR_NAME
		        + File.separator + context.getPackageName()), false);
	}

	/**
	 * 保存log推送的地址
	 * 
	 * @return
	 */
	public static File getPushDir() {
		return getSdRoot() == null ? null : existOrCreate(new File(getSdRootPath() + File.separator
		        + ConstantsUtils.LOG_DIR_ROOT_NAME + File.separator + ConstantsUtils.LOG_PUSH_DIR_NAME), false);
	}

	/**
	 * 获取保存按照Log为单位的文件
	 * 
	 * @return
	 */
	public static List<File> getPushFiles() {
		List<File> logFiles = new ArrayList<File>();
		File pushDir = getPushDir();
		if (pushDir == null) {
			return logFiles;
		}
		logFiles.addAll(Arrays.asList(pushDir.listFiles()));
		return logFiles;
	}

	public static boolean deleteFile(File file) {
		boolean success = true;
		// A null or missing file counts as already deleted.
		if (file == null || !file.exists()) return success;
		if (file.isFile()) {
			success = file.delete();
		} else if (file.isDirectory()) {
			// For a folder, only its contents are removed; the folder itself stays.
			success = deleteContents(file);
		} else {
			success = false;
		}
		return success;
	}

	/**
	 * 删除文件夹下面的内容
	 * 
	 * @param dir
	 * @return
	 */
	public static boolean deleteContents(File dir) {
		boolean success = true;
		if (dir == null || !dir.exists() || dir.isFile()) return success;
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				if (file.isDirectory()) {
					// Subfolders are emptied first because File.delete cannot remove a non-empty
					// folder; a failure clears success, but the loop keeps deleting the remaining
					// entries.
					success &= deleteContents(file);
				}
				if (!file.delete()) {
					LogUtils.e("FileUtils", "Failed to delete " + file);
					success = false;
				}
			}
		}
		return success;
	}

	/**
	 * 分成n个
	 * 
	 * @param oSourceFile
	 */
	public static void split(File oSourceFile) {
		if (oSourceFile == null || !oSourceFile.exists() || !oSourceFile.isFile()) return;
		splitFile(oSourceFile, getPushDir().getAbsolutePath());
	}

	private static void saveLocalPushFile(File oSourceFile) {
		if (getSdRoot() == null) return;
		File[] files = getLocalPushZipDir().listFiles();
		// Once more than 100 backups are present, the folder is wiped, and the new copy is made
		// only if every deletion succeeded.
		if (files.length > 100) {
			boolean isDel = deleteContents(getLocalPushZipDir());
			if (isDel) {
				copyFile(oSourceFile, getCopyLocalPushFile(oSourceFile.getName()));
			}
		} else {
			copyFile(oSourceFile, getCopyLocalPushFile(oSourceFile.getName()));
		}
	}

	/**
	 * 分割文件
	 */
	public static void splitFile(File oSourceFile, String dstDirPath) {
		if (oSourceFile == null) return;
		// The backup copy is made before the size check, so archives too small to split are still
		// kept locally.
		saveLocalPushFile(oSourceFile);
		// Example: 1,200,000 / 524,288 = 2, plus one gives 3 slices of 524,288, 524,288 and
		// 151,424 bytes; below 524,288 bytes the count is 1 and the file stays whole in place.
		int count = (int) (oSourceFile.length() / ConstantsUtils.SLICE_SIZE) + 1;
		if (count == 1) return;
		LogUtils.e("FileUtils", "文件:" + oSourceFile.getName() + "的个数" + count);
		RandomAccessFile raf = null;
		FileOutputStream outSteam = null;
		byte[] readedBytes = new byte[ConstantsUtils.SLICE_SIZE];
		int byteRead = 0;
		long startRead = 0;
		for (int i = 0; i < count; i++) {
			try {
				// Pieces are named source_count_index, e.g. log.zip_3_0 to log.zip_3_2, so each
				// piece carries the total and its position.
				String dstFileName = dstDirPath + File.separator + oSourceFile.getName() + "_" + count + "_" + i;
				outSteam = new FileOutputStream(dstFileName);
				raf = new RandomAccessFile(oSourceFile, "r");
				// Each pass reopens the source and seeks to the offset reached by the previous
				// slice.
				raf.seek(startRead);
				byteRead = raf.read(readedBytes);
				// 文件长度正好是分片大小的整数倍时,最后一片读不到数据
				if (byteRead > 0) {
					outSteam.write(readedBytes, 0, byteRead);
				}
				startRead = startRead + byteRead;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (outSteam != null) {
					try {
						outSteam.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (raf != null) {
					try {
						raf.close();
					} catch (IOException e) {
					}
				}
			}
		}
		// Reached only when the file was split; the single-slice case returned earlier and keeps
		// its original.
		oSourceFile.delete();
	}

	/********************** 文件操作 ****************************/
	/**
	 * 复制文件
	 * 
	 * @param oSourceFile
	 * @param oDstFile
	 * @return
	 */
	public static boolean copyFile(File oSourceFile, File oDstFile) {
		// This compares references, so only the very same File object as both source and
		// destination returns false without copying.
		if (oSourceFile == oDstFile) return false;
		boolean bRes = false;
		try {
			FileInputStream in = new FileInputStream(oSourceFile);
			try {
				bRes = copyToFile(in, oDstFile);
			} finally {
				// Closed here because copyToFile leaves the stream it is given open.
				in.close();
			}
		} catch (IOException e) {
			// Any open or read failure is reported as false rather than thrown.
			bRes = false;
		}
		return bRes;
	}

	/**
	 * 复制文件
	 * 
	 * @param sSourFilePath
	 * @param sDstFilePath
	 * @return
	 */
	public static boolean copyFile(String sSourFilePath, String sDstFilePath) {
		if (sSourFilePath.equals(sDstFilePath)) return false;
		boolean bRes = false;
		File oSourceFile = new File(sSourFilePath);
		File oDstFile = new File(sDstFilePath);
		bRes = copyFile(oSourceFile, oDstFile);
		return bRes;
	}

	public static boolean copyToFile(InputStream inputStream, File destFile) {
		boolean bRes = false;
		try {
			if (destFile.exists()) {
				// An existing destination is removed first so the copy replaces it.
				destFile.delete();
			}
			FileOutputStream out = new FileOutputStream(destFile);
			try {
				byte[] buffer = new byte[4096];
				int bytesRead;
				while ((bytesRead = inputStream.read(buffer)) >= 0) {
					out.write(buffer, 0, bytesRead);
				}
			} finally {
				// Flush and fsync push the bytes to storage before close; a sync failure is
				// ignored and the copy still counts as done.
				out.flush();
				try {
					out.getFD().sync();
				} catch (IOException e) {
				}
				out.close();
			}
			bRes = true;
		} catch (IOException e) {
			bRes = false;
		}
		return bRes;
	}
}
