/*
 * Lets fragments consume a back press. handleBackPress walks a FragmentManager's fragments from
 * last to first. It returns true at the first fragment that is really visible, implements
 * OnBackCallback and returns true from onBackPressed. It returns false when none does or when the
 * list is null.
 */
package com.torneza.newlink.libcore.config;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class FragmentBackHelper {

    public static boolean handleBackPress(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            return false;
        }
        // Goes from last to first, so the most recently added fragment gets the first chance. For
        // example, with [A, B] both visible, B is asked first, and A only if B returns false.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (isFragmentBackHandled(child)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isFragmentBackHandled(Fragment fragment) {
        // The checks short-circuit, so onBackPressed is called only on non-null, visible fragments
        // that implement the callback. Hidden fragments never see the press.
        return fragment != null
                && isRealVisible(fragment)
                && fragment instanceof OnBackCallback
                && ((OnBackCallback) fragment).onBackPressed();
    }


    /**
     * 获取Fragment是否可见
     */
    public static boolean isRealVisible(Fragment fragment) {
        // A nested fragment also needs its direct parent visible. Only that one level is checked,
        // so a grandparent's visibility is not tested.
        if (fragment.getParentFragment() == null) {
            return fragment.isResumed() && fragment.isVisible();
        } else {
            return fragment.isResumed() && fragment.isVisible()
                    && fragment.getParentFragment().isVisible();
        }
    }

    public interface OnBackCallback {
        boolean onBackPressed();
    }
}
