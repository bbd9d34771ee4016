/*
 * Base screen that pairs a tab row of time ranges with a TimeController and loads data for the
 * chosen range. onCreate builds the tabs from initContentArr and the matching keys from
 * initTimeKeyArr, and binds the controller to the time_view layout. Each tab change resets the
 * controller's start and end, and loads unless the tab is custom. For a custom range, the
 * controller's editable fields open a date picker through clickCustomTime, and checked picks are
 * written back to the controller. The confirm button then triggers ConfirmCustomTime, which loads.
 * Subclasses supply the layout, extra views and the data call.
 */
package com.torneza.newlink.manager.ui.timetab;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.pickerview.TimePickerView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.manager.CityDataHelper;
import com.torneza.newlink.libcore.model.bean.TextTabEntity;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.libcore.view.MySwipeRefreshLayout;
import com.torneza.newlink.manager.R;
import com.torneza.newlink.ui.app.manager.timetab.ITimeTabData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseTimeTabActivity extends BaseActivity implements
        ITimeTabData, TimeController.ICustomTimeAction {

    protected View timeView;
    /**
     * Range keys indexed by tab position. The controller stores this same array, and getSelectTag
     * indexes it with mCurrPos, so it needs at least as many entries as there are tabs.
     */
    protected int[] mTimeKeyArr;
    /**
     * Request parameters: the type is set per tab in onTabChange, and start and end are copied in
     * the private loadData().
     */
    protected TimeRequestInfo mRequestInfo = new TimeRequestInfo();
    protected MySwipeRefreshLayout mRefreshView;
    private CommonTabLayout mTabLayout;
    private final ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private int mCurrPos;
    private Unbinder mUnbinder;
    protected TimeController mTimeController;
    private TimePickerView mPvTime;


    protected abstract void setContentView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must be set here through setContentView(int), whose override binds
        // ButterKnife and sets the mUnbinder that onDestroy unbinds.
        setContentView();
        mRefreshView = (MySwipeRefreshLayout) findViewById(R.id.refresh);
        timeView = findViewById(R.id.time_view);

        initRefreshView();
        mCurrPos = initSelectPos();
        mTimeKeyArr = initTimeKeyArr();
        String[] strings = initContentArr();
        for (int i = 0; i < strings.length; i++) {
            mTabEntities.add(new TextTabEntity(strings[i]));
        }
        initPickView();
        // The controller must be bound to timeView before initTabLayout and onTabChange, because
        // onTabChange calls controller methods that touch the bound views.
        mTimeController = TimeController.newInstance(mTimeKeyArr);
        mTimeController.bindEditView(timeView);
        mTimeController.setCustomTimeAction(this);

        initTabLayout();
        initCustomView();

        // Runs the first range reset and load directly for the initial position. The tab widget is
        // moved only when that position is not the first tab.
        onTabChange(mCurrPos);
        if (mCurrPos != 0)
            mTabLayout.setCurrentTab(mCurrPos);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // mProgressBar is held by the base class and is cancelled only when it is set.
        if (mProgressBar != null) {
            mProgressBar.cancel();
        }
        mUnbinder.unbind();
        super.onDestroy();
    }

    private void initRefreshView() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshStyle(0);
            mRefreshView.setOnRefreshListener(new MySwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull-to-refresh reloads the current controller range with isRefreshing
                    // true, and subclasses stop the spinner with pullRefreshFinish.
                    refresh(true);
                }
            });
        }
    }

    protected void pullRefreshFinish() {
        if (mRefreshView != null) {
            mRefreshView.setRefreshing(false);
        }
    }

    private void initPickView() {
        mPvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        int centerTextColor = ThemeHelper.getColor(this, R.attr.theme_color_app_base_color);
        mPvTime.setCenterTextColor(centerTextColor);
        mPvTime.setConfirmTextColor(centerTextColor);
        // The online time is multiplied by 1000, so it is treated as seconds. The picker's years
        // run from that year to the current one, and the default range is kept when the online
        // year lies in the future.
        int dateYear = DateUtil.getDateYear(CityDataHelper.getCurrCityOnLineTime() * 1000L);
        if (dateYear <= Calendar.getInstance().get(Calendar.YEAR)) {
            mPvTime.setRange(dateYear, Calendar.getInstance().get(Calendar.YEAR));
        }
        mPvTime.setTime(new Date());
        mPvTime.setCyclic(false);
        mPvTime.setCancelable(true);

        //时间选择后回调
        mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, Object type) {
                // type is the value passed to show() in clickCustomTime: 1 for the end field,
                // anything else for the start field. Picks are milliseconds while the controller
                // holds seconds, hence the /1000, e.g. with start 1700000000 a pick of
                // 1699999000000 ms gives 1699999000 and is rejected.
                if (1 == (int) type) {
                    if (date.getTime() > System.currentTimeMillis()) {
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_time_limit), Toast.LENGTH_SHORT).show();
                    } else if (date.getTime() / 1000 < mTimeController.getStartTime()) {
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_start_end_limit), Toast.LENGTH_SHORT).show();
                    } else {
                        // Only a valid pick closes the picker and updates the field text. No load
                        // happens until the confirm button is pressed.
                        mPvTime.dismiss();
                        mTimeController.setEndTime(date.getTime());
                        mTimeController.resetTimeUI();
                    }
                } else {
                    // The start date must lie between the city's online time and now, and not after the end.
                    long startTime = CityDataHelper.getCurrCityOnLineTime() * 1000L;
                    if (date.getTime() > System.currentTimeMillis()) {
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_time_limit), Toast.LENGTH_SHORT).show();
                    } else if (date.getTime() < startTime) {
                        // The toast shows the earliest allowed day in a year-month-day pattern.
                        String formatTime = com.cydetec.common.utils.base.DateUtil.getSafeSimpleDateFormat("yyyy年MM月dd日")
                                .format(new Date(startTime));
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_start_online_limit, formatTime),
                                Toast.LENGTH_SHORT).show();
                    } else if (date.getTime() / 1000 > mTimeController.getEndTime()) {
                        Toast.makeText(BaseTimeTabActivity.this, getString(R.string.toast_start_end_limit), Toast.LENGTH_SHORT).show();
                    } else {
                        mPvTime.dismiss();
                        mTimeController.setStartTime(date.getTime());
                        mTimeController.resetTimeUI();
                    }
                }
            }
        });
    }


    protected abstract void initCustomView();

    protected int initSelectPos() {
        // Position of the tab selected on creation. Override this to start on another tab.
        return 0;
    }

    protected int getSelectPos() {
        return mCurrPos;
    }

    protected String[] initContentArr() {
        return getResources().getStringArray(R.array.tab_arr);
    }

    protected int[] initTimeKeyArr() {
        // Default keys in tab order. A subclass that overrides initContentArr should keep this
        // array aligned with it.
        return new int[]{TODAY, WEEK, MONTH, CUSTOM};
    }


    private void initTabLayout() {
        mTabLayout = (CommonTabLayout) findViewById(R.id.tabLayout);
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                onTabChange(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    protected int getSelectTag() {
        // Maps the current tab position to its range key, and throws if mCurrPos lies beyond the
        // key array.
        return mTimeController.getTimeKeyArr()[mCurrPos];
    }

    @CallSuper
    protected void onTabChange(int position) {
        mCurrPos = position;
        // The order is needed: the today layout is applied first, then resetTime sets the times
        // and the edit state, then the request type follows the key.
        mTimeController.clickTodayTab(getSelectTag() == TODAY);
        mTimeController.resetTime(position);
        mRequestInfo.initTypeByKey(getSelectTag());
        // custom range waits for the user to confirm
        if (getSelectTag() != CUSTOM) {
            loadData();
        }
        // Runs on every tab change, including custom tabs, before any custom range is confirmed.
        onTabRealChanged();
    }

    protected void onTabRealChanged() {
    }


    @Override
    public void clickCustomTime(int type) {
        // type 0 opens the picker on the start date and any other value on the end date. getDate
        // turns the stored seconds back into milliseconds.
        mPvTime.setTime(new Date(mTimeController.getDate(type == 0)));
        mPvTime.setTitle(type == 0 ? "开始时间" : "结束时间");
        mPvTime.show(type);
    }

    @Override
    @CallSuper
    public void ConfirmCustomTime() {
        // Loads the confirmed range. The picker checks already keep start within the online time
        // and today, and not after end.
        loadData();
        onTabRealChanged();
    }

    private void loadData() {
        // Copies the range into mRequestInfo so subclasses can read it, then loads as a
        // non-refresh.
        mRequestInfo.startDate = mTimeController.getStartTime();
        mRequestInfo.endDate = mTimeController.getEndTime();
        loadData(false, mTimeController.getStartTime(), mTimeController.getEndTime());
    }

    protected abstract void loadData(boolean isRefreshing, long startTime, long endTime);

    protected void refresh(boolean isRefresh) {
        // Unlike the private loadData(), this does not update mRequestInfo.
        loadData(isRefresh, mTimeController.getStartTime(), mTimeController.getEndTime());
    }

}
