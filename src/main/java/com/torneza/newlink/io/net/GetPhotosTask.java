/*
 * Lists images on external storage from the MediaStore in the background and hands them to a
 * listener on the main thread. doInBackground delegates to universalRetrievePhotos. That method
 * queries rows whose MIME type is among the accepted JPEG, PNG and BMP types, sorted by
 * DATE_MODIFIED. It keeps only rows whose file still exists and closes the cursor in the finally
 * block whether the loop finishes or throws. onPostExecute forwards the resulting list, which may
 * be empty.
 */
package com.torneza.newlink.io.net;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.IoStreamUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GetPhotosTask extends AsyncTask<String, Integer, List<ImageItem>> {

    private static final String TAG = GetPhotosTask.class.getSimpleName();
    /**
     * These strings fill the placeholders of WHERE_CLAUSE in order.
     */
    private static final String[] ACCEPTABLE_IMAGE_TYPES = new String[]{"image/jpeg", "image/png", "image/bmp"};
    private static final String WHERE_CLAUSE = "(" + MediaStore.Images.Media.MIME_TYPE + " in (?, ?, ?,?))";

    private OnPostResultListener<List<ImageItem>> resultListener;

    public GetPhotosTask(OnPostResultListener<List<ImageItem>> resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected List<ImageItem> doInBackground(String... params) {
        return universalRetrievePhotos();
    }

    public List<ImageItem> universalRetrievePhotos() {
        List<ImageItem> itemList = new ArrayList<ImageItem>();
        Cursor cursor = null;
        try {
            cursor = MyApplication.getInstance().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, WHERE_CLAUSE, ACCEPTABLE_IMAGE_TYPES, MediaStore.Images.Media.DATE_MODIFIED );
            // A null cursor returns the empty list, and the finally block still runs.
            if (null == cursor) {
                return itemList;
            }
            // A single ImageItem acts as the factory, and each kept row gets its own item from
            // newInstance.
            ImageItem imageItemInstance = new ImageItem();
            while (cursor.moveToNext()) {
                final String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

                // Rows with a null DATA path, or whose file is missing on disk, are skipped, so
                // stale MediaStore entries never reach the listener.
                if (imagePath != null && new File(imagePath).exists()) {
                    ImageItem imageItem = imageItemInstance.newInstance();
                    String imageId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                    imageItem.setImageId(imageId);
                    imageItem.setImagePath(imagePath);
                    itemList.add(imageItem);
                }
            }
        } finally {
            IoStreamUtils.closeSilently(cursor);
        }
        return itemList;

    }

    @Override
    protected void onPostExecute(List<ImageItem> result) {
        // Unlike BaseAsyncTask, this does not check for cancellation before delivering the result.
        if (resultListener != null) {
            resultListener.onPostResult(result);
        }
    }


}
