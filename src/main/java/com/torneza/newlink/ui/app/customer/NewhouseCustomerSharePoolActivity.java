/*
 * Hosts the shared customer pool screen. It sets the layout and the title "共享池" (shared pool),
 * makes the back button finish the activity, and places one CustomerSharePoolListFragment in the
 * container.
 */
package com.torneza.newlink.ui.app.customer;

import android.os.Bundle;
import android.view.View;

import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.FragmentHelp;
import com.torneza.newlink.ui.app.customer.fragment.CustomerSharePoolListFragment;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class NewhouseCustomerSharePoolActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newhouse_customer_sharepool);
        setTitle("共享池");
        findViewById(R.id.btn_back).setOnClickListener(this);
        addFragment();
    }

    private void addFragment() {
        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
        // The check stops a second list from being added when the fragment manager already holds
        // one, for example after the activity is recreated.
        if (!fragmentHelp.checkFragmentExist(CustomerSharePoolListFragment.class)) {
            CustomerSharePoolListFragment fragment = new CustomerSharePoolListFragment();
            fragmentHelp.addFragment(R.id.container, fragment, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Back is handled only when the analytics bridge does not return 1, and the single case
        // needs no break.
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            switch (v.getId()) {
                case R.id.btn_back:
                    finish();
            }
        }
    }
}
