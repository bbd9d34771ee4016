/*
 * Shows one customer rule set, taken from the arguments, as a title and a full-height list.
 * Tapping anywhere on the page or on the list closes it by popping the back stack. When the rule
 * info asks for it, a click event carrying the customer id is recorded first.
 */
package com.torneza.newlink.ui.app.customer.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.analytics.dig.DigActionParams;
import com.torneza.newlink.libcore.analytics.dig.DigStatisticsManager;
import com.torneza.newlink.model.bean.TuokeHeadInfo;
import com.torneza.newlink.ui.app.customer.adapter.CustomerRuleAdapter;
import com.cydetec.common.ui.view.fulllist.FullListView;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class CustomerRuleFragment extends Fragment implements View.OnClickListener {
    /**
     * Read once in onCreate from the "info" argument; stays null when no arguments were given.
     */
    private TuokeHeadInfo.RuleInfo mRuleInfo;

    private CustomerRuleAdapter mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The cast assumes the "info" entry holds a RuleInfo.
            mRuleInfo = (TuokeHeadInfo.RuleInfo) bundle.getSerializable("info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_customer_rule, container, false);
        // Both the root and the list forward clicks to onClick, so a tap on the list also closes
        // the page.
        contentView.setOnClickListener(this);
        FullListView lvContent = (FullListView) contentView.findViewById(R.id.lv_content);
        lvContent.setOnClickListener(this);
        // Without rule info, the title and list keep their layout defaults and no adapter is
        // attached.
        if (mRuleInfo != null) {
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            tvTitle.setText(StringUtil.trim(mRuleInfo.title));
            mAdapter = new CustomerRuleAdapter(getContext());
            lvContent.setAdapter(mAdapter);
            // The adapter is attached to the list before its data is set.
            mAdapter.setData(mRuleInfo.list);
        }
        return contentView;
    }

    @Override
    public void onClick(View view) {
        if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
            // The dig event is saved only when the rule info exists and its isCustomerIdDig flag
            // is on. It records the customer id under the "cust/detail" action.
            if (mRuleInfo != null && mRuleInfo.isCustomerIdDig) {
                DigStatisticsManager.saveClickEventWithAction("cust/detail",
                        new DigActionParams.Builder().put("customerid", mRuleInfo.customerId).put("linkxinfangapp_click", "10058").build());
            }
            // Closing is done by popping the fragment back stack, so this page must have been
            // added with addToBackStack.
            getFragmentManager().popBackStack();
        }
    }
}
