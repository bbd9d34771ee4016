/*
 * Shows search results for a keyword: the keyword from the launch data is echoed in the search
 * box, and the same launch data is handed as arguments to a list fragment that does the actual
 * listing. Tapping the search bar closes this screen.
 */
package com.torneza.newlink.ui.app.house;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.com.homelink.newlink.libbase.config.FragmentHelp;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.base.BaseOldActivity;
import com.torneza.newlink.ui.app.houses.fragment.NewHouseListInfoFragment;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class HouseSearchResultActivity extends BaseOldActivity {

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        EditText etSearch = findViewByIdExt(R.id.et_search_key);
        etSearch.setText(mIntentData.getString("keyWord"));
        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
        // On recreation the fragment manager restores the list fragment itself, so adding it only
        // when absent avoids stacking a second copy.
        if (!fragmentHelp.checkFragmentExist(NewHouseListInfoFragment.class)) {
            NewHouseListInfoFragment fragment = new NewHouseListInfoFragment();
            fragment.setArguments(mIntentData);
            fragmentHelp.addFragment(R.id.container, fragment, false);
        }
        findViewById(R.id.rl_search_bar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if(1 != AnalyticsEventsBridge.onViewClick(v, this)) {
                    finish();
                }
            }
        });
    }
}
