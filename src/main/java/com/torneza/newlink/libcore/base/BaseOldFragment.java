package com.torneza.newlink.libcore.base;

import android.app.Activity;

/**
 * The older fragment base: BaseFragment plus the host activity kept in mActivity.
 */
public class BaseOldFragment extends BaseFragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
}
