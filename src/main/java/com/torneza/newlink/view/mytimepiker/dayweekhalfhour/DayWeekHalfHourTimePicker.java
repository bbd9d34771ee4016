/*
 * Shows a bottom dialog with two wheels, a day and a half-hour time of day, and reports both
 * chosen strings to a listener. setTimeData must come before setDateData: it creates the hour
 * adapter and stores two lists, the whole-day slots and the slots left today. Each time the day
 * changes, onItemSelected fills the hour wheel from one of those lists. Submit passes the day
 * row's yyyy-MM-dd string and the hour row's time string to the listener and closes the dialog.
 */
package com.torneza.newlink.view.mytimepiker.dayweekhalfhour;

import android.content.Context;
import android.graphics.Rect;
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
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.util.ArrayList;

public class DayWeekHalfHourTimePicker extends BasePickerView implements View.OnClickListener, OnItemSelectedListener {
    /**
     * Passed to the hour wheel's ArrayWheelAdapter when setTimeData builds it.
     */
    public static final int VISIBLE_COUNT = 5;

    public interface OnTimeSelectListener {
        void onTimeSelect(String date, String time);
    }

    private TextView mBtnSubmit, mBtnCancel;
    private WheelView mDayWheel;
    private WheelView mHourWheel;
    @Nullable
    private DayWeekHalfHourTimeAdapter mTimeAdapter;
    @Nullable
    private ArrayWheelAdapter<DayWeekHalfHourTimeInfo> mHourAdapter;

    private OnTimeSelectListener mTimeSelectListener;

    // 全天半小时时间集合
    private ArrayList<DayWeekHalfHourTimeInfo> mTimeList;
    // 当天剩余半小时时间集合
    private ArrayList<DayWeekHalfHourTimeInfo> mCurrList;

    public DayWeekHalfHourTimePicker(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_report_timepicker, contentContainer);

        mBtnSubmit = (TextView) findViewById(R.id.btnSubmit);
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel = (TextView) findViewById(R.id.btnCancel);
        mBtnCancel.setOnClickListener(this);
        setCancelable(true);
        mDayWheel = (WheelView) findViewById(R.id.day);
        mDayWheel.setMaxTextRect(new Rect());
        mDayWheel.setCyclic(false);
        mDayWheel.setOnItemSelectedListener(this);
        // The hour wheel gets no selection listener; only day changes refill it.
        mHourWheel = (WheelView) findViewById(R.id.hour);

        mHourWheel.setCyclic(false);

        int color = ThemeHelper.getColor(context, R.attr.theme_color_app_base_color);
        setCenterTextColor(color);
        setConfirmTextColor(color);
    }

    /**
     * Resets the day wheel to row 0 and refreshes the hour wheel for that day.
     */
    public void resetSelectItem() {
        mDayWheel.setCurrentItem(0);
        onItemSelected(0);
    }


    /**
     * Must run before setDateData, because onItemSelected does nothing while mHourAdapter is null.
     * currList may be null, in which case every day uses timeList.
     */
    public void setTimeData(ArrayList<DayWeekHalfHourTimeInfo> currList, ArrayList<DayWeekHalfHourTimeInfo> timeList) {
        mHourAdapter = new ArrayWheelAdapter<>(VISIBLE_COUNT);
        mCurrList = currList;
        mTimeList = timeList;
    }


    /**
     * Replaces the day rows and immediately fills the hour wheel for row 0.
     */
    public void setDateData(long startData, int itemCount) {
        mTimeAdapter = new DayWeekHalfHourTimeAdapter(startData, itemCount);
        mDayWheel.setAdapter(mTimeAdapter);
        onItemSelected(0);
    }

    public void invokeOnTimeSelect() {
        onClick(mBtnSubmit);
    }

    @Override
    public void onClick(View v) {
        // A return of 1 from the analytics bridge consumes the click; the dialog stays open and no
        // listener is called.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnSubmit) {
            // Both adapters and the listener must exist; otherwise submit only dismisses.
            if (mTimeSelectListener != null && mTimeAdapter != null && mHourAdapter != null) {
                DayWeekHalfHourTimeInfo item = mHourAdapter.getItem(mHourWheel.getCurrentItem());
                // A null item from the hour adapter skips the callback, but the dialog is still
                // dismissed.
                if (item != null) {
                    mTimeSelectListener.onTimeSelect(mTimeAdapter.getItem(mDayWheel.getCurrentItem()).timeStr, item.timeStr);
                }
            }
            dismiss();
        }
    }

    @Override
    public void onItemSelected(int index) {
        if (mHourAdapter != null) {
            // Uses the shorter list of remaining slots only when the selected day is today's row 0
            // and such a list was given. The hour wheel returns to row 0 because its old index may
            // be past the end of the shorter list.
            if(mCurrList!=null && mTimeAdapter != null && mTimeAdapter.getItem(index).isCurrDay) {
                mHourAdapter.setData(mCurrList);
                mHourWheel.setCurrentItem(0);
            } else {
                mHourAdapter.setData(mTimeList);
            }
            // Setting the adapter again makes the wheel show the newly set data.
            mHourWheel.setAdapter(mHourAdapter);
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.mTimeSelectListener = timeSelectListener;
    }

    public void setConfirmTextColor(int textColorConfirm) {
        mBtnSubmit.setTextColor(textColorConfirm);
    }

    public void setCancelTextColor(int textColorCancel) {
        mBtnCancel.setTextColor(textColorCancel);
    }

    /**
     * Applies to both wheels so they share the theme colour.
     */
    public void setCenterTextColor(int color) {
        mDayWheel.setCenterTextColor(color);
        mHourWheel.setCenterTextColor(color);
    }

    public void setOutTextColor(int color) {
        mDayWheel.setOutTextColor(color);
        mHourWheel.setOutTextColor(color);
    }

}
