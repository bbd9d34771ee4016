/*
 * Fragment version of the tab base: onCreateView inflates the tab layout and initTabViews binds a
 * FragmentTabHost to the child fragment manager, so the tab pages are nested inside this fragment.
 * Subclasses add tabs in addTabs, and onTabChanged keeps currentIndex in step with the host.
 */
package com.torneza.newlink.ui.base;

import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.torneza.newlink.R;

/**
 * 基本的标签fragment
 */
public abstract class BaseTabsFragment extends BaseFragment implements TabHost.OnTabChangeListener {
    private static final String TAG = BaseTabsFragment.class.getSimpleName();

    protected FragmentTabHost mTabHost;
    protected int currentIndex;
    protected TabWidget mTabWidget;

    /**
     * 标签初始化工作
     */
    protected FragmentTabHost initTabViews(View rootView) {
        mTabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);
        mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);
        // Copied before tabs are added because the listener is already set and adding tabs can
        // move currentIndex through onTabChanged; the copy lets a rebuilt view return to the last
        // tab chosen.
        int selectedIndex = currentIndex;
        mTabHost.setOnTabChangedListener(this);
        mTabWidget = mTabHost.getTabWidget();
        addTabs();
        mTabHost.setCurrentTab(selectedIndex);
        return mTabHost;
    }

    /** 获取tabhost的坐标, Returns: int[] */
    protected int[] getTabHostC() {
        int[] _c = new int[2];
        // Fills the array with the host's x then y position in its window, in pixels.
        mTabHost.getLocationInWindow(_c);
        return _c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	 View rootView = inflater.inflate(R.layout.lib_fragment_tabs_activity, container, false);
    	    // 初始化标签
         initTabViews(rootView);
        return rootView;
    }

    /**
     * 切换tab<br/>
     */
    protected void setTabChange(int position) {
        mTabHost.setCurrentTab(position);

    }

    protected int getTabPosition() {
        return currentIndex;
    }


    /**
     * 标签切换时候进行调用<br/>
     */
    @Override
    public void onTabChanged(String tabId) {
        currentIndex = mTabHost.getCurrentTab();
    }

    protected void addTab(View view, Class<?> cls, Bundle bundle) {
        // cls must not be null, since its simple name becomes the tab tag.
        mTabHost.addTab(mTabHost.newTabSpec(cls.getSimpleName()).setIndicator(view), cls, bundle);
    }
    
    /**
     * 子类必须实现增加标签的工作
     */
    protected abstract void addTabs();
}
