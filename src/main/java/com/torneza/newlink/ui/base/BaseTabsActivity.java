/*
 * Base for screens whose fragments are switched by a FragmentTabHost. onCreate sets the layout,
 * binds the host to the support fragment manager and the realtabcontent container, then lets the
 * subclass add tabs through addTab before the change listener is registered. currentIndex follows
 * the selected tab through onTabChanged and is saved under "tab", so a recreated screen reopens
 * the same tab.
 */
package com.torneza.newlink.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.LogUtil;

public abstract class BaseTabsActivity extends BaseActivity implements TabHost.OnTabChangeListener {
    private static final String TAG = BaseTabsActivity.class.getSimpleName();
    protected FragmentTabHost mTabHost;
    protected String mCurFragmentTag = null;
    protected int currentIndex;
    protected TabWidget mTabWidget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();

        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        addTabs();

        // Registered after addTabs, so any switch made while adding tabs is not reported to
        // onTabChanged.
        mTabHost.setOnTabChangedListener(this);
        mTabWidget = mTabHost.getTabWidget();
        mTabWidget.setDividerDrawable(null);

        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("tab", 0);
            // Index 0 is skipped because the host already shows the first added tab.
            if (currentIndex != 0) {
                mTabHost.setCurrentTab(currentIndex);
            }
        }

    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {
    }

    protected abstract void addTabs();

    protected void setTabChange(int position) {
        mTabHost.setCurrentTab(position);
    }

    protected void setCurrentFragmentTag(String tag) {
    }

    protected void activeTabChange(int currentTab) {
        mTabHost.setCurrentTab(currentTab);

    }

    protected void addTab(View view, Class<?> cls, Bundle bundle) {
        if (cls != null) {
            // The class's simple name becomes the tab tag, so two tabs of one fragment class share
            // a tag.
            mTabHost.addTab(mTabHost.newTabSpec(cls.getSimpleName()).setIndicator(view), cls, bundle);
        } else {
            LogUtil.e(TAG, "add tab cls is null!!");
        }
    }

    /**
     * ui内容
     */
    protected void setContentView() {
        setContentView(R.layout.lib_fragment_tabs_activity);
    }

    protected int getTabPosition() {
        return currentIndex;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tab", currentIndex);
    }

    @Override
    public void onTabChanged(String tabId) {
        currentIndex = mTabHost.getCurrentTab();

    }
}
