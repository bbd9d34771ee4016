/*
 * Builds path strings under the app's cache directory for chat pictures, pictures, cache files and
 * voice files. Nothing here creates the directories.
 */
package com.torneza.newlink.utils;

import com.torneza.newlink.MyApplication;
import com.nostra13.universalimageloader.utils.StorageUtils;

public class FileCacheUtil {

    /**
     * Computed once when the class loads, so MyApplication.getInstance() must already return the
     * application at that point; it ends in '/' so subfolder names append directly.
     */
    private static final String FILE_PATH_HEADER;

    static {
        FILE_PATH_HEADER = StorageUtils.getCacheDirectory(MyApplication.getInstance()).getPath() + "/";
    }

    /**
     * @return 聊天图片存储目录
     */
    public static String getChatPicDir(){
    	return FILE_PATH_HEADER + "chatPics/";
    }
    
    /**
     * @return 图片文件存储目录
     */
    public static String getPicsFileDir() {
        return FILE_PATH_HEADER + "pics/";
    }
    
    /**
     * @return 缓存文件存储目录
     */
    public static String getCacheFileDir() {
        return FILE_PATH_HEADER + "cache/";
    }
    
    /**
     * @return 图片文件路径(保存至pics目录)
     */
    public static String getPicFilePath(String fileName) {
        // For example, getPicFilePath("a.jpg") yields the cache directory followed by
        // "/pics/a.jpg".
        return getPicsFileDir() + fileName;
    }
    
    public static String getCacheFilePath(String fileName){
    	return getCacheFileDir() + fileName;
    }

    /**
     * @return 语音文件存储目录
     */
    public static String getVoiceFileDir() {
        return FILE_PATH_HEADER + "voice/";
    }
    
    /**
     * @param fileName 语音文件名
     * @return 语音文件路径
     */
    public static String getVoiceFilePath(String fileName) {
        return getVoiceFileDir() + fileName;
    }
}
