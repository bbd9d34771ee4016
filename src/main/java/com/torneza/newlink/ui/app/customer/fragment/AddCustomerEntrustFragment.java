/*
 * Shows the new-house entrust entry page and, on a tap, runs the add-customer check. The root view
 * is the click target. The check helper is created on the first tap, reused for later taps, and
 * released when the fragment is destroyed.
 */
package com.torneza.newlink.ui.app.customer.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseFragment;
import com.torneza.newlink.ui.app.customer.CheckAddCustomerHelper;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * 新房委托录入
 */
public class AddCustomerEntrustFragment extends BaseFragment {

    /**
     * Null until the first click; created lazily so a page that is never tapped builds no helper.
     */
    private CheckAddCustomerHelper mCheckAddCustomerHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = getPluginLayoutInflater().inflate(R.layout.fragment_newhouse_addcustomer_entrust, container, false);
        // The whole page acts as one button.
        contentView.setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // The check runs only when the analytics hook does not return 1.
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            if (mCheckAddCustomerHelper == null) {
                // The helper is bound to the current activity and shares the fragment's progress
                // bar.
                mCheckAddCustomerHelper = CheckAddCustomerHelper.newInstance(getActivity());
                mCheckAddCustomerHelper.setProgressBar(mProgressBar);
            }
            mCheckAddCustomerHelper.check();
        }

    }

    @Override
    public void onDestroy() {
        // Only a helper that a click created needs to be released.
        if (mCheckAddCustomerHelper != null) {
            mCheckAddCustomerHelper.onDestroy();
        }
        super.onDestroy();

    }
}
