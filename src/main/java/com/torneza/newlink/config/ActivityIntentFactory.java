package com.torneza.newlink.config;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.torneza.newlink.ui.itf.IntentListener;

import java.io.File;

/**
 * The IntentListener of an activity: fragment transactions on its fragment manager and intents
 * started from it. Data for the next screen travels in the intent's extras; "F" variants finish
 * the current screen.
 */
public class ActivityIntentFactory implements IntentListener {

    /** Request code of the camera capture started by goToPhoto. */
    public static final int REQUEST_PHOTO = 1;
    /** Request code of the picture pick started by goToGallery. */
    public static final int REQUEST_GALLERY = 2;
    /** Request code of the crop started by goToCropImage. */
    public static final int REQUEST_CROP = 3;

    private final FragmentActivity mActivity;

    public ActivityIntentFactory(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public FragmentTransaction getFragmentTransaction() {
        return mActivity.getSupportFragmentManager().beginTransaction();
    }

    @Override
    public void addFragment(FragmentTransaction fragmentTransaction, int contentID, Fragment fragment, boolean addToBackStack) {
        fragmentTransaction.add(contentID, fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void removeFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.remove(fragment).commitAllowingStateLoss();
    }

    @Override
    public void replaceFragment(FragmentTransaction fragmentTransaction, int contentID, Fragment newFrag, boolean addToBackStack) {
        fragmentTransaction.replace(contentID, newFrag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void attachFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.attach(fragment).commitAllowingStateLoss();
    }

    @Override
    public void detachFragment(FragmentTransaction fragmentTransaction, Fragment fragment) {
        fragmentTransaction.detach(fragment).commitAllowingStateLoss();
    }

    @Override
    public void addFragment(int contentID, Fragment fragment, boolean addToBackStack) {
        addFragment(getFragmentTransaction(), contentID, fragment, addToBackStack);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        removeFragment(getFragmentTransaction(), fragment);
    }

    @Override
    public void showFragment(Fragment fragment) {
        showFragment(getFragmentTransaction(), fragment);
    }

    @Override
    public void hideFragment(Fragment fragment) {
        hideFragment(getFragmentTransaction(), fragment);
    }

    @Override
    public void attachFragment(Fragment fragment) {
        attachFragment(getFragmentTransaction(), fragment);
    }

    @Override
    public void detachFragment(Fragment fragment) {
        detachFragment(getFragmentTransaction(), fragment);
    }

    @Override
    public void replaceFragment(int contentID, Fragment newFrag, boolean addToBackStack) {
        replaceFragment(getFragmentTransaction(), contentID, newFrag, addToBackStack);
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

    @Override
    public void goToOthers(Class<?> target) {
        goToOthers(target, null);
    }

    @Override
    public void goToOthersF(Class<?> target) {
        goToOthersF(target, null);
    }

    @Override
    public void goToOthers(Class<?> target, Bundle bundle) {
        start(othersIntent(target, bundle), -1);
    }

    @Override
    public void goToOthersF(Class<?> target, Bundle bundle) {
        goToOthers(target, bundle);
        mActivity.finish();
    }

    @Override
    public void goToOthersForResult(Class<?> target, Bundle bundle, int requestCode) {
        start(othersIntent(target, bundle), requestCode);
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
    public void upToHome(Class<?> target, Bundle bundle) {
        Intent intent = othersIntent(target, bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(intent, -1);
        mActivity.finish();
    }

    @Override
    public void upToHome(Class<?> target) {
        upToHome(target, null);
    }

    @Override
    public void homeAction() {
        mActivity.finish();
    }

    @Override
    public void goToWeb(String url) {
        goToView(url);
    }

    @Override
    public void goToCall(String telePhoneNum) {
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telePhoneNum)), -1);
    }

    @Override
    public void goToSms(String smsContent) {
        goToSms("", smsContent);
    }

    @Override
    public void goToSms(String phone, String smsContent) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", smsContent);
        start(intent, -1);
    }

    @Override
    public void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent, -1);
    }

    @Override
    public void goToGradingApp() {
        goToView("market://details?id=" + mActivity.getPackageName());
    }

    @Override
    public void goToPhoto(File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        start(intent, REQUEST_PHOTO);
    }

    @Override
    public void goToGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        start(intent, REQUEST_GALLERY);
    }

    private Intent othersIntent(Class<?> target, Bundle bundle) {
        Intent intent = new Intent(mActivity, target);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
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
