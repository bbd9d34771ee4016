/*
 * Copies files or streams to a destination, tests whether a path lies under a directory, deletes a
 * directory's contents recursively, remaps paths after a directory rename and unpacks zip
 * archives. contains() is the shared building block: the rename helpers use it to reject paths
 * outside the old directory, and unZipFile uses it on canonical paths to skip entries that would
 * land outside the target. Errors come back as booleans or log lines rather than exceptions.
 */
package com.torneza.newlink.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
    private static final String TAG = "FileUtils";

    public static boolean copyFile(File src, File dest) {
    	// Compares references only, so two distinct File objects for the same path still go on to
    	// the copy.
    	if(src == dest){
    		return false;
    	}
        try {
            InputStream is = new FileInputStream(src);
            try {
                return copyToFile(is, dest);
            } finally {
                IoStreamUtils.closeSilently(is);
            }
        } catch (IOException e) {
            return false;
        }
    	
    }

    public static boolean copyFile(String srcPath, String destPath) {
        // Only an identical path string counts as the same file here.
        if(srcPath.equals(destPath)){
        	return false;
        }
    	File src = new File(srcPath);
        File dest = new File(destPath);
    	return copyFile(src, dest);
    }
    
    public static boolean copyToFile(InputStream inputStream, File destFile) {
        try {
            if (destFile.exists()) {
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
                out.flush();
                try {
                    // sync() asks the OS to force the written bytes to storage; a failure there is
                    // ignored, so true only means the writes themselves succeeded.
                    out.getFD().sync();
                } catch (IOException e) {
                }
                IoStreamUtils.closeSilently(out);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean contains(File dir, File file) {
        if (file == null) {
            return false;
        }
        String dirPath = dir.getAbsolutePath();
        String filePath = file.getAbsolutePath();
        if (dirPath.equals(filePath)) {
            return true;
        }
        // The trailing slash stops a sibling with a shared prefix from matching: dir /a/b does not
        // contain /a/bc, but does contain /a/b/c.
        if (!dirPath.endsWith("/")) {
            dirPath += "/";
        }
        return filePath.startsWith(dirPath);
    }
    
    /**
     * Empties dir depth-first, leaving dir itself in place; returns false if any file or
     * subdirectory could not be deleted, and true when listFiles() returns null.
     */
    public static boolean deleteContents(File dir) {
        File[] files = dir.listFiles();
        boolean success = true;
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    success &= deleteContents(file);
                }
                if (!file.delete()) {
                    LogUtil.w(TAG, "Failed to delete " + file);
                    success = false;
                }
            }
        }
        return success;
    }
    
    public static String rewriteAfterRename(File beforeDir, File afterDir,
            String path) {
        if (path == null)
            return null;
        File result = rewriteAfterRename(beforeDir, afterDir, new File(path));
        return result == null ? null : result.getAbsolutePath();
    }

    public static String[] rewriteAfterRename(File beforeDir, File afterDir,
            String[] paths) {
        if (paths == null)
            return null;
        String[] result = new String[paths.length];
        for (int i = 0; i < paths.length; ++i) {
            result[i] = rewriteAfterRename(beforeDir, afterDir, paths[i]);
        }
        return result;
    }

    public static File rewriteAfterRename(File beforeDir, File afterDir,
            File file) {
        if (file == null || !contains(beforeDir, file))
            return null;
        // The relative part keeps its leading separator: with beforeDir /a/b, afterDir /x and file
        // /a/b/c/d it is "/c/d" and the result is /x/c/d; files outside beforeDir give null.
        String relativePath = file.getAbsolutePath().substring(
                beforeDir.getAbsolutePath().length());
        return new File(afterDir, relativePath);
    }
    
    public static boolean isExists(String path){
    	return new File(path).exists();
    }
    
    /**

     * Description:解压

     * @param file 压缩包文件

     * @param path 解压目标目录

     * @param ctx 上下文


     * @return 0

     */

    public static int unZipFile(File file, String path, Context ctx){
        try {

            ZipFile zfile=new ZipFile(file);
            String fileName=file.getName();
            // Keeps the text before the first dot, so an archive named data.v2.zip unpacks into a
            // folder named data under path.
            fileName=fileName.split("\\.")[0];//获取文件名
            File zipDir =new File(path+File.separator+fileName);
            Enumeration<? extends ZipEntry> zList=zfile.entries();
            ZipEntry ze=null;
            byte[] buf=new byte[1024];
            while(zList.hasMoreElements()){
                ze=(ZipEntry)zList.nextElement();
                if(ze.isDirectory()){
                    LogUtil.d("upZipFile", "ze.getName() = " + ze.getName());
                    String dirstr = zipDir.getPath() + ze.getName();
                    // Reinterprets the entry name's characters as ISO-8859-1 bytes and decodes
                    // those bytes as GB2312.
                    dirstr = new String(dirstr.getBytes("8859_1"), "GB2312");
                    LogUtil.d("upZipFile", "str = " + dirstr);
                    File f = new File(dirstr);
                    // Directory entries are checked against the canonical target root, and any
                    // that resolve outside it are logged and skipped.
                    if (!contains(new File(path).getCanonicalFile(), f.getCanonicalFile())) {
                        LogUtil.w(TAG, "Skipping zip entry outside target directory: " + ze.getName());
                        continue;
                    }
                    f.mkdir();
                    continue;
                }
                    LogUtil.d("upZipFile", "ze.getName() = " + ze.getName()+path);
                    //　如果指定文件的目录不存在,则创建之.
                          zipDir.mkdirs();
                          // Drops everything up to the first '/', so root/sub/a.txt is written to
                          // sub/a.txt inside zipDir; a name with no '/' gives indexOf -1 and is
                          // kept whole.
                          String filename =  ze.getName().substring(ze.getName().indexOf('/') + 1);
                          File f=new File(zipDir, filename);
                          // Canonical paths resolve '..' segments, so an entry that would escape
                          // zipDir is logged and skipped.
                          if (!contains(zipDir.getCanonicalFile(), f.getCanonicalFile())) {
                              LogUtil.w(TAG, "Skipping zip entry outside target directory: " + ze.getName());
                              continue;
                          }
                           f.getParentFile().mkdirs();
                           f.createNewFile();
                           OutputStream os = new BufferedOutputStream(new FileOutputStream(f));
                           InputStream is = new BufferedInputStream(zfile.getInputStream(ze));
                           int readLen=0;
                          while ((readLen=is.read(buf, 0, 1024))!=-1) {
                              os.write(buf, 0, readLen);
                           }
                           is.close();
                           os.close();


            }
            zfile.close();
        } catch (IOException e) {
            // An IOException stops extraction at the entry where it occurred and is only printed;
            // 0 is returned in every case.
            e.printStackTrace();
        }
        LogUtil.d("upZipFile","finishssssssssssssssssssss");
        return 0;
    }
}
