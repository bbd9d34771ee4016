/*
 * Picture helpers. compressImage shrinks the image, first with power-of-two sampling and then with
 * falling JPEG quality. The two save methods write bytes to a new file in the picture folder
 * through write(). deliver() then reports the file, or a failure, to a SaveListener on the main
 * thread.
 */
package com.torneza.newlink.libcore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Picture helpers: shrink a photo before upload, save a picture from a url or from base64 data.
 */
public class PhotoUtils {

    public enum ImageType {
        BANNER, BOX, AGENTAVATAR
    }

    public interface SaveListener {
        void onSuccess(File file);

        void onFailed();
    }

    private static final int DEFAULT_MAX_SIDE = 1920;
    private static final int DEFAULT_MAX_BYTES = 1024 * 1024;

    /**
     * The type is not used. A null or empty url is returned unchanged; any other url is trimmed.
     */
    public static String getRealImgUrl(String url, ImageType type) {
        return TextUtils.isEmpty(url) ? url : url.trim();
    }

    public static String compressImage(String srcPath, String destPath) {
        return compressImage(srcPath, destPath, DEFAULT_MAX_SIDE, DEFAULT_MAX_BYTES);
    }

    /**
     * Scales the image at srcPath to at most maxSide pixels a side and writes it as JPEG to
     * destPath, lowering the quality until it fits maxBytes. Returns destPath, or srcPath when the
     * image can't be read or written.
     */
    public static String compressImage(String srcPath, String destPath, int maxSide, int maxBytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The sample doubles until both sides divided by it fit. For a 4000x3000 image with
        // maxSide 1920: 4000 gives 2000 (still too wide), then 1000, so the sample is 4. An
        // unreadable file reports -1 sides, which leaves the sample at 1.
        while (options.outWidth / sample > maxSide || options.outHeight / sample > maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return srcPath;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        // Quality steps down 90, 80, … 10 and stops at 10, so the result can still be larger than
        // maxBytes.
        while (bytes.size() > maxBytes && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        // The bitmap is released here because its bytes are already encoded.
        bitmap.recycle();
        return write(bytes.toByteArray(), new File(destPath)) ? destPath : srcPath;
    }

    /**
     * Downloads the picture on a background thread into the picture folder; the listener is
     * called on the main thread.
     */
    public static void saveImageFromUrl(Context context, final String url, final SaveListener listener) {
        // The network read runs on its own thread. The context parameter plays no part.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    // The whole response is held in memory before it is written to disk.
                    while ((n = in.read(buffer)) > 0) {
                        bytes.write(buffer, 0, n);
                    }
                    in.close();
                    File target = newPictureFile();
                    if (write(bytes.toByteArray(), target)) {
                        file = target;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // Runs after the connection is closed, whether or not the download succeeded.
                deliver(listener, file);
            }
        }).start();
    }

    /**
     * Saves base64 picture data (with or without a "data:image/...;base64," head) into the
     * picture folder.
     */
    public static void saveImageFromBase64(Context context, String base64, SaveListener listener) {
        // Decoding runs on the caller's thread, but the listener is still called later through the
        // main-thread handler.
        File file = null;
        if (!TextUtils.isEmpty(base64)) {
            try {
                int comma = base64.indexOf(',');
                // Everything up to the first comma is dropped as a data-url head. Text with no
                // comma is decoded whole.
                byte[] data = Base64.decode(comma >= 0 ? base64.substring(comma + 1) : base64, Base64.DEFAULT);
                File target = newPictureFile();
                // Decoded data that comes out empty is not saved and counts as a failure.
                if (data.length > 0 && write(data, target)) {
                    file = target;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        deliver(listener, file);
    }

    private static File newPictureFile() {
        // The file name comes from the current time in milliseconds, placed inside the folder from
        // PathUtils.getChatFilePath.
        return new File(PathUtils.getChatFilePath("NewLink" + System.currentTimeMillis() + ".jpg"));
    }

    /**
     * Creates the parent folders, then writes all the bytes. Returns true only when the write
     * finished; errors from close are ignored.
     */
    private static boolean write(byte[] data, File file) {
        OutputStream out = null;
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(data);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static void deliver(final SaveListener listener, final File file) {
        if (listener == null) {
            return;
        }
        // The callback is always posted to the main looper, so it runs after this method returns,
        // even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (file != null) {
                    listener.onSuccess(file);
                } else {
                    listener.onFailed();
                }
            }
        });
    }
}
