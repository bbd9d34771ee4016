/*
 * Packs a file or a folder tree into a zip archive and extracts archives back into a folder. zip
 * opens one ZipOutputStream and hands each top-level item to zipFileOrDirectory, which recurses
 * through folders and builds entry names from the path below the source. unzip walks the archive's
 * entries, creates the folders each needs, and copies file entries whose resolved path stays
 * inside the target folder.
 */
package com.torneza.crashhandle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * 压缩文件的工具类
 * 
 */
public class ZipUtils {

	/**
	 * 将sourceFileName所代表的文件或者文件夹进行压缩
	 * 
	 * @param sourceFileName
	 * @param zipFileName
	 * @throws IOException
	 */
	public static void zip(String sourceFileName, String zipFileName) throws IOException {
		File destZipFile = new File(zipFileName);
		File srcDirFile = new File(sourceFileName);
		zip(srcDirFile, destZipFile);
	}

	/**
	 * @param srcDirFile
	 * @param destZipFile
	 * @throws IOException
	 */
	public static void zip(File srcDirFile, File destZipFile) throws IOException {
		// A missing source returns without creating the archive.
		if (srcDirFile == null || !srcDirFile.exists()) {
			return;
		}
		ZipOutputStream out = null;
		try {
			// IOExceptions raised while writing are caught and printed below, so callers see none
			// from this block.
			out = new ZipOutputStream(new FileOutputStream(destZipFile));
			if (srcDirFile.isFile()) {
				zipFileOrDirectory(out, srcDirFile, "");
			} else {
				// For a folder, its children start at the archive root with an empty prefix, so
				// the folder's own name is not an entry; e.g. logs/a/b.txt is stored as a/b.txt.
				File[] list = srcDirFile.listFiles();
				for (int i = 0; i < list.length; i++) {
					zipFileOrDirectory(out, list[i], "");
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 压缩文件或文件夹
	 * 
	 * @param out
	 * @param fileToZip
	 * @param oldTempZipDir
	 * @throws IOException
	 */
	private static void zipFileOrDirectory(ZipOutputStream out, File fileToZip, String oldTempZipDir)
	        throws IOException {
		FileInputStream in = null;
		try {
			if (fileToZip.isDirectory()) {
				File[] list = fileToZip.listFiles();
				for (int i = 0; i < list.length; i++) {
					// Each level appends the folder name and separator to the prefix; a folder
					// with no files adds no entry.
					zipFileOrDirectory(out, list[i], oldTempZipDir + fileToZip.getName() + File.separator);
				}
			} else {
				byte[] buf = new byte[1024 * 4];
				in = new FileInputStream(fileToZip);
				ZipEntry zipEntry = new ZipEntry(oldTempZipDir + fileToZip.getName());
				out.putNextEntry(zipEntry);
				int len;
				while ((len = in.read(buf)) != -1) {
					out.write(buf, 0, len);
				}
				// closeEntry finishes this entry before the next putNextEntry.
				out.closeEntry();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 解压
	 * 
	 * @param fileName
	 * @param saveToDir
	 * @throws IOException
	 */
	public static void unzip(String fileName, String saveToDir) throws IOException {
		ZipFile zipFile = null;
		try {
			// 创建包文件
			zipFile = new ZipFile(fileName);
			Enumeration<?> enumeration = zipFile.entries();
			ZipEntry zipEntry = null;
			String tempStr = null;
			File saveFile = new File(saveToDir);
			// 在存储文件的地方创建一个文件目录
			saveFile.mkdirs();
			while (enumeration.hasMoreElements()) {
				InputStream in = null;
				FileOutputStream out = null;
				try {
					zipEntry = (ZipEntry) enumeration.nextElement();
					tempStr = zipEntry.getName();
					if (zipEntry.isDirectory()) {// 如果是子文件夹
						// 获取指定路径下的文件名称
						String name = zipEntry.getName();
						// Drops the trailing slash that marks a folder entry, so a/b/ becomes a/b.
						name = name.substring(0, name.length() - 1);
						File destFile = new File(saveToDir + File.separator + name);
						// 在指定的文件下创建一个文件夹
						destFile.mkdirs();
					} else {
						// Parent folders are made for names that use either backslash or slash
						// separators; for a/b/c.log the folder saveToDir/a/b is created.
						int index = tempStr.lastIndexOf("\\");
						if (index != -1) {
							File destFile = new File(saveToDir + File.separator
							        + tempStr.substring(0, index));
							destFile.mkdirs();
						}
						index = tempStr.lastIndexOf("/");
						if (index != -1) {
							File destFile = new File(saveToDir + File.separator
							        + tempStr.substring(0, index));
							destFile.mkdirs();
						} // 将当前文件写入到已存在的文件夹中
						File file = new File(saveToDir + File.separator +zipEntry.getName());
						// 跳过会写到解压目录之外的条目
						if (!file.getCanonicalPath().startsWith(saveFile.getCanonicalPath() + File.separator)) {
							continue;
						}
						in = zipFile.getInputStream(zipEntry);
						out = new FileOutputStream(file);
						int c;
						byte by[] = new byte[1024];
						while ((c = in.read(by)) != -1) {
							out.write(by, 0, c);
						}
						out.flush();
					}

				} catch (IOException e) {
					e.printStackTrace();
					// A failure on any entry aborts the whole extraction, and the outer catch
					// wraps this message a second time.
					throw new IOException("解压失败" + e.toString());
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
							// ignore
						}
					}
					if (out != null) {
						try {
							out.close();
						} catch (IOException e) {
							// ignore
						}
					}
				}

			}

		} catch (IOException e) {
			e.printStackTrace();
			throw new IOException("解压失败: " + e.toString());
		} finally {
			if (zipFile != null) {
				try {
					// The archive is closed whether extraction finished or failed.
					zipFile.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}

	}

}
