/*
 * Carries out fragment changes and screen launches for the one activity passed in. Each fragment
 * call either takes the caller's transaction or opens a new one through getFragmentTransaction. It
 * applies one change and commits it with commitAllowingStateLoss, so a transaction is used up
 * after a single call. The navigation calls build an intent, with an optional Bundle of extras,
 * and pass it to start or startForResult. Those two catch ActivityNotFoundException, so a missing
 * target leaves the current screen as it was. The calls that also finish close this activity right
 * after starting the next one.
 */
package com.torneza.newlink.libcore.config;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.torneza.newlink.libcore.callback.IntentListener;
import com.torneza.newlink.libcore.util.ConstantUtil;

import java.io.File;

/**
 * The base activities' fragment and navigation calls, run on the activity given.
 * goToOthersF starts the screen and finishes this one; upToHome goes back to a screen already in
 * the task, clearing those above it.
 */
public class ActivityIntentFactory implements IntentListener {

    /**
     * Every launch, result and finish goes through this activity. getFragmentTransaction casts it
     * to FragmentActivity, so the fragment calls need a FragmentActivity here or they throw
     * ClassCastException.
     */
    private final Activity mActivity;

    public ActivityIntentFactory(Activity activity) {
        mActivity = activity;
    }

    @Override
    public FragmentTransaction getFragmentTransaction() {
        // Opens a new transaction on each call; the overloads without a transaction argument rely
        // on this, so each of their changes is committed on its own.
        return ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction();
    }

    @Override
    public void addFragment(FragmentTransaction transaction, int contentID, Fragment fragment, boolean addToBackStack) {
        // The caller's transaction is committed at the end of this call, so it cannot be reused or
        // extended afterwards.
        transaction.add(contentID, fragment);
        if (addToBackStack) {
            // The back-stack entry gets a null name, so pressing back pops it and reverses this
            // add.
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // but the change can then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void removeFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.remove(fragment).commitAllowingStateLoss();
    }

    @Override
    public void replaceFragment(FragmentTransaction transaction, int contentID, Fragment newFragment, boolean addToBackStack) {
        transaction.replace(contentID, newFragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.show(fragment).commitAllowingStateLoss();
    }

    @Override
    public void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.hide(fragment).commitAllowingStateLoss();
    }

    @Override
    public void attachFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.attach(fragment).commitAllowingStateLoss();
    }

    @Override
    public void detachFragment(FragmentTransaction transaction, Fragment fragment) {
        transaction.detach(fragment).commitAllowingStateLoss();
    }

    /**
     * The convenience overloads below each open a fresh transaction and pass it to the matching
     * overload above.
     */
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
    public void replaceFragment(int contentID, Fragment newFragment, boolean addToBackStack) {
        replaceFragment(getFragmentTransaction(), contentID, newFragment, addToBackStack);
    }

    @Override
    public void goToCropImage(String srcImagePath, Uri requestUri, int requestCode) {
        // The implicit crop action is answered only if an installed app handles it; otherwise
        // startForResult swallows the error. aspectX and aspectY of 1 ask for a square crop, and
        // the cropped image goes to requestUri. The result returns to the activity with
        // requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(Uri.fromFile(new File(srcImagePath)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, requestUri);
        startForResult(intent, requestCode);
    }

    @Override
    public void goToView(String url) {
        // A null or empty url does nothing.
        if (!TextUtils.isEmpty(url)) {
            start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * Opens the url in the plug-in's own screen clazz, which reads it from the "url" extra.
     */
    @Override
    public void goToView(String url, Class<?> clazz) {
        Bundle data = new Bundle();
        data.putString("url", url);
        goToOthers(clazz, data);
    }

    @Override
    public void goToOthers(Class<?> cls) {
        goToOthers(cls, null);
    }

    @Override
    public void goToOthersF(Class<?> cls) {
        goToOthersF(cls, null);
    }

    @Override
    public void goToOthers(Class<?> cls, Bundle data) {
        start(intent(cls, data));
    }

    @Override
    public void goToOthersF(Class<?> cls, Bundle data) {
        // The next screen is started before this one finishes, so it opens on top of the task
        // rather than the app dropping back to an earlier screen.
        goToOthers(cls, data);
        mActivity.finish();
    }

    @Override
    public void goToOthersForResult(Class<?> cls, Bundle data, int requestCode) {
        startForResult(intent(cls, data), requestCode);
    }

    /**
     * Hands data back to the caller with resultCode and closes this screen; cls is not used.
     */
    @Override
    public void backForResult(Class<?> cls, Bundle data, int resultCode) {
        // Only the extras of data travel back; when data is null the caller gets an intent with no
        // extras.
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtras(data);
        }
        mActivity.setResult(resultCode, intent);
        mActivity.finish();
    }

    @Override
    public void upToHome(Class<?> cls, Bundle data) {
        Intent intent = intent(cls, data);
        // When an instance of cls is already in the task, CLEAR_TOP closes the screens above it.
        // SINGLE_TOP then hands it the intent instead of creating a new instance, and finally this
        // screen finishes.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(intent);
        mActivity.finish();
    }

    @Override
    public void upToHome(Class<?> cls) {
        upToHome(cls, null);
    }

    /**
     * Shows the device's home screen.
     */
    @Override
    public void homeAction() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // NEW_TASK launches the home screen in its own task, apart from this app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
    }

    @Override
    public void goToWeb(String url) {
        goToView(url);
    }

    @Override
    public void goToCall(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            // The number is trimmed, so " 123 " becomes "tel:123". ACTION_DIAL opens the dialer
            // with the number filled in but places no call.
            start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum.trim())));
        }
    }

    @Override
    public void goToSms(String smsbody) {
        // An empty number gives the uri "smsto:" carrying only the body, so the user picks the
        // recipient in the SMS app.
        goToSms("", smsbody);
    }

    @Override
    public void goToSms(String phoneNum, String smsbody) {
        // A null number is treated as empty rather than appended as the text "null".
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phoneNum == null ? "" : phoneNum.trim())));
        intent.putExtra("sms_body", smsbody);
        start(intent);
    }

    @Override
    public void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The package-archive MIME type routes the file uri to the package installer. NEW_TASK
        // starts the installer in its own task.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(intent);
    }

    /**
     * Opens this app's page in the app store, where the user can rate it.
     */
    @Override
    public void goToGradingApp() {
        // If no app handles the market: scheme, start catches the error and nothing visible
        // happens.
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mActivity.getPackageName())));
    }

    /**
     * Takes a picture with the camera into photoFile.
     */
    @Override
    public void goToPhoto(File photoFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        // The camera writes the picture to photoFile, and the activity receives the outcome under
        // request code TAKE_PHOTOS.
        startForResult(intent, ConstantUtil.TAKE_PHOTOS);
    }

    /**
     * Picks a picture from the system gallery.
     */
    @Override
    public void goToGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startForResult(intent, ConstantUtil.SELECT_PICS);
    }

    private Intent intent(Class<?> cls, Bundle data) {
        // Builds an explicit intent for cls; a null data adds no extras.
        Intent intent = new Intent(mActivity, cls);
        if (data != null) {
            intent.putExtras(data);
        }
        return intent;
    }

    /**
     * Only ActivityNotFoundException is caught and printed; the caller gets no signal that nothing
     * was opened.
     */
    private void start(Intent intent) {
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as start; when nothing handles the intent, no result arrives for requestCode.
     */
    private void startForResult(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
