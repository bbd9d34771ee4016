/*
 * Wraps one FragmentManager so callers can add, replace, remove, show and hide fragments with one
 * call each. The add and replace overloads all funnel into their five-argument form: the shorter
 * forms open a new transaction, and when no tag is given they use the fragment's own tag or else
 * its simple class name. checkFragmentExist(Class) and getRestoreFragment(Class) look up that same
 * default tag, so a fragment added without an explicit tag can be found again by its class. Every
 * operation commits at once with commitAllowingStateLoss.
 */
package com.torneza.newlink.libcore.config;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelp {
    private FragmentManager mFragmentManager;

    private FragmentHelp(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }

    public static FragmentHelp newInstance(FragmentManager fragmentManager) {
        return new FragmentHelp(fragmentManager);
    }

    public FragmentTransaction beginTransaction() {
        return mFragmentManager.beginTransaction();
    }

    /**
     * 检查目标fragment是否存在
     */
    public boolean checkFragmentExist(@NonNull String tag) {
        // Commits run asynchronously, so a fragment added just before this call may not be found
        // yet.
        return mFragmentManager.findFragmentByTag(tag) != null;
    }

    @SuppressWarnings("rawtypes")
    public boolean checkFragmentExist(@NonNull Class cls) {
        // Matches the default tag chosen by the add and replace overloads; e.g. a HomeFragment
        // added without a tag is stored as "HomeFragment".
        return this.checkFragmentExist(cls.getSimpleName());
    }

    /**
     * 退后栈
     */
    public static void popBackStack(FragmentManager fragmentManager) {
        // Static so it can act on any manager, not only the wrapped one; the pop is queued rather
        // than run immediately.
        fragmentManager.popBackStack();
    }

    public Fragment getRestoreFragment(@NonNull String tag) {
        return mFragmentManager.findFragmentByTag(tag);
    }

    public <T extends Fragment> T getRestoreFragment(@NonNull Class<T> cls) {
        return (T) mFragmentManager.findFragmentByTag(cls.getSimpleName());
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment) {
        this.addFragment(containerViewId, fragment, false);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack) {
        // Opens a fresh transaction here, so this overload commits on its own; use the transaction
        // overload to batch other operations into the same commit.
        this.addFragment(containerViewId, fragment, addToBackStack, beginTransaction());
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack, FragmentTransaction fragmentTransaction) {
        // A blank or whitespace-only tag is treated like no tag.
        String tag = fragment.getTag();
        if (tag == null || tag.trim().isEmpty()) {
            tag = fragment.getClass().getSimpleName();
        }
        this.addFragment(containerViewId, fragment, addToBackStack, fragmentTransaction, tag);
    }

    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack, @NonNull String tag) {
        this.addFragment(containerViewId, fragment, addToBackStack, beginTransaction(), tag);
    }

    /**
     * Commits the given transaction itself, so a caller that passes in its own transaction must
     * not commit it again.
     */
    public void addFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack, FragmentTransaction fragmentTransaction, @NonNull String tag) {
        fragmentTransaction.add(containerViewId, fragment, tag);
        if (addToBackStack) {
            // Pushes an unnamed back-stack entry, so a back press or popBackStack undoes this add.
            fragmentTransaction.addToBackStack(null);
        }
        // Allows committing after the host's state was saved, at the cost that the change can be
        // lost if the activity is later recreated from that state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment) {
        this.replaceFragment(containerViewId, fragment, false);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack) {
        this.replaceFragment(containerViewId, fragment, addToBackStack, beginTransaction());
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack, FragmentTransaction fragmentTransaction) {
        String tag = fragment.getTag();
        if (tag == null || tag.trim().isEmpty()) {
            tag = fragment.getClass().getSimpleName();
        }
        this.replaceFragment(containerViewId, fragment, addToBackStack, fragmentTransaction, tag);
    }

    /**
     * Takes the tag before the back-stack flag, the reverse order of the matching add overload.
     */
    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, @NonNull String tag, boolean addToBackStack) {
        this.replaceFragment(containerViewId, fragment, addToBackStack, beginTransaction(), tag);
    }

    public void replaceFragment(@IdRes int containerViewId, Fragment fragment, boolean addToBackStack, FragmentTransaction fragmentTransaction, @NonNull String tag) {
        fragmentTransaction.replace(containerViewId, fragment, tag);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }



    /**
     * Each of these three methods commits its own transaction, so hiding one fragment and showing
     * another takes two commits.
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
