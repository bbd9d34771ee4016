/*
 * Lets the user pick local images folder by folder and hands the picked list back to the caller.
 * Setup builds a three-column grid, then subscribes to GalleryUseCase, whose folder list fills the
 * grid with the first folder's images. Taps go through imageCallback, which toggles membership in
 * mSelectedImages after count, size and extension checks and then updates the send, preview and
 * count views. The category button hides the bottom bar and shows a folder sheet that is built on
 * first use, and picking a folder goes through refreshData. Sending, either directly or from a
 * SEND result of the preview screen, returns mSelectedImages under "data" together with the
 * caller's "tag" and finishes.
 */
package com.com.homelink.newlink.libbase.common.gallery;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListenerAdapter;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.libcore.dialog.BottomSheetDialog;
import com.torneza.newlink.libcore.model.bean.FolderEntity;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.ui.gallery.GalleryPreviewIMActivity;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.util.LogUtil;
import com.torneza.newlink.libcore.view.MarginDecoration;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.collect.CollectionUtil;
import com.cydetec.common.utils.device.DensityUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class GalleryActivity extends BaseOldActivity {

    /**
     * 发送图片类型限制
     */
    public static final String BUNDLE_MAX_SIZE       = "maxSize";
    /**
     * Key for a string list of allowed extensions; when the extra is absent mImgType stays null
     * and every extension is accepted.
     */
    public static final String BUNDLE_TYPE_LIMIT     = "typeLimit";

    /**
     * The extension check upper-cases the file extension before looking it up, so entries in the
     * limit list must be upper case like these.
     */
    public static final String TYPE_JPG  = "JPG";
    public static final String TYPE_JPEG = "JPEG";
    public static final String TYPE_PNG  = "PNG";
    public static final String TYPE_GIF  = "GIF";

    static final        String TAG       = GalleryActivity.class.getSimpleName();

    /**
     * Default of nine, replaced by the "data" extra; the result intent reuses the "data" key for
     * the picked images.
     */
    int mMaxCount = 9;
    /**
     * Read as megabytes: imageCallback compares file length with mMaxSize * 1024 * 1024, and a
     * non-null bundle without the extra yields Integer.MAX_VALUE.
     */
    int mMaxSize; //最大发送图片大小
    List<String> mImgType; //允许发送的图片类型
    /**
     * Passed back unchanged in the result so the caller can tell which request it answers.
     */
    private String mTag;

    @BindView(R.id.gallery_layout_category_btn)
    protected TextView       btn_category;
    @BindView(R.id.gallery_layout_preview_btn)
    protected LinearLayout   btn_preview;
    @BindView(R.id.tv_bar_right)
    protected TextView       btn_send;
    @BindView(R.id.gallery_layout_rv)
    protected RecyclerView   rv_photoList;
    @BindView(R.id.gallery_layout_count_tv)
    protected TextView       tv_count;
    @BindView(R.id.select_layout_bottom_rl)
    protected RelativeLayout rl_bottom;
    @BindView(R.id.tv_preview)
    protected TextView       tv_preview;

    private GalleryFolderAdapter galleryFolderAdapter;
    GalleryImageAdapter        mGalleryImageAdapter;
    List<FolderEntity> galleryFolderEntities;
    FolderEntity currentFolderEntity;

    /**
     * Kept in tap order and shared with the preview screen and the result; contains and remove
     * depend on ImageItem equality.
     */
    List<ImageItem> mSelectedImages = new ArrayList<>();
    BottomSheetDialog sheetDialog;
    private GalleryUseCase mUseCase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_select);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        if (bundle != null) {
            mMaxCount = bundle.getInt("data", 9);
            mMaxSize = bundle.getInt(BUNDLE_MAX_SIZE, Integer.MAX_VALUE);
            mImgType = bundle.getStringArrayList(BUNDLE_TYPE_LIMIT);
            mTag = bundle.getString("tag", null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the folder load from delivering into views of a destroyed activity.
        mUseCase.unsubscribe();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero resource ids switch off the exit transition.
        overridePendingTransition(0, 0);
    }

    private void initView(Bundle savedInstanceState) {
        setTitle(R.string.camerafilm);
        btn_send.setVisibility(View.VISIBLE);
        btn_send.setText(R.string.send);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        mGalleryImageAdapter = new GalleryImageAdapter(this);
        mGalleryImageAdapter.setCallback(imageCallback);

        rv_photoList.setLayoutManager(layoutManager);
        rv_photoList.setHasFixedSize(true);
        rv_photoList.addItemDecoration(new MarginDecoration(this));
        // The listener pauses and resumes Picasso requests tagged with this activity while the
        // user drags.
        rv_photoList.addOnScrollListener(scrollListener);
        rv_photoList.setAdapter(mGalleryImageAdapter);
    }

    private void initData() {
        mUseCase = GalleryUseCase.createdUseCase(this);
        mUseCase.subscribe(new Subscriber<List<FolderEntity>>() {
            @Override
            public void onCompleted() {
                // Slides the bottom bar back into place after the platform's long animation delay,
                // once loading has finished.
                ViewCompat.animate(rl_bottom)
                        .translationY(0)
                        .setStartDelay(getResources().getInteger(android.R.integer.config_longAnimTime))
                        .withLayer();
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e(TAG, e.toString());
            }

            @Override
            public void onNext(List<FolderEntity> galleryFolderEntities) {
                GalleryActivity.this.galleryFolderEntities = galleryFolderEntities;
                // The first folder becomes the default. An empty list would throw here, so the use
                // case must emit at least one folder.
                GalleryActivity.this.currentFolderEntity = galleryFolderEntities.get(0);
                // The adapter acts as an Rx subscriber and receives the image list as a single
                // item.
                Observable.just(GalleryActivity.this.currentFolderEntity.getImageEntities())
                        .subscribe(mGalleryImageAdapter);
            }
        });
    }

    @NonNull
    @OnClick(R.id.gallery_layout_category_btn)
    protected void onCategoryClick() {
        // The bar slides down by its own height and the sheet opens only when that slide ends, so
        // the two never overlap on screen.
        ViewCompat.animate(rl_bottom)
                .translationY(rl_bottom.getHeight())
                .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        if (sheetDialog == null) {
                            installSheet();
                        }
                        sheetDialog.show();
                    }
                });
    }

    @NonNull
    @OnClick(R.id.gallery_layout_preview_btn)
    protected void onPreviewClick() {
        // The preview screen answers through onActivityResult with PHOTO or SEND.
        GalleryPreviewIMActivity.startFromLocalImages(this, mSelectedImages, false);
    }

    @NonNull
    @OnClick(R.id.tv_bar_right)
    protected void onSendClick() {
        sendImage();
    }

    /**
     * 发送图片
     */
    private void sendImage() {
        Bundle bundle = new Bundle();
        // The cast holds because the field starts as an ArrayList and is only changed in place.
        bundle.putSerializable("data", (Serializable) mSelectedImages);
        bundle.putString("tag", mTag);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    @NonNull
    @OnClick(R.id.btn_back)
    protected void onBackClick() {
        finish();
    }

    /**
     * The count badge is shown only while sending is possible, so the badge and the buttons switch
     * together.
     */
    void setSendEnabled(boolean enable) {
        tv_count.setVisibility(enable ? View.VISIBLE : View.GONE);
        btn_preview.setEnabled(enable);
        tv_preview.setEnabled(enable);
        btn_send.setEnabled(enable);
    }

    /**
     * Builds the folder sheet once: a vertical list 400dp high, fed the folder list as it stands
     * at first opening. Its dismiss listener brings the bottom bar back.
     */
    void installSheet() {
        RecyclerView recyclerView = (RecyclerView) LayoutInflater.from(this)
                .inflate(R.layout.recycler_view_layout, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        galleryFolderAdapter = new GalleryFolderAdapter(this);
        galleryFolderAdapter.setCallback(folderCallback);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new MarginDecoration(this));
        recyclerView.setAdapter(galleryFolderAdapter);
        Observable.just(galleryFolderEntities).subscribe(galleryFolderAdapter);

        sheetDialog = new BottomSheetDialog(this);
        sheetDialog.setContentView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 400)));
        sheetDialog.setOnDismissListener(dismissListener);
    }

    void refreshData(final FolderEntity folderEntity) {
        final List<ImageItem> imageEntities = folderEntity.getImageEntities();

        // Keep select status
        for (final ImageItem entity : mSelectedImages) {
            if (imageEntities.contains(entity)) {
                final Integer index = imageEntities.indexOf(entity);
                imageEntities.set(index, entity);
            }
        }

        folderEntity.setImageEntities(imageEntities);

        // The old folder is unchecked before the adapter is told about both folders, and
        // currentFolderEntity is reassigned only afterwards because updateItem still needs the old
        // one.
        currentFolderEntity.setChecked(false);
        folderEntity.setChecked(true);

        galleryFolderAdapter.updateItem(currentFolderEntity, folderEntity);
        currentFolderEntity = folderEntity;

        Observable.just(currentFolderEntity.getImageEntities()).subscribe(mGalleryImageAdapter);
        // The button label shows the folder name in lower case.
        btn_category.setText(currentFolderEntity.getFolderName().toLowerCase());
    }

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            // setListener(null) clears the listener set in onCategoryClick; the animator of this
            // view keeps it, so without this the end of the slide back would reopen the sheet.
            ViewCompat.animate(rl_bottom).translationY(0)
                    .setStartDelay(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime))
                    .setListener(null);
        }
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int state) {
            Picasso picasso = CydetecImageLoader.getInstance(GalleryActivity.this);
            // Only an active drag pauses loading. Idle and settling, which covers a fling, resume
            // it, so images load while a fling is still running.
            if (state != RecyclerView.SCROLL_STATE_IDLE
                    && state != RecyclerView.SCROLL_STATE_SETTLING) {
                picasso.pauseTag(GalleryActivity.this);
            } else {
                picasso.resumeTag(GalleryActivity.this);
            }
        }

    };

    private GalleryImageAdapter.Callback imageCallback = new GalleryImageAdapter.Callback() {

        @SuppressLint("SetTextI18n")
        @Override
        public void onItemClick(ImageItem galleryImageEntity) {
            // Deselecting needs no checks; only new selections are limited.
            if (mSelectedImages.contains(galleryImageEntity)) {
                galleryImageEntity.setSelected(false);
                mSelectedImages.remove(galleryImageEntity);
            } else {
                File file = new File(galleryImageEntity.getImagePath());
                // A path whose file is gone is ignored without a message.
                if (!file.exists()) {
                    return;
                }
                String name = file.getName();
                // Extension is the text after the last dot. "IMG_1.jpg" has its dot at 5, so start
                // is 6 and the type is "jpg". A name with no dot gives -1 + 1 = 0, and the whole
                // name is taken as the type.
                int startIndex = name.lastIndexOf(".") >= name.length() ? name.length() : name.lastIndexOf(".") + 1;
                String imgType = name.substring(startIndex, name.length());
                // The count is checked first, so once the limit is reached the count message
                // appears even for files that are too large or of the wrong type.
                if (mSelectedImages.size() >= mMaxCount) {
                    ToastUtil.toast(LibConfig.getContext(), getString(R.string.str_send_pic_number_limit, mMaxCount));
                    return;
                }
                // The long literals keep the product in long range. With mMaxSize of 5 the limit
                // is 5,242,880 bytes, and Integer.MAX_VALUE does not overflow.
                if (file.length() > mMaxSize * 1024L * 1024L) {
                    ToastUtil.toast(LibConfig.getContext(), getString(R.string.send_pic_size_limit, mMaxSize));
                    return;
                }
                if (mImgType == null || mImgType.contains(imgType.toUpperCase())) {
                    galleryImageEntity.setSelected(true);
                    mSelectedImages.add(galleryImageEntity);
                } else {
                    // Builds a list such as "JPG、PNG、" and then cuts off the trailing separator.
                    StringBuffer imgTypeTip = new StringBuffer();
                    for (String type : mImgType) {
                        imgTypeTip.append(type).append("、");
                    }
                    ToastUtil.toast(LibConfig.getContext(), getString(R.string.send_pic_type_limit, imgTypeTip.substring(0, imgTypeTip.length() - 1)));
                    return;
                }
            }

            // Redraws the grid so selection marks match mSelectedImages.
            mGalleryImageAdapter.updateAndNotifyItems();

            Integer integer = mSelectedImages.size();
            if (integer > 0) {
                setSendEnabled(true);
                tv_count.setText("" + integer);
            } else {
                setSendEnabled(false);
            }

        }
    };

    private GalleryFolderAdapter.Callback folderCallback = new GalleryFolderAdapter.Callback() {

        @Override
        public void onItemClick(FolderEntity folderEntity) {
            // Tapping the folder already shown just closes the sheet. Otherwise the grid is
            // refilled first, and the dismissal is posted so it runs after this click handler
            // returns.
            if (currentFolderEntity.equals(folderEntity)) {
                sheetDialog.dismiss();
            } else {
                refreshData(folderEntity);
                rv_photoList.post(new Runnable() {
                    @Override
                    public void run() {
                        sheetDialog.dismiss();
                    }
                });
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // requestCode is ignored; only the preview's PHOTO and SEND codes are handled. getExtras
        // may return null, so it is checked again before use.
        Bundle result = data == null ? new Bundle() : data.getExtras();
        switch (resultCode) {
            case GalleryPreviewIMActivity.PHOTO:
                if (data != null) {
                    updateSelectImg(result == null ? new Bundle() : result);
                }
                break;
            case GalleryPreviewIMActivity.SEND:
                if (data != null) {
                    updateSelectImg(result == null ? new Bundle() : result);
                    sendImage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 更新选中照片
     */
    private void updateSelectImg(@NonNull Bundle result) {
        // Only removals are applied: items the preview marks unselected leave mSelectedImages and
        // have their cells refreshed, and nothing new is added.
        List<ImageItem> previewImages = (ArrayList<ImageItem>) result.getSerializable("data");
        int cnt = previewImages != null ? previewImages.size() : 0;
        for (int i = 0; i < cnt; i++) {
            ImageItem item = previewImages.get(i);
            if (!item.isSelected()) {
                mSelectedImages.remove(item);
                mGalleryImageAdapter.updateAndNotifyItem(item);
            }
        }
        updateSelectedCount();
    }

    /**
     * Updates the count badge and the send and preview buttons in the same way as the end of
     * imageCallback.
     */
    private void updateSelectedCount() {
        if (CollectionUtil.isEmpty(mSelectedImages)) {
            setSendEnabled(false);
        } else {
            setSendEnabled(true);
            tv_count.setText("" + mSelectedImages.size());
        }
    }
}
