/*
 * Shows chat images in a full-screen pager, taking the start position, per-image captions and
 * image beans from the launch bundle. onCreate works from the fields that initIntentData fills. It
 * hands the beans to an ImageBrowser through a ChatGalleryAdapter. On each page change it updates
 * the caption and the album counter. Saving copies the image loader's disk-cache file for the
 * current image into the camera photos folder and asks for a media scan, and tapping a photo
 * closes the screen.
 */
package com.torneza.newlink.ui.app.message;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.model.bean.ChatImageViewBean;
import com.torneza.newlink.ui.adapter.ChatGalleryAdapter;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.FileUtils;
import com.torneza.newlink.utils.PathUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.view.ImageBrowser;
import com.torneza.newlink.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.List;

public class GalleryIMActivity extends BaseActivity implements ViewPager.OnPageChangeListener,PhotoViewAttacher.OnPhotoTapListener{


    private ImageBrowser imageBrowser;
    private TextView tv_title;
    private TextView tv_index;
    private TextView tv_number;
    private TextView btn_save;



    private List<ChatImageViewBean> imagePaths;
    private List<String> imageTitle;
    private ChatGalleryAdapter mChatGalleryAdapter;
    /**
     * Position of the page on screen, starting at the bundle's "pageIndex" (default 0). It indexes
     * both imagePaths and imageTitle, and onPageSelected moves it.
     */
    private int pageIndex;

    @Override
    protected void initIntentData(Bundle data) {
        pageIndex =  data.getInt("pageIndex", 0);
        imageTitle = data.getStringArrayList("info");
        imagePaths = data.getParcelableArrayList("data");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mIsHasContainer = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_im);
        findViews();
        imageBrowser.setPointsVisible(false);

        // Without image data no adapter is created, so the pager stays empty and the save button
        // falls into the failure toast in onClick.
        if (imagePaths != null) {
            imageBrowser.setOnPageChangeListener(this);
            // The start page is set before the adapter is attached, and the counter and caption
            // for that page are shown right away, since no page-change event fires for the first
            // page.
            imageBrowser.setPagerIndex(pageIndex);


            mChatGalleryAdapter = new ChatGalleryAdapter(imagePaths ,this);
            imageBrowser.setPagerAdapter(mChatGalleryAdapter, imagePaths.size());
            showAlbumIndex(tv_number, pageIndex);
            setImageTitle(pageIndex);
        }
    }

    private void showAlbumIndex(TextView tvIndex, int albumIndex) {
        // The counter only appears for items that belong to a set. mAlbumIndex is zero-based, so
        // an item with mAlbumIndex 2 and mCurrentAlbumCount 5 shows 图集3/5. Any other item hides
        // the view.
        if (imagePaths != null && albumIndex >= 0 && imagePaths.get(albumIndex).mIsSet) {
            ChatImageViewBean item = imagePaths.get(albumIndex);
            tv_number.setVisibility(View.VISIBLE);
            tv_number.setText(new StringBuilder().append("图集").append(item.mAlbumIndex + 1).append("/").append(
                    item.mCurrentAlbumCount));
        } else {
            tv_number.setVisibility(View.GONE);
        }
    }

    private void findViews(){
        tv_title = (TextView) this.findViewByIdExt(R.id.tv_title);
        tv_index = (TextView) this.findViewByIdExt(R.id.tv_index);
        tv_number = (TextView) this.findViewByIdExt(R.id.tv_number);
        btn_save = (TextView) this.findViewByIdExt(R.id.btn_save);
        imageBrowser = (ImageBrowser) this.findViewById(R.id.imageBrowser);

        // The save button's clicks go to this activity's onClick override.
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Storing the position here is what makes the save button act on the image now on screen.
        pageIndex = position;
        setImageTitle(position);
        showAlbumIndex(tv_number, pageIndex);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.btn_save:
                if (mChatGalleryAdapter == null) {
                    ToastUtil.toast(R.string.save_img_failed);
                    break;
                }
                // A null cache path means the adapter has no cached copy of this URL, and the save
                // is reported as failed.
                String code = mChatGalleryAdapter.getCacheFilePath(imagePaths.get(pageIndex).mImageUrl);
                if(code == null){
                    ToastUtil.toast(R.string.save_img_failed);
                }else{
                    if(FileUtils.isExists(code)){
                        // The file is named after the current time in milliseconds, so repeated
                        // saves of the same image produce separate files.
                        File destFile = new File(PathUtils.getPhoneExternalCamaraPhotosPath(),
                                System.currentTimeMillis() + ".jpg");

                        // The bytes that are copied come from the image loader's disk cache, keyed
                        // by the same URL. The path above is only used for the existence check.
                        File srcFile = mImageLoader.getDiskCache().get(imagePaths.get(pageIndex).mImageUrl);

                        if(srcFile != null){
                            if(FileUtils.copyFile(srcFile,destFile)){
                                // Scanning the new file lets the device's gallery list it, and the
                                // success toast follows only a successful copy.
                                PathUtils.scanPhotos(destFile.getAbsolutePath(), this);
                                ToastUtil.toast(R.string.save_tips);
                            }
                        }else{
                            ToastUtil.toast(R.string.save_img_failed);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }


    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }



    /**
     * 设置图片描述
     *
     * @param index
     *            当前下标
     */
    private void setImageTitle(int index) {
        // The size check covers a caption list shorter than the image list. In that case the
        // previous title text stays on screen.
        if (imageTitle != null && imageTitle.size() > index) {
            tv_title.setText(Tools.trim(imageTitle.get(index)));
        }
    }
}
