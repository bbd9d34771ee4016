package com.torneza.newlink.libcore.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.com.homelink.newlink.libbase.common.gallery.GalleryActivity;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.BaseDialog;
import com.torneza.newlink.libcore.model.response.ImageItem;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.torneza.newlink.libcore.util.PathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks where a picture comes from: the camera (request TAKE_PHOTOS, into a new file of the camera
 * folder) or the gallery (request SELECT_PICS, up to the given count). The screen hands its result
 * to onActivityResult, which gives the pictures; the tag set here is kept for the screen to read.
 */
public class TakePhotoDialog extends BaseDialog implements View.OnClickListener {

    private static String sTag;
    private static String sPhotoPath;

    private final Activity mActivity;
    private final int mMaxCount;

    public TakePhotoDialog(Activity activity, int maxCount) {
        super(activity);
        mActivity = activity;
        mMaxCount = maxCount;
        setIsWidthWrap(false);
        setGravity(Gravity.BOTTOM);
    }

    public void setTag(String tag) {
        sTag = tag;
    }

    public static String getTag() {
        return sTag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_take_photo);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_select_pic).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            File photo = new File(PathUtils.getPhoneExternalCamaraPhotosPath(), System.currentTimeMillis() + ".jpg");
            sPhotoPath = photo.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            mActivity.startActivityForResult(intent, ConstantUtil.TAKE_PHOTOS);
        } else if (id == R.id.tv_select_pic) {
            Intent intent = new Intent(mActivity, GalleryActivity.class);
            intent.putExtra("data", mMaxCount);
            intent.putExtra("tag", sTag);
            mActivity.startActivityForResult(intent, ConstantUtil.SELECT_PICS);
        }
        dismiss();
    }

    /**
     * The pictures that the camera or the gallery gave back, or an empty list when the user
     * cancelled or the request is not this dialog's.
     */
    @SuppressWarnings("unchecked")
    public static List<ImageItem> onActivityResult(int requestCode, int resultCode, Bundle data) {
        List<ImageItem> result = new ArrayList<>();
        if (resultCode != Activity.RESULT_OK) {
            return result;
        }
        if (requestCode == ConstantUtil.TAKE_PHOTOS) {
            if (sPhotoPath != null && new File(sPhotoPath).exists()) {
                ImageItem item = new ImageItem();
                item.setImagePath(sPhotoPath);
                result.add(item);
            }
        } else if (requestCode == ConstantUtil.SELECT_PICS && data != null) {
            List<ImageItem> picked = (List<ImageItem>) data.getSerializable("data");
            if (picked != null) {
                result.addAll(picked);
            }
        }
        return result;
    }
}
