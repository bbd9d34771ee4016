package com.torneza.newlink.ui.itf;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import java.io.File;

/**
 * Fragment transactions and screen changes that every activity offers.
 */
public interface IntentListener {

    FragmentTransaction getFragmentTransaction();

    void addFragment(FragmentTransaction fragmentTransaction, int contentID, Fragment fragment, boolean addToBackStack);

    void removeFragment(FragmentTransaction fragmentTransaction, Fragment fragment);

    void replaceFragment(FragmentTransaction fragmentTransaction, int contentID, Fragment newFrag, boolean addToBackStack);

    void showFragment(FragmentTransaction fragmentTransaction, Fragment fragment);

    void hideFragment(FragmentTransaction fragmentTransaction, Fragment fragment);

    void attachFragment(FragmentTransaction fragmentTransaction, Fragment fragment);

    void detachFragment(FragmentTransaction fragmentTransaction, Fragment fragment);

    void addFragment(int contentID, Fragment fragment, boolean addToBackStack);

    void removeFragment(Fragment fragment);

    void showFragment(Fragment fragment);

    void hideFragment(Fragment fragment);

    void attachFragment(Fragment fragment);

    void detachFragment(Fragment fragment);

    void replaceFragment(int contentID, Fragment newFrag, boolean addToBackStack);

    void goToCropImage(String filePath, Uri data, int scaleSize);

    void goToView(String url);

    void goToView(String path, Class<?> cls);

    void goToOthers(Class<?> target);

    void goToOthersF(Class<?> target);

    void goToOthers(Class<?> target, Bundle bundle);

    void goToOthersF(Class<?> target, Bundle bundle);

    void goToOthersForResult(Class<?> target, Bundle bundle, int requestCode);

    void backForResult(Class<?> clazz, Bundle bundle, int action);

    void upToHome(Class<?> target, Bundle bundle);

    void upToHome(Class<?> target);

    void homeAction();

    void goToWeb(String url);

    void goToCall(String telePhoneNum);

    void goToSms(String smsContent);

    void goToSms(String phone, String smsContent);

    void installApp(File file);

    void goToGradingApp();

    void goToPhoto(File file);

    void goToGallery();
}
