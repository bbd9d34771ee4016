/*
 * Hosts the customer feed screen. It adds a NewHouseCustomerFeedFragment to the container only
 * when one is not already present, and it wires the account button to open the "FANG_KEYUAN"
 * official account profile.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.libcore.base.BaseActivity;
import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.ui.app.pushfeed.NewHouseCustomerFeedFragment;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

@Route("lianjiaatom://newhouse/customer/dynamic")
public class CustomFeedActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customfeed);

        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
        // When the activity is recreated, the fragment manager restores the earlier fragment, and
        // this check stops a second copy from being stacked over it.
        if(!fragmentHelp.checkFragmentExist(NewHouseCustomerFeedFragment.class)){
            fragmentHelp.addFragment(R.id.container,
                    new NewHouseCustomerFeedFragment(),
                    false);
        }

        findViewById(R.id.btn_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside the anonymous listener, `this` is the listener rather than the activity,
                // and a result of 1 ends the click early.
                if (1 == AnalyticsEventsBridge.onViewClick(view, this)) {
                    return;
                }
                BusUtil.goToOfficialAccountProfile(mContext, "FANG_KEYUAN");
            }
        });
    }
}
