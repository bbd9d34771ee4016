/*
 * Shows a swipeable full-screen preview of a list of images and lets the user tick or untick each
 * one before handing the list back to the caller. One of three static starters packs the list and
 * flags into a bundle. initIntentData turns that bundle into the shared fields, marking every item
 * selected and building a display path list that runs parallel to imageList. onCreate wires the
 * pager with those paths, and page changes keep pageIndex in step so the select button and the
 * counter act on the item shown. The back button, a photo tap and the send controls all end in
 * back, which returns the whole list with its selected flags under the "data" extra.
 */
package com.torneza.newlink.libcore.ui.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.adapter.GalleryAdapter;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.libcore.view.photoview.PhotoViewAttacher;
import com.cydetec.common.ui.utils.UIUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册  图片预览
 */
public class GalleryPreviewIMActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener, View.OnClickListener {

    private ImageBrowser imageBrowser;

    private TextView tvIndex, tvNumber, tvSendCount, btnSend;

    private ImageView btn_select;

    /**
     * Display URIs in the same order as imageList, so one pager position indexes both lists.
     */
    private List<String> imagePaths;

    private List<ImageItem> imageList;

    /**
     * Items currently ticked; used only for the count badge and to enable the send button, since
     * back returns imageList itself.
     */
    private List<ImageItem> selectedImageList;

    private boolean isSingle;

    private boolean isOnlyPreview;

    private int pageIndex;

    /**
     * Value of the IMAGE_TYPE extra; only LOCAL_TYPE turns on looping, and startOnlyPreview sets
     * none, which leaves this null.
     */
    private String type;

    /**
     * Result code for leaving by the back button or a photo tap; SEND marks leaving by the send
     * controls.
     */
    public static final int PHOTO = 100;

    public static final int SEND = 101;

    private static final String IMAGE_TYPE = "IMAGE_TYPE";

    private static final String SERVER_TYPE = "SERVER_TYPE";

    private static final String LOCAL_TYPE = "LOCAL_TYPE";

    public static String ONLY_PREVIEW = "isOnlyPreview";

    public GalleryPreviewIMActivity() {
    }

