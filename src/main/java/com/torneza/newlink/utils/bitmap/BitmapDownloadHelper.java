/*
 * Downloads images over HTTP into the camera photos folder and asks the media scanner to index
 * each saved file. Each call to either entry point starts a new thread. downloadPic saves a batch
 * with no feedback, while downloadSinglePic reports the start on the caller's thread and the
 * result through MAIN. The private save does the transfer and turns every failure into null.
 */
package com.torneza.newlink.utils.bitmap;

import android.os.Handler;
import android.os.Looper;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.utils.IoStreamUtils;
import com.torneza.newlink.utils.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves pictures from their addresses into the phone's camera folder, where galleries list them.
 * Downloads run on a background thread; results come back on the main thread.
 */
public class BitmapDownloadHelper {

    /**
     * onDownloadBegin runs synchronously on the caller's thread before the worker starts, and
     * onDownloadResult runs later on the main thread.
     */
    public interface OnDownloadResultListener {
        void onDownloadBegin();

        /**
         * @param path the saved file, when success
         */
        void onDownloadResult(boolean success, String path);
    }

    /**
     * Bound to the main looper so results posted from the worker thread reach listeners on the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void downloadPic(List<String> urls) {
        // The URLs are copied before the thread starts, so later changes to the caller's list do
        // not change what is saved.
        final List<String> list = new ArrayList<>(urls);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // URLs are saved one after another on a single thread; a failed URL is just
                // skipped.
                for (String url : list) {
                    save(url);
                }
            }
        }).start();
    }

    public static void downloadSinglePic(final String url, final OnDownloadResultListener listener) {
        if (listener != null) {
            listener.onDownloadBegin();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String path = save(url);
                // A null path means failure, so success is reported as path != null.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onDownloadResult(path != null, path);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * @return the saved file's path, or null when the download failed
     */
    private static String save(String url) {
        InputStream in = null;
        OutputStream out = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Any status other than 200 counts as failure, before any file is created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // The file name is the URL's last path segment, so ".../img/a.png" saves as "a.png". A
            // URL ending in '/' or a segment without a dot gets "<current millis>.jpg" instead.
            String name = url.substring(url.lastIndexOf('/') + 1);
            if (name.isEmpty() || name.indexOf('.') < 0) {
                name = System.currentTimeMillis() + ".jpg";
            }
            File file = new File(PathUtils.getPhoneExternalCamaraPhotosPath(), name);
            in = connection.getInputStream();
            // FileOutputStream truncates, so an existing file of the same name is overwritten.
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // The scan is requested only after the whole body is written, so galleries index the
            // complete file.
            PathUtils.scanPhotos(file.getAbsolutePath(), MyApplication.getInstance());
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the early non-200 return where both streams are still
            // null.
            IoStreamUtils.closeSilently(in);
            IoStreamUtils.closeSilently(out);
        }
    }
}
