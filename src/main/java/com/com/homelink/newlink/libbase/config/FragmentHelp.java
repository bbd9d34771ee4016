/*
 * Wraps one FragmentManager to add, replace, remove, show and hide fragments, each call building
 * and committing its own transaction unless the caller passes one in. The add and replace
 * overloads all funnel into their five-argument forms, which first settle a tag: the fragment's
 * own tag, or else its class simple name. Because of that default, checkFragmentExist(Class) and
 * getRestoreFragment(Class) can find the fragment again by the same simple name. Every commit uses
 * commitAllowingStateLoss, so changes made after state is saved are not rejected, though they may
 * be lost on restore.
 */
package com.com.homelink.newlink.libbase.config;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelp {

    private FragmentManager mFragmentManager;

    /**
     * Private, so instances come only from newInstance, each bound to the manager given there.
     */
    private FragmentHelp(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public static FragmentHelp newInstance(FragmentManager fragmentManager) {
        return new FragmentHelp(fragmentManager);
    }

    public FragmentTransaction beginTransaction() {
        return mFragmentManager.beginTransaction();
    }

    public boolean checkFragmentExist(@NonNull String tag) {
        return mFragmentManager.findFragmentByTag(tag) != null;
    }

    /**
     * Looks up by class simple name, which matches the default tag that add and replace use when a
     * fragment has no tag of its own.
     */
    public boolean checkFragmentExist(@NonNull Class c) {
        return checkFragmentExist(c.getSimpleName());
    }

    /**
     * Static and acts on the manager passed in, not on a wrapped one, so it needs no instance.
     */
    public static void popBackStack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }

    public Fragment getRestoreFragment(@NonNull String tag) {
        return mFragmentManager.findFragmentByTag(tag);
    }

    public <T extends Fragment> T getRestoreFragment(@NonNull Class<T> c) {
        // The cast is unchecked, and the result is null when no fragment carries that simple name
        // as its tag.
        return (T) mFragmentManager.findFragmentByTag(c.getSimpleName());
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment) {
        addFragment(containerViewId, fragment, false);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean isBack) {
        addFragment(containerViewId, fragment, isBack, beginTransaction());
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean isBack, FragmentTransaction fragmentTransaction) {
        // A blank or missing tag falls back to the class name, e.g. an untagged HomeFragment is
        // added under "HomeFragment".
        String tag = fragment.getTag();
        if (tag == null || tag.trim().isEmpty()) {
            tag = fragment.getClass().getSimpleName();
        }
        addFragment(containerViewId, fragment, isBack, fragmentTransaction, tag);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean isBack, @NonNull String tag) {
        addFragment(containerViewId, fragment, isBack, beginTransaction(), tag);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean isBack, FragmentTransaction fragmentTransaction, @NonNull String tag) {
        fragmentTransaction.add(containerViewId, fragment, tag);
        if (isBack) {
            // A null back-stack name means a back press pops this transaction and undoes the add.
            fragmentTransaction.addToBackStack(null);
        }
        // Commits here, so a caller-supplied transaction is used up and must not be committed
        // again.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        replaceFragment(containerViewId, fragment, false);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean isBack) {
        replaceFragment(containerViewId, fragment, isBack, beginTransaction());
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean isBack, FragmentTransaction fragmentTransaction) {
        String tag = fragment.getTag();
        if (tag == null || tag.trim().isEmpty()) {
            tag = fragment.getClass().getSimpleName();
        }
        replaceFragment(containerViewId, fragment, isBack, fragmentTransaction, tag);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, @NonNull String tag, boolean isBack) {
        replaceFragment(containerViewId, fragment, isBack, beginTransaction(), tag);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean isBack, FragmentTransaction fragmentTransaction, @NonNull String tag) {
        // Replace removes the fragments already in that container before adding the new one.
        fragmentTransaction.replace(containerViewId, fragment, tag);
        if (isBack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Each of remove, show and hide commits alone; to combine them into one step, use
     * beginTransaction and commit it yourself.
     */
    public void removeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = beginTransaction();
        fragmentTransaction.show(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void hideFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = beginTransaction();
        fragmentTransaction.hide(fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

}
