/*
 * Shows a list of image-upload tiles backed by UploadImageBean items, plus one trailing add tile
 * while editing and under the limit. onAddPhoto turns each photo path into a bean, appends it and
 * hands it to the UploadCallback, which does the real upload. Progress comes back through
 * ProgressCallback, which writes the bean's percentage and drives whatever view the bean is bound
 * to. The outcome comes back through handleUploadResult, which marks the bean done (100) or failed
 * (-1) and refreshes. getView builds a new UploadImageView on each call, binds it to its bean,
 * picks its state from progress and path, and routes taps to the photo dialog, a retry or a
 * preview.
 */
package com.torneza.newlink.libcore.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.libcore.dialog.TakePhotoDialog;
import com.torneza.newlink.libcore.model.bean.UploadImageBean;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.service.ProgressListener;
import com.torneza.newlink.libcore.ui.gallery.GalleryPreviewIMActivity;
import com.torneza.newlink.libcore.util.LogUtil;
import com.torneza.newlink.libcore.view.block.UploadImageView;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 类描述：上传图片Adapter
 */
public class UploadImgAdapter extends BaseListAdapter<UploadImageBean> {

    private static final String TAG = "UploadImgAdapter";

    /**
     * 默认最大可上传图片张数
     */
    public static final int DEFAULT_MAX_COUNT = 3;

    /**
     * In view mode there is no add tile, and finished items show STATE_VIEW instead of
     * STATE_UPLOAD_SUCCESS.
     */
    private boolean mIsViewMode;

    /**
     * Set only in the constructor, after the null check there.
     */
    private UploadCallback mUploadCallback;

    /**
     * Caps the number of tiles shown. The remainder after the current items is what the photo
     * dialog is told it may still pick.
     */
    private int mMaxCount;

    /**
     * Passed to TakePhotoDialog through setTag each time the add tile is tapped.
     */
    private String mPositionTag;

    public void setPositionTag(String positionTag) {
        this.mPositionTag = positionTag;
    }

    public UploadImgAdapter(Context context, boolean isViewMode, UploadCallback callback) {
        // Uses DEFAULT_MAX_COUNT, so at most 3 tiles.
        this(context, isViewMode, DEFAULT_MAX_COUNT, callback);
    }

    public UploadImgAdapter(Context context, boolean isViewMode, int maxCount, UploadCallback callback) {
        super(context);
        this.mIsViewMode = isViewMode;
        this.mMaxCount = maxCount;
        // The check runs after super and the field assignments, but the constructor still throws
        // before any instance can be used.
        if (callback == null) {
            throw new IllegalArgumentException("callback must be not null");
        }
        this.mUploadCallback = callback;
    }

    @Override
    public int getCount() {
        // With max 3 in edit mode: 2 items give 3 (two images plus the add tile), and 3 items give
        // min(base count, 3) with no add tile. In view mode the base count is capped at 3, so
        // extra items are not shown.
        if (mIsViewMode || getDatas().size() >= mMaxCount) {
            return Math.min(super.getCount(), mMaxCount);
        } else {
            // The extra position, index == data size, is the add tile. getView binds no bean to
            // it.
            return getDatas().size() + 1;
        }
    }

    /**
     * Each bean is in the list before its upload starts, so the callback sees it as a list member.
     * A single refresh runs after the loop.
     */
    public void onAddPhoto(List<String> photos) {
        for (int i = 0; i < photos.size(); i++) {
            UploadImageBean uploadImageBean = new UploadImageBean(photos.get(i));
            getDatas().add(uploadImageBean);
            upload(uploadImageBean);
        }
        notifyDataSetChanged();
    }

    /**
     * Shared by the first upload and by the retry from the failed tile.
     */
    private void upload(UploadImageBean uploadImageBean) {
        if (mUploadCallback != null) {
            mUploadCallback.onUpload(this, uploadImageBean);
        }
    }

    /**
     * Tied to one bean. It reads the bean's imageView at every event, so it follows whichever view
     * getView bound most recently.
     */
    public static class ProgressCallback implements ProgressListener {

        private UploadImageBean mUploadImageBean;

        public ProgressCallback(UploadImageBean uploadImageBean) {
            this.mUploadImageBean = uploadImageBean;
        }

