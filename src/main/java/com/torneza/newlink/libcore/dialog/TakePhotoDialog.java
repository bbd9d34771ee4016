package com.torneza.newlink.libcore.dialog;

import android.app.Activity;
import android.content.Context;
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
import com.torneza.newlink.libcore.util.PathUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog to take a photo with the camera (result REQUEST_CAMERA) or pick up to maxCount
 * pictures from the gallery (REQUEST_GALLERY); onActivityResult turns either result into the
 * chosen images. The tag set on the dialog tells the caller which item asked.
 */
public class TakePhotoDialog extends BaseDialog implements View.OnClickListener {

    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;

    private static String sPhotoPath;
    private static String sTag;

    private final Activity mActivity;
    private final int mMaxCount;

    public TakePhotoDialog(Context context, int maxCount) {
        super(context, R.style.dialog_bottom);
        mActivity = (Activity) context;
        mMaxCount = maxCount;
        setContentView(R.layout.dialog_take_photo);
        setGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_select_pic).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public void setTag(String tag) {
        sTag = tag;
    }

    public static String getTag() {
        return sTag;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        int id = v.getId();
        if (id == R.id.tv_take_photo) {
            File dir = new File(PathUtils.getPhoneExternalCamaraPhotosPath());
            dir.mkdirs();
            File photo = new File(dir, System.currentTimeMillis() + ".jpg");
            sPhotoPath = photo.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            mActivity.startActivityForResult(intent, REQUEST_CAMERA);
        } else if (id == R.id.tv_select_pic) {
            Intent intent = new Intent(mActivity, GalleryActivity.class);
            intent.putExtra("data", mMaxCount);
            intent.putExtra("tag", sTag);
            mActivity.startActivityForResult(intent, REQUEST_GALLERY);
        }
    }

    /**
     * The images a camera or gallery result brought back; null when cancelled or for another
     * request.
     */
    @SuppressWarnings("unchecked")
    public static List<ImageItem> onActivityResult(int requestCode, int resultCode, Bundle data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (requestCode == REQUEST_CAMERA && sPhotoPath != null) {
            ImageItem item = new ImageItem();
            item.setImagePath(sPhotoPath);
            List<ImageItem> list = new ArrayList<>();
            list.add(item);
            return list;
        }
        if (requestCode == REQUEST_GALLERY && data != null) {
            if (data.getString("tag") != null) {
                sTag = data.getString("tag");
            }
            Serializable images = data.getSerializable("data");
            return images instanceof List ? (List<ImageItem>) images : null;
        }
        return null;
    }
}