    /**
     * Opens a view-only preview: the send bar and select button are hidden, and startActivity is
     * used, so no result reaches the caller.
     */
    public static void startOnlyPreview(Activity activity, ArrayList<ImageItem> images) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", images);
        bundle.putBoolean(ONLY_PREVIEW, true);
        bundle.putBoolean("type", false);
        Intent intent = new Intent(activity, GalleryPreviewIMActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    public static void startFromLocalImages(Activity activity, List<ImageItem> images, boolean isSingle) {
        Bundle bundle = new Bundle();
        // The bundle needs a Serializable, so a list that isn't one is copied into an ArrayList.
        if (images instanceof Serializable) {
            bundle.putSerializable("data", (Serializable) images);
        } else {
            bundle.putSerializable("data", new ArrayList<>(images));
        }
        bundle.putBoolean("type", isSingle);
        bundle.putString(IMAGE_TYPE, LOCAL_TYPE);
        Intent intent = new Intent(activity, GalleryPreviewIMActivity.class);
        intent.putExtras(bundle);
        // The caller's onActivityResult sees request code 2, with PHOTO or SEND as the result
        // code.
        activity.startActivityForResult(intent, 2);
    }

    public static void startFromServerImages(Activity activity, List<ImageItem> images) {
        Bundle bundle = new Bundle();
        if (images instanceof Serializable) {
            bundle.putSerializable("data", (Serializable) images);
        } else {
            bundle.putSerializable("data", new ArrayList<>(images));
        }
        // Server images never use single mode, and SERVER_TYPE keeps the pager from looping.
        bundle.putBoolean("type", false);
        bundle.putString(IMAGE_TYPE, SERVER_TYPE);
        Intent intent = new Intent(activity, GalleryPreviewIMActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2);
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
        // Only the type is read from the intent itself; the other values come from the bundle
        // passed in.
        this.type = getIntent().getStringExtra(IMAGE_TYPE);
        // Without a stored index the preview opens on the first image.
        this.pageIndex = savedInstanceState.getInt("pageIndex", 0);
        this.imageList = (List<ImageItem>) savedInstanceState.getSerializable("data");
        this.isSingle = savedInstanceState.getBoolean("type");
        this.isOnlyPreview = savedInstanceState.getBoolean(ONLY_PREVIEW);
        imagePaths = new ArrayList<>(imageList.size());
        this.selectedImageList = new ArrayList<>();
        if (this.imageList != null && !this.imageList.isEmpty()) {
            // Every incoming item starts selected, so the count shown at start equals the list
            // size.
            selectedImageList.addAll(imageList);
            for (ImageItem imageItem : imageList) {
                imageItem.setSelected(true);
                if (!StringUtil.isEmpty(imageItem.getImagePath())) {
                    this.imagePaths.add("file:///" + imageItem.getImagePath());
                } else {
                    this.imagePaths.add(imageItem.getImageUrl());
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_im_preview);
        findViews();
        imageBrowser.setPointsVisible(false);
        if (imagePaths != null) {
            imageBrowser.setOnPageChangeListener(this);
            // Looping is on only for LOCAL_TYPE, and both the browser and the adapter are given
            // the same flag.
            imageBrowser.setLoopAble(LOCAL_TYPE.equals(type));
            final GalleryAdapter mAdapter = new GalleryAdapter(this, imagePaths, this);
            mAdapter.setLoopAble(LOCAL_TYPE.equals(type));
            imageBrowser.setPagerAdapter(mAdapter, imagePaths.size());

            imageBrowser.setPagerIndex(pageIndex);
            tvNumber.setText("/" + String.valueOf(imagePaths.size()));
            // Integer addition runs before string concatenation, so index 0 is shown as "1".
            tvIndex.setText(pageIndex + 1 + "");
            tvSendCount.setVisibility(View.VISIBLE);
            tvSendCount.setText(selectedImageList.size() + "");
            btnSend.setEnabled(true);
        }
        // Runs after the pager setup so that single mode can hide the counters and relabel the
        // send button as save.
        initAvatorView();
    }

    private void findViews() {
        tvIndex = (TextView) findViewByIdExt(R.id.tv_index);
        tvNumber = (TextView) findViewByIdExt(R.id.tv_number);
        LinearLayout llSend = (LinearLayout) findViewByIdExt(R.id.ll_send);
        btnSend = (TextView) findViewByIdExt(R.id.btn_send);
        ImageView btnBack = (ImageView) findViewByIdExt(R.id.btn_back);
        btn_select = (ImageView) findViewByIdExt(R.id.btn_select);
        tvSendCount = (TextView) findViewByIdExt(R.id.tv_send_count);
        imageBrowser = (ImageBrowser) findViewById(R.id.imageBrowser);

        btnBack.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        llSend.setOnClickListener(this);

        // Uses isOnlyPreview, read in initIntentData, to hide the send bar and the select button.
        if (isOnlyPreview) {
            llSend.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
        }
    }

    private void initAvatorView() {
        if (isSingle) {
            tvSendCount.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            tvIndex.setVisibility(View.GONE);
            tvNumber.setVisibility(View.GONE);
            btnSend.setText(UIUtil.getString(Entry.getContext(), R.string.save));
        }
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics hook consumes the click and skips all handling.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_back) {
            back(PHOTO);
        } else if (id == R.id.btn_select) {
            // Toggles the item on the current page, keeping its selected flag, selectedImageList
            // and the button icon in step.
            ImageItem imageItem = imageList.get(pageIndex);
            if (imageItem.isSelected()) {
                imageItem.setSelected(false);
                selectedImageList.remove(imageItem);
                btn_select.setImageResource(R.drawable.icon_chat_album_unselected);
            } else {
                imageItem.setSelected(true);
                selectedImageList.add(imageItem);
                btn_select.setImageResource(R.drawable.icon_chat_album_selected);
            }
            // With nothing ticked the send button is disabled; in single mode the count badge
            // stays hidden even when items are ticked.
            if (selectedImageList.isEmpty()) {
                tvSendCount.setVisibility(View.GONE);
                btnSend.setEnabled(false);
            } else {
                if (!isSingle) {
                    tvSendCount.setVisibility(View.VISIBLE);
                    tvSendCount.setText(selectedImageList.size() + "");
                }
                btnSend.setEnabled(true);
            }
        } else if (id == R.id.ll_send || id == R.id.btn_send) {
            back(SEND);
        }
    }

    private void back(int resultCode) {
        Intent intent = new Intent();
        // The whole list goes back, unticked items included, so the caller must filter on
        // isSelected.
        intent.putExtra("data", imageList instanceof Serializable ? (Serializable) imageList : new ArrayList(imageList));
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int pageIndex) {
        // Stored so that later select clicks act on the page now shown.
        this.pageIndex = pageIndex;
        tvIndex.setText("" + (pageIndex + 1));
        ImageItem imageItem = imageList.get(pageIndex);
        if (imageItem.isSelected()) {
            btn_select.setImageResource(R.drawable.icon_chat_album_selected);
        } else {
            btn_select.setImageResource(R.drawable.icon_chat_album_unselected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    /**
     * A tap on the photo closes the preview just as the back button does.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        back(PHOTO);
    }
}
