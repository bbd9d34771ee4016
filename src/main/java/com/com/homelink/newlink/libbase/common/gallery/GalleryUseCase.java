/*
 * Builds the gallery's folder list off the main thread. subscribe runs loadFolders on the io
 * scheduler and delivers one list, then completion, on the main thread; the subscription is kept
 * so unsubscribe can stop delivery, and a later subscribe replaces it. loadFolders takes picture
 * paths from the media store and falls back to a depth-limited scan of external storage only when
 * that yields nothing. The files are sorted newest first and grouped into a checked "all" folder,
 * followed by one folder per parent directory in the order first met.
 */
package com.com.homelink.newlink.libbase.common.gallery;

import android.content.Context;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.model.bean.FolderEntity;
import com.torneza.newlink.libcore.model.response.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the device's pictures, off the main thread, as folders: first one folder holding every
 * picture, then one per directory, pictures newest first. The pictures come from the media store,
 * or, when it lists none, from the picture files found on the external storage.
 */
public class GalleryUseCase {

    /**
     * scan returns once depth exceeds this; the storage root is depth 0, so pictures up to five
     * directory levels below it are found.
     */
    private static final int MAX_DEPTH = 5;
    /**
     * Matched as suffixes of the lower-cased name, so "IMG_1.JPG" counts as a picture.
     */
    private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private final Context mContext;
    /**
     * Null until subscribe is called; unsubscribe uses it to stop delivery.
     */
    private Subscription mSubscription;

    /**
     * Keeps the application context, so holding this object does not hold on to the caller's
     * activity.
     */
    private GalleryUseCase(Context context) {
        mContext = context.getApplicationContext();
    }

    public static GalleryUseCase createdUseCase(Context context) {
        return new GalleryUseCase(context);
    }

    public void subscribe(Subscriber<List<FolderEntity>> subscriber) {
        mSubscription = Observable.create(new Observable.OnSubscribe<List<FolderEntity>>() {
            @Override
            public void call(Subscriber<? super List<FolderEntity>> s) {
                // One list is emitted per subscription; there is no later update when files
                // change.
                s.onNext(loadFolders());
                s.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void unsubscribe() {
        // Lets unsubscribe be called before subscribe, or more than once.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    List<FolderEntity> loadFolders() {
        List<File> files = queryMediaStore();
        // The scan runs when the media store lists no existing files, which includes a failed
        // query, because queryMediaStore clears its results on failure.
        if (files.isEmpty()) {
            scan(Environment.getExternalStorageDirectory(), files, 0);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // Descending by modification time: a file modified at 2000 ms sorts ahead of one
                // modified at 1000 ms; lastModified is read from disk on each comparison.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        // The "all" folder has an empty path and starts checked, so it is the folder first shown.
        FolderEntity all = new FolderEntity(mContext.getString(R.string.gallery_all_pictures), "");
        all.setChecked(true);
        // LinkedHashMap keeps directories in first-seen order; because files are already newest
        // first, directories are ordered by their newest picture.
        Map<String, FolderEntity> folders = new LinkedHashMap<>();
        for (File file : files) {
            ImageItem item = new ImageItem();
            // The absolute path also serves as the image id.
            item.setImageId(file.getAbsolutePath());
            item.setImagePath(file.getAbsolutePath());
            item.setImageName(file.getName());
            item.setDate(file.lastModified());
            all.getImageEntities().add(item);
            File dir = file.getParentFile();
            // A file with no parent directory goes to a folder keyed by the empty path, which is
            // also its name.
            String path = dir == null ? "" : dir.getAbsolutePath();
            FolderEntity folder = folders.get(path);
            if (folder == null) {
                folder = new FolderEntity(dir == null ? path : dir.getName(), path);
                folders.put(path, folder);
            }
            // Each directory folder gets the result of ImageItem.copyFrom, not the instance added
            // to "all".
            folder.getImageEntities().add(ImageItem.copyFrom(item));
        }
        List<FolderEntity> result = new ArrayList<>();
        // "all" is always at index 0, ahead of the directory folders.
        result.add(all);
        result.addAll(folders.values());
        return result;
    }

    private List<File> queryMediaStore() {
        List<File> files = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                File file = new File(cursor.getString(0));
                // Rows whose path no longer names an existing regular file are skipped.
                if (file.isFile()) {
                    files.add(file);
                }
            }
        } catch (RuntimeException e) {
            // On a runtime failure, such as a SecurityException when storage access is denied, any
            // partial results are dropped, so loadFolders falls back to the scan.
            files.clear();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return files;
    }

    private static void scan(File dir, List<File> out, int depth) {
        // listFiles gives null for a non-directory or an unreadable one; a null dir is treated the
        // same way.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        for (File child : children) {
            // Hidden files are skipped, and so are hidden directories and everything under them.
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                scan(child, out, depth + 1);
            } else if (isImage(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isImage(String name) {
        // Locale.US keeps the lower-casing independent of the device language, so the suffix
        // checks match the same way everywhere.
        String lower = name.toLowerCase(Locale.US);
        for (String type : IMAGE_TYPES) {
            if (lower.endsWith(type)) {
                return true;
            }
        }
        return false;
    }
}
