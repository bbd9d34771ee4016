package com.torneza.newlink.libcore.base;

import android.app.Activity;

import com.cydetec.httpservice.adapter.callAdapter.HttpCall;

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

    protected void cancelCall(HttpCall... calls) {
        // Null entries are skipped, as in BaseOldActivity.
        for (HttpCall httpCall : calls) {
            if (null != httpCall) {
                httpCall.cancel();
            }
        }
    }
}
