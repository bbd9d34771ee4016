/*
 * Declares the fragment and navigation calls that a base activity offers its screens. Each
 * fragment change comes in two forms. One works on a transaction the caller passes in, such as one
 * from getFragmentTransaction, so several changes can go in together; the other takes no
 * transaction. The remaining calls start other screens, hand results back, or reach the dial, SMS,
 * web, install and photo actions.
 */
package com.torneza.newlink.libcore.callback;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.io.File;

/**
 * The fragment and navigation calls that a base activity offers its screens.
 */
public interface IntentListener {

    FragmentTransaction getFragmentTransaction();

    void addFragment(FragmentTransaction transaction, int contentID, Fragment fragment, boolean addToBackStack);

    void removeFragment(FragmentTransaction transaction, Fragment fragment);

    void replaceFragment(FragmentTransaction transaction, int contentID, Fragment newFragment, boolean addToBackStack);

    void showFragment(FragmentTransaction transaction, Fragment fragment);

    void hideFragment(FragmentTransaction transaction, Fragment fragment);

    void attachFragment(FragmentTransaction transaction, Fragment fragment);

    void detachFragment(FragmentTransaction transaction, Fragment fragment);

    void addFragment(int contentID, Fragment fragment, boolean addToBackStack);

    void removeFragment(Fragment fragment);

    void showFragment(Fragment fragment);

    void hideFragment(Fragment fragment);

    void attachFragment(Fragment fragment);

    void detachFragment(Fragment fragment);

    void replaceFragment(int contentID, Fragment newFragment, boolean addToBackStack);

    void goToCropImage(String srcImagePath, Uri requestUri, int requestCode);

    void goToView(String url);

    void goToView(String url, Class<?> clazz);

    void goToOthers(Class<?> cls);

    void goToOthersF(Class<?> cls);

    void goToOthers(Class<?> cls, Bundle data);

    void goToOthersF(Class<?> cls, Bundle data);

    void goToOthersForResult(Class<?> cls, Bundle data, int requestCode);

    /**
     * The counterpart of goToOthersForResult, taking the data and the result code that the
     * finishing screen returns.
     */
    void backForResult(Class<?> cls, Bundle data, int resultCode);

    void upToHome(Class<?> cls, Bundle data);

    void upToHome(Class<?> cls);

    void homeAction();

    void goToWeb(String url);

    void goToCall(String phoneNum);

    void goToSms(String smsbody);

    void goToSms(String phoneNum, String smsbody);

    void installApp(File file);

    void goToGradingApp();

    void goToPhoto(File photoFile);

    void goToGallery();
}
