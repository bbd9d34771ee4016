/*
 * Shows a swipeable full-screen preview of image items passed in a bundle, lets the user toggle
 * whether the current image is selected, and returns the item list with a result code of PHOTO or
 * SEND. initIntentData reads the bundle, copies every passed item into the selected list and
 * builds file URI paths. onCreate hands those paths to the ImageBrowser pager and fills the
 * position counter. onPageSelected keeps pageIndex in step with the pager, and onClick uses it to
 * find the item to toggle. In single mode the counter, select button and count badge are hidden
 * and the send button is labelled save.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.ui.adapter.GalleryAdapter;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.libcore.view.ImageBrowser;
import com.torneza.newlink.view.photoview.PhotoViewAttacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片类型预览界面
 */
public class GalleryPreviewIMActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        PhotoViewAttacher.OnPhotoTapListener {

    /**
     * Result codes passed to back(): PHOTO when leaving by the back button or a photo tap, SEND
     * when leaving by the send button or its container.
     */
    public static final int PHOTO = 0;
    public static final int SEND = 1;

    private TextView tv_index;
    private TextView tv_number;
    private ImageView btn_select;
    private LinearLayout ll_send;
    private TextView btn_send;
    private ImageBrowser imageBrowser;
    private ImageView btn_back;
    /**
     * True in single mode; initAvatorView then hides the selection controls, and onClick skips the
     * count badge update.
     */
    private boolean isSingle;
    /**
     * Zero-based index of the visible page; read from the bundle (default 0), updated by
     * onPageSelected, and used by the select button to pick the item from imageList.
     */
    private int pageIndex;
    private TextView tv_send_count;

    /**
     * Kept in the same order as imageList, so a pager position indexes both lists.
     */
    private List<String> imagePaths;
    private ArrayList<ImageItem> imageList;
    private ArrayList<ImageItem> selectedImageList;

    /**
     * Starts the preview for result with request code 2. The list is cast to Serializable, so the
     * caller must pass a serializable List such as ArrayList, or the cast throws
     * ClassCastException. No "pageIndex" is put, so the preview opens on the first page.
     */
    public static void navigateToGallery(BaseActivity startingActivity, List<ImageItem> imageItems, boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) imageItems);
        bundle.putBoolean("type", isSingle);
        startingActivity.goToOthersForResult(GalleryPreviewIMActivity.class, bundle, 2);
    }

    /**
     * 解析数据
     */
    @Override
    protected void initIntentData(Bundle bundle) {
        pageIndex = bundle.getInt("pageIndex", 0);
        // Stays null when "data" is absent; both lists are then left empty.
        imageList = (ArrayList<ImageItem>) bundle.getSerializable("data");
        isSingle = bundle.getBoolean("type");

        // 初始化数据
        imagePaths = new ArrayList<>();
        // Selection starts as a copy of every passed item, so opening with 3 items shows a badge
        // of 3.
        selectedImageList = new ArrayList<>();
        if (imageList != null && !imageList.isEmpty()) {
            // 已选过的图片
            selectedImageList.addAll(imageList);
            // 所有相册图片路径集合
            for (ImageItem imageItem : imageList) {
                // Each path gets the file URI scheme prefix before it reaches GalleryAdapter.
                imagePaths.add("file:///" + imageItem.getImagePath());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_im_preview);
        findViews();
        imageBrowser.setPointsVisible(false);

        if (imagePaths != null) {
            // 所有相册图片的适配器
            imageBrowser.setOnPageChangeListener(this);
            // The second argument tells the browser the page count.
            imageBrowser.setPagerAdapter(new GalleryAdapter(imagePaths, this), imagePaths.size());
            imageBrowser.setPagerIndex(pageIndex);
            // The counter shows a one-based position over the total; for example, pageIndex 0 of 5
            // images reads "1" and "/5".
            tv_number.setText("/" + imagePaths.size());
            tv_index.setText(Integer.toString(pageIndex + 1));

            tv_send_count.setVisibility(View.VISIBLE);
            tv_send_count.setText("" + selectedImageList.size());
            btn_send.setEnabled(true);

        }
        // Runs after the block above, so in single mode it overrides the badge visibility set
        // there.
        initAvatorView();
    }

    private void findViews() {
        tv_index = (TextView) findViewByIdExt(R.id.tv_index);
        tv_number = (TextView) findViewByIdExt(R.id.tv_number);
        ll_send = (LinearLayout) findViewByIdExt(R.id.ll_send);
        btn_send = (TextView) findViewByIdExt(R.id.btn_send);
        btn_back = (ImageView) findViewByIdExt(R.id.btn_back);
        btn_select = (ImageView) findViewByIdExt(R.id.btn_select);
        tv_send_count = (TextView) findViewByIdExt(R.id.tv_send_count);
        imageBrowser = (ImageBrowser) findViewById(R.id.imageBrowser);

        // init listener
        btn_back.setOnClickListener(this);
        btn_select.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        ll_send.setOnClickListener(this);
    }

    /**
     * 初始化选择界面
     */
    private void initAvatorView() {
        if (isSingle) {
            tv_send_count.setVisibility(View.GONE);
            btn_select.setVisibility(View.GONE);
            tv_index.setVisibility(View.GONE);
            tv_number.setVisibility(View.GONE);
            btn_send.setText(UIUtils.getString(R.string.save));
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    // 选择状态改变
    @Override
    public void onPageSelected(int pageIndex) {
        // Keeps the field in step so the select button acts on the image now shown.
        this.pageIndex = pageIndex;
        tv_index.setText(Integer.toString(pageIndex + 1));
        ImageItem imageItem = imageList.get(pageIndex);
        // The icon follows the item's own selected flag, not whether the item is in
        // selectedImageList.
        if (imageItem.isSelected()) {
            btn_select.setImageResource(R.drawable.icon_chat_album_selected);
        } else {
            btn_select.setImageResource(R.drawable.icon_chat_album_unselected);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                back(PHOTO);
                break;

            case R.id.btn_select:
                // The item's flag and its membership in selectedImageList are changed together, so
                // the two stay consistent.
                ImageItem imageItem = imageList.get(pageIndex);
                if (imageItem.isSelected()) {
                    imageItem.setSelected(false);
                    // ArrayList.remove(Object) removes the first element equal to the item.
                    selectedImageList.remove(imageItem);
                    btn_select.setImageResource(R.drawable.icon_chat_album_unselected);
                } else {
                    imageItem.setSelected(true);
                    selectedImageList.add(imageItem);
                    btn_select.setImageResource(R.drawable.icon_chat_album_selected);
                }

                // With nothing selected, the badge is hidden and send is disabled. Otherwise the
                // badge is refreshed only in multi mode, because single mode keeps it hidden.
                if (selectedImageList.isEmpty()) {
                    tv_send_count.setVisibility(View.GONE);
                    btn_send.setEnabled(false);
                } else {

                    if (!isSingle) {
                        tv_send_count.setVisibility(View.VISIBLE);
                        tv_send_count.setText("" + selectedImageList.size());
                    }
                    btn_send.setEnabled(true);
                }

                break;

            // The container and the button both finish with SEND.
            case R.id.ll_send:
            case R.id.btn_send:
                back(SEND);
                break;
        }
    }

    @Override
    public void onPhotoTap(View v, float arg1, float arg2) {
        // Tapping the photo itself closes the preview the same way as the back button.
        back(PHOTO);
    }

    /**
     * Returns the whole imageList, with each item's current selected flag, rather than
     * selectedImageList. The type argument becomes the result code.
     */
    private void back(int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", imageList);
        backForResult(GalleryPreviewIMActivity.class, bundle, type);
    }
}
