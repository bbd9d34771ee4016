package com.torneza.newlink.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;

import com.torneza.newlink.ui.itf.IntentListener;

import java.io.File;

/**
 * The IntentListener of the older screens' activity: libcore's, but for the calls these screens
 * make in their own form (crop to a scale, a view by data, the result intent of a class, going
 * home by finishing, dialing and texting the number as given).
 */
public class ActivityIntentFactory extends com.torneza.newlink.libcore.config.ActivityIntentFactory
        implements IntentListener {

    /** Request code of the crop started by goToCropImage. */
    public static final int REQUEST_CROP = 3;

    private final FragmentActivity mActivity;

    public ActivityIntentFactory(FragmentActivity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    public void goToCropImage(String filePath, Uri data, int scaleSize) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", scaleSize);
        intent.putExtra("outputY", scaleSize);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        start(intent, REQUEST_CROP);
    }

    @Override
    public void goToView(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), -1);
    }

    @Override
    public void goToView(String path, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        intent.setData(Uri.parse(path));
        start(intent, -1);
    }

    /**
     * Hands the bundle back as the result with the given result code and closes the screen.
     */
    @Override
    public void backForResult(Class<?> clazz, Bundle bundle, int action) {
        Intent intent = clazz == null ? new Intent() : new Intent(mActivity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mActivity.setResult(action, intent);
        mActivity.finish();
    }

    @Override
    public void homeAction() {
        mActivity.finish();
    }

    @Override
    public void goToCall(String telePhoneNum) {
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telePhoneNum)), -1);
    }

    @Override
    public void goToSms(String phone, String smsContent) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", smsContent);
        start(intent, -1);
    }

    private void start(Intent intent, int requestCode) {
        try {
            if (requestCode < 0) {
                mActivity.startActivity(intent);
            } else {
                mActivity.startActivityForResult(intent, requestCode);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