        @Override
        public void onProgress(final long currentBytes, final long contentLength, final boolean done) {
            final UploadImageView uploadImageView = mUploadImageBean.imageView;
            // If the bean has no view yet, the event is dropped and progress is not recorded.
            if (uploadImageView != null) {
                // 在视图所在线程更新进度
                uploadImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 100*512/2048 = 25.
                        mUploadImageBean.progress = (int) (100 * currentBytes / contentLength);
                        uploadImageView.setUploadProgress(currentBytes, contentLength, done);
                        LogUtil.e("upload", String.format("onProgress:(%s,%s)", currentBytes, contentLength));
                    }
                });
            }
        }
    }

    /**
     * A non-empty URL counts as success: progress 100 and id set to the URL. A null or empty URL
     * counts as failure, -1. Both branches refresh, so getView redraws the tile in the
     * success/view state or the failed state.
     */
    public static void handleUploadResult(UploadImgAdapter adapter, UploadImageBean uploadImageBean, String originalUrl) {

        if (!TextUtils.isEmpty(originalUrl)) {
            uploadImageBean.progress = 100;// 上传成功
            uploadImageBean.id = originalUrl;
            adapter.notifyDataSetChanged();
        } else {
            uploadImageBean.progress = -1;// 上传失败
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The part is always labelled image/jpeg, whatever the file's format. The key places a quoted
     * filename upload.jpeg after the field name files.
     */
    public static Map<String, RequestBody> getRequestBodyParams(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        Map<String, RequestBody> params = new HashMap<>();
        params.put("files\"; filename=\"upload.jpeg\"", requestFile);
        return params;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AnalyticsEventsBridge.onListAdapterGetView(this, parent, position);
        // convertView is not reused, so a tile's state comes only from its bean. Rebinding
        // imageView below points progress updates at this newest view.
        final UploadImageView uploadImageView = new UploadImageView(getContext());

        // Skips the add tile, whose index equals the data size.
        if (position < getDatas().size()) {
            UploadImageBean uploadImageBean = getItem(position);
            uploadImageBean.imageView = uploadImageView;
        }

        uploadImageView.setUploadImageListener(new UploadImageView.UploadImageListener() {
            @Override
            public void delImage(UploadImageView uploadImageView, String id) {
                // Removes by the position captured when this view was built. The refresh then
                // rebuilds every tile with new positions.
                getDatas().remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onImageClick(UploadImageView uploadImageView, int state) {
                switch (state) {
                    // 点击加号
                    case UploadImageView.STATE_ADD:
                        // Passes the free slots: with max 3 and 1 item, 2. The context must be an
                        // Activity for this cast.
                        TakePhotoDialog dialog = new TakePhotoDialog((Activity) getContext(), mMaxCount - getDatas().size());
                        dialog.setTag(mPositionTag);
                        dialog.show();
                        break;
                    // 点击上传失败，直接上传
                    case UploadImageView.STATE_UPLOAD_FAILED:
                        // Resends the same bean. Its progress stays -1 until a progress event or
                        // handleUploadResult changes it.
                        upload(getItem(position));
                        break;
                    // 点击预览图
                    case UploadImageView.STATE_UPLOAD_SUCCESS:
                    case UploadImageView.STATE_VIEW:
                        // Previews just this one image, giving both its local path and its remote
                        // url.
                        ArrayList<ImageItem> imageItems = new ArrayList<>();
                        ImageItem imageItem = new ImageItem();
                        UploadImageBean uploadImageBean = getItem(position);
                        imageItem.setImagePath(uploadImageBean.path);
                        imageItem.setImageUrl(uploadImageBean.url);
                        imageItem.setSelected(true);

                        imageItems.add(imageItem);
                        GalleryPreviewIMActivity.startOnlyPreview((Activity) context, imageItems);
                        break;
                    default:
                        break;
                }
            }
        });

        if (position < getDatas().size()) {
            UploadImageBean uploadImageBean = getItem(position);
            // Order matters. Failure and completion are tested before path, so a finished bean
            // with no path still shows as done. Only an unfinished bean with a null path becomes
            // an add tile, and anything else is uploading (for example, progress 25 with a path).
            if (uploadImageBean.progress == -1) {
                uploadImageView.setState(UploadImageView.STATE_UPLOAD_FAILED);
            } else if (uploadImageBean.progress == 100) {
                uploadImageView.setState(mIsViewMode ? UploadImageView.STATE_VIEW : UploadImageView.STATE_UPLOAD_SUCCESS);
            } else if (uploadImageBean.path == null) {// 路径为空，就认定为添加的占位图
                uploadImageView.setState(UploadImageView.STATE_ADD);
            } else {
                uploadImageView.setState(UploadImageView.STATE_UPLOADING);
            }

            // 加载图片
            if (!TextUtils.isEmpty(uploadImageBean.url)) {
                uploadImageView.showImage(uploadImageBean.url);
            } else if (!TextUtils.isEmpty(uploadImageBean.path)) {
                uploadImageView.showImage(new File(uploadImageBean.path));
            }
        }
        return uploadImageView;
    }

    /**
     * onUpload is called once per added photo and again for each retry tap. The adapter itself
     * does no network work.
     */
    public interface UploadCallback {
        void onUpload(UploadImgAdapter adapter, UploadImageBean uploadImageBean);
    }
}
