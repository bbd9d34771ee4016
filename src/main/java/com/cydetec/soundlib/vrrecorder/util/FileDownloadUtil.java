/*
 * Streams the body of an HTTP GET into a local file through FileUtil.copy, throwing IOException
 * for any status other than 200. Whatever happens after connect, the connection is disconnected by
 * the outer finally.
 */
package com.cydetec.soundlib.vrrecorder.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cydetec.common.utils.io.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载基本实现
 */

public class FileDownloadUtil {
    /**
     * 下载文件
     * @param fileUrl 文件下载的URL需要是绝对路径
     * @param targetFile 保存文件路径
     * @throws IOException io异常
     */
    public static void downloadFile(@NonNull String fileUrl, @NonNull File targetFile) throws IOException {
        // A null or empty URL is refused before any network work; a malformed one makes new URL
        // throw MalformedURLException, which is an IOException.
        if(TextUtils.isEmpty(fileUrl)) {
            throw new IllegalArgumentException("url is null");
        }

        URL url = new URL(fileUrl);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.connect();
        try {
            int response = urlConnection.getResponseCode();
            // Only exactly 200 counts as success, so other 2xx codes also throw.
            if(response != HttpURLConnection.HTTP_OK) {
                urlConnection.disconnect();
                throw new IOException("Wrong response code = " + response
                        + ", message: " + urlConnection.getResponseMessage());
            }

            InputStream inputStream = urlConnection.getInputStream();
            try {
                FileUtil.copy(inputStream, targetFile);
            } finally {
                // The inner finally closes the stream even when the copy throws, before the outer
                // finally disconnects.
                inputStream.close();
            }
        } finally {
            urlConnection.disconnect();
        }
    }
}
