/*
 * A full-screen activity that hosts LoupanFeedListFragment in the content area and passes the
 * intent data as its arguments. Back presses go to the fragments first.
 */
package com.torneza.newlink.webview;

import android.os.Bundle;

import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.FragmentBackHelper;
import com.torneza.newlink.libcore.config.FragmentHelp;

public class LoupanFeedActivity extends BaseActivity {

    @Override
    protected boolean isFull() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentHelp fragmentHelp = FragmentHelp.newInstance(getSupportFragmentManager());
        // The check keeps a recreated activity, whose fragment manager already restored the
        // fragment, from adding it twice.
        if (!fragmentHelp.checkFragmentExist(LoupanFeedListFragment.class)) {
            fragmentHelp.addFragment(android.R.id.content, LoupanFeedListFragment.newInstance(mIntentData), true);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when no fragment consumes the back press.
        if (!FragmentBackHelper.handleBackPress(getSupportFragmentManager())) {
            finish();
        }
    }
}
