/*
 * Base screen where a subclass loads data for a time range picked from tabs (today, week, month,
 * custom), with optional pull-to-refresh. onCreate builds the view, the key and title arrays, the
 * date picker, a TimeController bound to the time view, and the tabs, then loads the initial tab.
 * A tab change resets the controller's range and calls the abstract loadData, except on the custom
 * tab, which waits for ConfirmCustomTime. The picker checks each chosen start or end date against
 * the current time, the city online time and the start time before storing it in the controller.
 */
package com.torneza.newlink.ui.app.manager.timetab;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.torneza.newlink.R;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.CityOnLineTimeUtil;
import com.torneza.newlink.view.MySwipeRefreshLayout;

import java.util.Calendar;
import java.util.Date;

public abstract class BaseTimeTabActivity extends BaseActivity implements ITimeTabData, TimeController.ICustomTimeAction {
    @Nullable
    @Bind(R.id.refresh)
    MySwipeRefreshLayout mRefreshView;
    @Bind(R.id.time_view)
    View timeView;
    /**
     * Tab titles read by position in TabPagerAdapter, while the tab count comes from mTimeKeyArr,
     * so this array needs at least as many entries as there are keys.
     */
    private String[] mContentArr;
    private TabLayout mTabLayout;
    /**
     * Index of the selected tab into the key array.
     */
    private int mCurrPos;
    protected TimeRequestInfo mRequestInfo = new TimeRequestInfo();

    /**
     * 初始选中的tab位置
     */
    protected int initSelectPos() {
        return 0;
    }

    protected int getSelectPos() {
        return mCurrPos;
    }

    protected String[] initContentArr() {
        return getResources().getStringArray(R.array.tab_arr);
    }


    /**
     * Range key for each tab position; getSelectTag maps mCurrPos through the controller's copy of
     * this array.
     */
    protected int[] mTimeKeyArr;

    protected int[] initTimeKeyArr() {
        return new int[]{TODAY, WEEK, MONTH, CUSTOM};
    }

