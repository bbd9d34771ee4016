/*
 * Base for screens that pair a row of segmented radio-button tabs with a swipeable pager of
 * fragments. onCreate builds the buttons first, sized by initTabsCount, then attaches a
 * TabsAdapter and lets the subclass's addTabs label the buttons in order and register one fragment
 * class per button. The two listeners keep both sides in step through the shared currentIndex: a
 * checked button moves the pager, and a selected page checks its button. Each side skips its work
 * when currentIndex already matches, so they do not call each other back and forth.
 */
package com.torneza.newlink.ui.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.torneza.newlink.R;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.view.MyRadioButton;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRadioTabsPagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Converted to pixels by DensityUtil.dip2px for each button, so every tab gets the same width.
     */
    private final int TAB_WIDTH = 76 ;// 单位int值是dp

    protected TabsAdapter mAdapter;
    private ViewPager mPager;
    protected RadioGroup mTabBar;
    protected int currentIndex;
    private int tabsCount;// tab的个数
    /**
     * Starts at -1 so the first addTab call pre-increments it to 0 and labels the first button;
     * only addTab changes it, so addTab may run at most tabsCount times.
     */
    private int currTabCount = -1;// 添加tab时设置的自动递增的tab的id，从0开始
    private LinearLayout btn_back;
    public ImageView iv_left_point;
    public ImageView iv_mid_point;
    public ImageView iv_right_point;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any lookup; an override must still supply the tabs, pager,
        // btn_back and point views.
        setContentView();
        mTabBar = (RadioGroup) findViewByIdExt(R.id.tabs);
        // Buttons must exist before addTabs runs, because addTab labels existing children by
        // index.
        initTabs();

        mPager = (ViewPager) findViewByIdExt(R.id.pager);
        mAdapter = new TabsAdapter(this);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(this);
        mTabBar.setOnCheckedChangeListener(this);

        addTabs();

        // Checking the first button fires onCheckedChanged, but currentIndex is already 0, so the
        // pager is not moved.
        getTab(0).setChecked(true);
        btn_back = (LinearLayout) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        iv_left_point = 	(ImageView) findViewById(R.id.iv_left_point);
        iv_mid_point = 	(ImageView) findViewById(R.id.iv_mid_point);
        iv_right_point = 	(ImageView) findViewById(R.id.iv_right_point);
    }

    protected abstract void addTabs();

    /**
     * Sets how many buttons initTabs creates; it should match the number of addTab calls made in
     * addTabs.
     */
    protected int initTabsCount() {
        return 2;// 默认2个
    }
    /**初始化标签按钮*/
    protected void initTabs() {
        // One tab gives a single disabled middle button; otherwise a left cap, tabsCount-2 middle
        // buttons and a right cap, e.g. 4 gives left, mid, mid, right. A count of 0 still yields
        // left and right, as the loop runs no times.
        mTabBar.removeAllViews();
        tabsCount = initTabsCount();
        if(tabsCount == 1) {
            mTabBar.addView(createMidButton());
        }else {
            mTabBar.addView(createLeftButton());
            for (int i = 0; i < tabsCount-2; i++) {
                mTabBar.addView(createMidButton());
            }
            mTabBar.addView(createRightButton());
        }
    }
    /**
     * The empty ColorDrawable hides the radio circle, so only the left-end background selector
     * shows the checked state.
     */
    private RadioButton createLeftButton() {
        MyRadioButton rb = new MyRadioButton(this);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dip2px(this, TAB_WIDTH), RadioGroup.LayoutParams.MATCH_PARENT);
        rb.setLayoutParams(params);
        rb.setBackgroundResource(R.drawable.radio_btn_left_selector);
        rb.setButtonDrawable(new ColorDrawable());
        rb.setGravity(Gravity.CENTER);
        rb.setTextColor(getResources().getColorStateList(R.color.calc_radio_btn_text_selector));
        rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        return rb;

    }

    /**
     * Reads tabsCount, so initTabs must set it before building buttons; a lone tab is disabled and
     * gets no background selector.
     */
    private RadioButton createMidButton() {
		MyRadioButton rb = new MyRadioButton(this);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dip2px(this, TAB_WIDTH), RadioGroup.LayoutParams.MATCH_PARENT);
        rb.setLayoutParams(params);
        rb.setButtonDrawable(new ColorDrawable());
        rb.setGravity(Gravity.CENTER);
        rb.setTextColor(getResources().getColorStateList(R.color.calc_radio_btn_text_selector));
        if(tabsCount == 1) {
            rb.setEnabled(false);
        }else {
            rb.setBackgroundResource(R.drawable.radio_btn_mid_selector);
        }
		rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        return rb;
    }

    private RadioButton createRightButton() {
        MyRadioButton rb = new MyRadioButton(this);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(DensityUtil.dip2px(this, TAB_WIDTH), RadioGroup.LayoutParams.MATCH_PARENT);
        rb.setLayoutParams(params);
        rb.setBackgroundResource(R.drawable.radio_btn_right_selector);
        rb.setButtonDrawable(new ColorDrawable());
        rb.setGravity(Gravity.CENTER);
        rb.setTextColor(getResources().getColorStateList(R.color.calc_radio_btn_text_selector));
		rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        return rb;
    }

    protected void setContentView() {
        setContentView(R.layout.fragment_radiogroup_pager);
    }

    /**
     *
     * 自动递增尺寸id，从0开始
     *
     * @param tabTextResID 该参数如果为0将抛出异常
     * @param cls
     * @param bundle
     */
    protected void addTab(int tabTextResID, Class<?> cls, Bundle bundle) {

        // Pre-increment pairs the Nth call with child N-1 of the tab bar and page N-1 of the
        // adapter, so buttons and pages line up by call order.
        currTabCount++;

        getTab(currTabCount).setText(tabTextResID);

        mAdapter.addTab(cls, bundle);
    }

    /**
     * Returns null when position is outside the tab bar's children.
     */
    private RadioButton getTab(int position) {
        return (RadioButton)mTabBar.getChildAt(position);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The child index of the checked button, not checkedId, gives the page number.
        for (int i = 0; i < group.getChildCount(); i++) {
            if(getTab(i).isChecked()) {
                // Stops the echo from onPageSelected: after a swipe, currentIndex is already
                // updated, so the pager is not set again.
                if(currentIndex != i) {
                    currentIndex = i;
                    mPager.setCurrentItem(i);
                }

                break;
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // currentIndex is updated before checking the button, so the resulting onCheckedChanged
        // sees no change and does not call setCurrentItem back.
        if (currentIndex != position) {
            currentIndex = position;
            getTab(position).setChecked(true);
        }
    }
    @Override
    public void onClick(View v) {
        // Only the back button, registered in onCreate, is handled; it closes the activity.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Holds one TabInfo per tab in the order added; each page is built from the stored class and
     * arguments.
     */
    public static class TabsAdapter extends FragmentStatePagerAdapter {

        private final List<TabInfo> mTabs = new ArrayList<TabInfo>();
        private Context context;

        public TabsAdapter(BaseActivity activity) {
            super(activity.getSupportFragmentManager());
            context = activity;
        }

        public void addTab(Class<?> cls, Bundle b) {
            TabInfo info = new TabInfo(cls, b);
            mTabs.add(info);
            // Needed because the adapter is already attached to the pager when addTabs runs.
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo info = mTabs.get(position);
            // Builds a new fragment from the class name each time the pager asks for a position,
            // passing the stored Bundle as its arguments.
            Fragment fragment = Fragment.instantiate(context,
                    info.clss.getName(), info.args);

            return fragment;
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        public static class TabInfo {

            public final Class<?> clss;
            public final Bundle args;

            public TabInfo(Class<?> _clss, Bundle _args) {
                clss = _clss;
                args = _args;
            }
        }

        /**
         * Empty, so the parent's removal is not called and pages leaving the pager's range are
         * neither removed nor have their state saved.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {


        }

    }

}
