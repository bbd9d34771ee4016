/*
 * Hosts a tab bar of fragments. onCreate applies the subclass layout and sets up the
 * FragmentTabHost found at android.R.id.tabhost with the support fragment manager. initTabs then
 * adds tabs through addTab, and only after that is the change listener attached. Each tab is
 * tagged with its fragment class name and shows either a given view or an inflated icon-and-text
 * indicator.
 */
package com.torneza.newlink.ui.base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.torneza.newlink.R;

/**
 * 多tab页面的activity
 * 使用: 1. 重写getLayoutResId() 返回包含标签栏的布局 2. 在initTabs() 使用
 * addTab
 */
public abstract class BaseLinkTabsActivity extends BaseActivity implements TabHost.OnTabChangeListener {

    protected FragmentTabHost mTabHost;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(getLayoutResId());// 设置布局文件
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);// 实例化tabhost
        // setup must run before initTabs, because adding tabs to the host needs the fragment
        // manager in place.
        mTabHost.setup(this, getSupportFragmentManager());// 加载
        initTabs();
        mTabHost.setOnTabChangedListener(this);
    }

    protected abstract void initTabs();

    /**
     * @param fragmentClass 每个tab对应的fragment
     * @param tabText       tab title
     * @param tabIconId     tab icon id
     */
    public void addTab(Class<? extends Fragment> fragmentClass, String tabText, int tabIconId) {
        // The fragment class name becomes the tab tag, and the host receives the class with null
        // arguments.
        mTabHost.addTab(mTabHost.newTabSpec(fragmentClass.getName()).setIndicator(intTabView(tabText, tabIconId)), fragmentClass, null);
    }

    /**
     * @param fragmentClass 每个tab对应的fragment
     * @param view          tab view
     */
    public void addTab(Class<? extends Fragment> fragmentClass, View view) {
        mTabHost.addTab(mTabHost.newTabSpec(fragmentClass.getName()).setIndicator(view), fragmentClass, null);
    }

    /**
     * 初始化tab view.
     *
     * @param tabText
     * @param tabIconID
     */
    private View intTabView(String tabText, int tabIconID) {
        // Inflated without a parent; view_tab_bottom must contain both iv_tab and tv_tab.
        View v = LayoutInflater.from(this).inflate(R.layout.view_tab_bottom, null);
        ImageView iv_tab = (ImageView) v.findViewById(R.id.iv_tab);
        TextView tv_tab = (TextView) v.findViewById(R.id.tv_tab);
        tv_tab.setText(tabText);
        iv_tab.setImageResource(tabIconID);
        return v;
    }

    @Override
    public void onTabChanged(String tabId) {
    }

    protected int getCurrentTab() {
        return mTabHost.getCurrentTab();

    }

    protected void setCurrentTab(int id) {
        mTabHost.setCurrentTab(id);
    }

    public int getTabCount() {
        // Counts tabs through the tab widget, so it reflects every tab added so far.
        return mTabHost.getTabWidget().getTabCount();
    }
}