    /**
     * Subclasses should call setContentView(int) here so ButterKnife fills the bound fields before
     * initRefreshView reads mRefreshView.
     */
    protected abstract void setContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView();
        initRefreshView();
        // Set before initTabLayout, which selects the tab at this position.
        mCurrPos = initSelectPos();
        mTimeKeyArr = initTimeKeyArr();
        mContentArr = initContentArr();
        initPickView();
        // The key array and picker are ready before the controller and tabs that read them.
        // onTabChange then loads the initially selected range.
        mTimeController = TimeController.newInstance(mTimeKeyArr);
        mTimeController.bindEditView(timeView);
        mTimeController.setCustomTimeAction(this);
        initTabLayout();
        initCustomView();
        onTabChange(mCurrPos);
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // mProgressBar is cancelled, if set, before the views are unbound.
        if (mProgressBar != null) {
            mProgressBar.cancel();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    private void initRefreshView() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshStyle(0);
            mRefreshView.setOnRefreshListener(new MySwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull reloads the controller's current range with isPullToRefresh true;
                    // subclasses stop the spinner through pullRefreshFinish.
                    refresh(true);
                }
            });
        }
    }

    /**
     * 下拉刷新停止加载
     */
    protected void pullRefreshFinish() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    private TimePickerView mPvTime;

    /**
     * 时间选择器
     */
    private void initPickView() {
        mPvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // The year of the stored city online time serves as the earliest selectable year.
        int year = com.torneza.newlink.utils.DateUtil.getDateYear(mSharedPreferencesFactory.getNewCityOnLineTime());
        //设置可选时间范围 最早可选时间为  城市上线时间 和当前时间
        if (year <= Calendar.getInstance().get(Calendar.YEAR)) {
            mPvTime.setRange(year, Calendar.getInstance().get(Calendar.YEAR));
        }

        //设置提示时间
        mPvTime.setTime(new Date());
        mPvTime.setCyclic(false);
        mPvTime.setCancelable(true);

        //时间选择后回调
        mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, Object tag) {
                //最多选择到现在

                if (1 == ((Integer) tag).intValue()) {
                    //表示选的是结束时间
                    // 不能大于当前时间 不能小于选择的开始时间

                    if (date.getTime() > System.currentTimeMillis()) {
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_time_limit), Toast.LENGTH_SHORT).show();
                    } else if ((date.getTime() / 1000) < mTimeController.getStartTime()) {
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_start_end_limit), Toast.LENGTH_SHORT).show();
                    } else {
                        //表示结束时间可以被选中了
                        mPvTime.dismiss();
                        mTimeController.setEndTime(date.getTime());
                        mTimeController.resetTimeUI();
                    }

                } else {
                    //表示选的是开始时间
                    //不能大于当前时间 不能小于城市上线时间
                    if (date.getTime() > System.currentTimeMillis()) {
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_time_limit), Toast.LENGTH_SHORT).show();
                    } else if (date.getTime() < mSharedPreferencesFactory.getNewCityOnLineTime()) {
                        Toast.makeText(BaseTimeTabActivity.this,
                                getString(R.string.toast_start_online_limit, CityOnLineTimeUtil.getCurrCityOnLineTime()), Toast.LENGTH_SHORT).show();
                    } else {
                        //表示开始时间可以被选中了
                        mPvTime.dismiss();
                        mTimeController.setStartTime(date.getTime());
                        mTimeController.resetTimeUI();
                    }
                }
            }
        });
    }

    private void initTabLayout() {
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter();
        // Tabs are built only from the adapter's count and titles; no ViewPager is attached.
        mTabLayout.setTabsFromPagerAdapter(pagerAdapter);
        // The tab is selected before the listener is set, so this does not fire onTabChange;
        // onCreate calls it directly afterwards.
        mTabLayout.getTabAt(mCurrPos).select();
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabChange(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    protected TimeController mTimeController;

    /**
     * Key of the selected tab. With the default keys, position 2 gives MONTH (30).
     */
    protected int getSelectTag() {
        return mTimeController.getTimeKeyArr()[mCurrPos];
    }

    /**
     * tab发生切换
     */
    @CallSuper
    protected void onTabChange(int pos) {
        // The order matters: set the position, then the controller's range for it, then the
        // request type, so loadData reads the new range.
        mCurrPos = pos;
        mTimeController.clickTodayTab(getSelectTag() == TODAY);
        mTimeController.resetTime(pos);
        mRequestInfo.initTypeByKey(getSelectTag());
        // The custom tab loads nothing until the user confirms dates through ConfirmCustomTime.
        if (getSelectTag() != CUSTOM) {
            loadData();
        }
    }

    /**
     * position:0,点击开始
     * position:1,点击结束
     */
    @Override
    public void clickCustomTime(int position) {
        // The picker opens at the controller's current start date (position 0) or end date. The
        // position is passed as its tag, so onTimeSelect knows which date was chosen.
        mPvTime.setTime(new Date(mTimeController.getDate(position == 0)));
        mPvTime.setTitle(position == 0 ? "开始时间" : "结束时间");
        mPvTime.show(position);
    }

    /**
     * 确认选择的时间
     */
    @CallSuper
    @Override
    public void ConfirmCustomTime() {
        // Loads the range the picker callbacks already stored in the controller.
        loadData();
    }


    private void loadData() {
        // The range is copied into mRequestInfo before loading so subclasses can read it there;
        // refresh() skips this copy.
        mRequestInfo.startDate = mTimeController.getStartTime();
        mRequestInfo.endDate = mTimeController.getEndTime();
        loadData(false, mTimeController.getStartTime(), mTimeController.getEndTime());
    }

    protected void refresh(boolean isPullToRefresh) {
        loadData(isPullToRefresh, mTimeController.getStartTime(), mTimeController.getEndTime());
    }

    protected abstract void loadData(boolean isPullToRefresh, long startTime, long endTime);

    /**
     * tab切换个数及名称
     */
    private class TabPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Tab count follows the key array.
            return mTimeKeyArr.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Always returns false, since this adapter only supplies tab titles and creates no
            // pages.
            return false;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContentArr[position];
        }

    }

    protected abstract void initCustomView();

}
