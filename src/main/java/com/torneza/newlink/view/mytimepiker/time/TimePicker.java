/*
 * A two-wheel hour and minute picker dialog. The choices can be capped so that, on the day of a
 * limit time, the latest selectable value is that limit's hour and minute. Callers set the limit
 * with setLimitTime and then call setTime. setTime rebuilds the hour list through init and selects
 * the given hour and minute. Every hour change goes through onItemSelected, which rebuilds the
 * minute list in steps of mOffsetTime. Submit passes the shown hour and minute strings to
 * OnTimeSelectListener and dismisses, while cancel only dismisses.
 */
package com.torneza.newlink.view.mytimepiker.time;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.cydetec.common.utils.base.DateUtil;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePicker extends BasePickerView implements View.OnClickListener, OnItemSelectedListener {

    public static final int VISIBLE_COUNT = 5;
    private TextView mBtnSubmit, mBtnCancel;

    private OnTimeSelectListener mTimeSelectListener;

    private WheelView mMinuteWheel;
    private WheelView mHourWheel;

    /**
     * Step between minute items, e.g. 10 gives 0,10,20,30,40,50. It must be positive: a zero step
     * never advances the minute loop and would also divide by zero in setTime. It takes effect the
     * next time the minute list is built.
     */
    private int mOffsetTime = 10;// 分钟的间隔

    @Nullable
    private ArrayWheelAdapter<String> mMinuteAdapter;
    @Nullable
    private ArrayWheelAdapter<String> mHourAdapter;

    /**
     * Limit instant in milliseconds. A value of zero or less means no limit, and mLimitHour and
     * mLimitMinute are then left as they were.
     */
    private long mLimitTime;
    private int mLimitHour;
    private int mLimitMinute;
    /**
     * Set by each init call. It is true only when the time being shown falls on the same day as
     * mLimitTime.
     */
    private boolean mIsLimitDay;

    public TimePicker(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.view_record_timepicker, contentContainer);

        mBtnSubmit = (TextView) findViewById(R.id.btnSubmit);
        mBtnSubmit.setOnClickListener(this);

        mBtnCancel = (TextView) findViewById(R.id.btnCancel);
        mBtnCancel.setOnClickListener(this);

        setCancelable(true);

        this.mMinuteWheel = (WheelView) findViewById(R.id.minute);
        this.mHourWheel = (WheelView) findViewById(R.id.hour);

        int themeColor = ThemeHelper.getColor(context, R.attr.theme_color_app_base_color);
        setCenterTextColor(themeColor);
        setConfirmTextColor(themeColor);
    }

    public void setOffsetTime(int offsetTime) {
        this.mOffsetTime = offsetTime;
    }

    /**
     * Builds the hour items 0..23, or 0..mLimitHour on the limit day, so with a limit of 14:35 the
     * hours are 0..14. Both adapters are created here, and onItemSelected reads both, so setTime
     * must run before the wheels are used.
     */
    private void init(long limitTime) {
        this.mIsLimitDay = DateUtil.isSameDay(limitTime, mLimitTime);
        int endIndex = 23;
        if (mIsLimitDay) {
            endIndex = mLimitHour;
        }
        ArrayList<String> hourTimeInfoArrayList = new ArrayList<>();
        for (int i = 0; i <= endIndex; i++) {
            hourTimeInfoArrayList.add(String.valueOf(i));
        }

        this.mHourWheel.setLabel(context.getString(R.string.pickerview_hours));
        this.mHourWheel.setCyclic(false);
        this.mHourAdapter = new ArrayWheelAdapter<>(VISIBLE_COUNT);
        this.mHourWheel.setOnItemSelectedListener(this);
        this.mHourAdapter.setData(hourTimeInfoArrayList);
        mHourWheel.setAdapter(mHourAdapter);

        this.mMinuteWheel.setCyclic(false);
        this.mMinuteAdapter = new ArrayWheelAdapter<>(VISIBLE_COUNT);
        this.mMinuteWheel.setLabel(context.getString(R.string.pickerview_minutes));
        // Fills the minute wheel for the hour that is selected now, so the wheel is never empty
        // before setTime picks an hour.
        onItemSelected(mHourWheel.getCurrentItem());
    }

    public void setTime(long limitTime) {
        init(limitTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(limitTime);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The hour list starts at 0, so an hour's value is also its index.
        this.mHourWheel.setCurrentItem(hour);
        onItemSelected(hour);
        // The minute is mapped to its step index, e.g. 37 with step 10 gives index 3 ("30"). The
        // size check stops a capped list from being indexed past its end. With a limit of 14:20
        // the last hour has only 0,10,20, so minute 37 leaves the wheel at 0.
        int minuteIndex = minute / mOffsetTime;
        if (minuteIndex < mMinuteAdapter.getItemsCount()) {
            this.mMinuteWheel.setCurrentItem(minuteIndex);
        }

    }

    public void setLimitTime(long limitTime) {
        mLimitTime = limitTime;
        if (mLimitTime > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(limitTime);
            mLimitHour = calendar.get(Calendar.HOUR_OF_DAY);
            mLimitMinute = calendar.get(Calendar.MINUTE);
        }
    }

    /**
     * Runs the submit path as if the button were tapped, which includes the analytics check and
     * the dismiss.
     */
    public void invokeOnTimeSelect() {
        onClick(mBtnSubmit);
    }

    @Override
    public void onClick(View v) {
        if (1 != AnalyticsEventsBridge.onViewClick(v, this)) {
            int tag = v.getId();
            if (tag == R.id.btnCancel) {
                dismiss();
            } else if (tag == R.id.btnSubmit) {
                if (mTimeSelectListener != null && mMinuteAdapter != null && mHourAdapter != null) {
                    // Reports the item strings shown on the wheels, e.g. "9" and "30", not numeric
                    // values.
                    mTimeSelectListener.onTimeSelect(mHourAdapter.getItem(mHourWheel.getCurrentItem()), mMinuteAdapter.getItem(mMinuteWheel.getCurrentItem()));
                }
                dismiss();
            }
        }
    }


    @Override
    public void onItemSelected(int index) {
        ArrayList<String> minuteInfoArrayList = new ArrayList<>();
        // Only the last hour of the limit day caps the minutes, e.g. a limit of 14:35 with step 10
        // gives 0,10,20,30 for hour 14 and 0..50 for other hours. The selection is reset to 0 so
        // that an index from the longer list is not kept.
        boolean isToDayLastIndex = mIsLimitDay && index == mHourAdapter.getItemsCount() - 1;
        int endIndex = 59;
        if (isToDayLastIndex) {
            mMinuteWheel.setCurrentItem(0);
            endIndex = mLimitMinute;
        }
        for (int i = 0; i <= endIndex; i += mOffsetTime) {
            minuteInfoArrayList.add(String.valueOf(i));
        }
        this.mMinuteAdapter.setData(minuteInfoArrayList);
        // The adapter is set again so the wheel redraws with the new minute list.
        mMinuteWheel.setAdapter(mMinuteAdapter);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        mTimeSelectListener = timeSelectListener;
    }

    public void setConfirmTextColor(int textColorConfirm) {
        mBtnSubmit.setTextColor(textColorConfirm);
    }

    public void setCancelTextColor(int textColorCancel) {
        mBtnCancel.setTextColor(textColorCancel);
    }

    public void setCenterTextColor(int textColorCenter) {
        mHourWheel.setCenterTextColor(textColorCenter);
        mMinuteWheel.setCenterTextColor(textColorCenter);
    }

    public void setOutTextColor(int textColorOut) {
        mHourWheel.setOutTextColor(textColorOut);
        mMinuteWheel.setOutTextColor(textColorOut);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(String hour, String minute);
    }
}
