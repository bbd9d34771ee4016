/*
 * Shows a bottom picker dialog with one non-cyclic wheel of consecutive days and reports the
 * chosen day to a listener as epoch milliseconds. initData must run first: it stores the range and
 * installs a DayWeekTimeAdapter with one row per calendar day, both ends included. setData then
 * moves the wheel to the row for a given time. Pressing submit reads the selected row's yyyy-MM-dd
 * string, parses it back to milliseconds and calls the listener before the dialog closes.
 */
package com.torneza.newlink.view.mytimepiker.dayweek;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.torneza.newlink.R;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;
import com.torneza.newlink.view.mytimepiker.dayweekhalfhour.DayWeekHalfHourTimeAdapter;
import com.torneza.newlink.view.mytimepiker.dayweekhalfhour.DayWeekHalfHourTimeInfo;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.text.ParseException;
import java.util.Date;

public class DayWeekPicker extends BasePickerView implements View.OnClickListener, OnItemSelectedListener {
    /**
     * Range bounds kept from initData so that setData can reject times outside the wheel's days.
     */
    private long startDay;
    private long endDay;

    public interface OnTimeSelectListener {
        void onTimeSelect(long time);
    }
    private TextView mBtnSubmit, mBtnCancel;
    private WheelView mDayWheel;
    /**
     * Null until initData runs; getItemCount, setData and submit all check for this.
     */
    @Nullable
    private DayWeekTimeAdapter mTimeAdapter;
    private DayWeekPicker.OnTimeSelectListener mTimeSelectListener;

    public DayWeekPicker(Context context) {
        super(context);
        // The layout must hold views with ids btnSubmit, btnCancel and day, which the lookups
        // below cast without checks.
        LayoutInflater.from(context).inflate(R.layout.view_visit_datapicker, contentContainer);

        mBtnSubmit = (TextView) findViewById(R.id.btnSubmit);
        mBtnSubmit.setOnClickListener(this);
        mBtnCancel = (TextView) findViewById(R.id.btnCancel);
        mBtnCancel.setOnClickListener(this);
        setCancelable(true);
        mDayWheel = (WheelView) findViewById(R.id.day);
        mDayWheel.setMaxTextRect(new Rect());
        mDayWheel.setCyclic(false);
        mDayWheel.setOnItemSelectedListener(this);
        int color = ThemeHelper.getColor(context, R.attr.theme_color_app_base_color);
        setCenterTextColor(color);
        setConfirmTextColor(color);
    }

    public void selectItem(int pos) {
        mDayWheel.setCurrentItem(pos);
    }

    /**
     * Selects the row for the day containing time. Example: startDay on the 1st and time on the
     * 4th give offset 3, so row 3 is selected. Times outside the range, or any call before
     * initData, leave the wheel as it is.
     */
    public void setData(long time) {
        if (mTimeAdapter != null) {

            if (time <= endDay && time >= startDay) {
                int postion = DateUtil.getDayOffset(startDay, time);
                // Guards against an offset past the last row, which setCurrentItem would otherwise
                // receive.
                if (postion < mTimeAdapter.getItemsCount()) {
                    selectItem(postion);
                }

            }
        }
    }


    public int getItemCount() {
        return mTimeAdapter != null ? mTimeAdapter.getItemsCount() : 0;
    }

    public void initData(long startDay, long endDay) {
        this.startDay = startDay;
        this.endDay = endDay;

        // The offset is the number of days between the two dates, so one is added to count both
        // ends. Example: the 1st to the 3rd gives offset 2 and three rows.
        int days = DateUtil.getDayOffset(startDay, endDay);
        setDateData(startDay, days + 1);

    }

    private void setDateData(long mStartData, int itemCount) {
        mTimeAdapter = new DayWeekTimeAdapter(mStartData, itemCount);
        mDayWheel.setAdapter(mTimeAdapter);
        // Has no effect in this class because onItemSelected is empty.
        onItemSelected(0);
    }

    /**
     * Lets callers confirm from code exactly as if submit had been pressed, including the dismiss.
     */
    public void invokeOnTimeSelect() {
        onClick(mBtnSubmit);
    }

    @Override
    public void onItemSelected(int index) {

    }

    @Override
    public void onClick(View v) {
        // When the analytics bridge returns 1 the click is consumed: nothing is selected and the
        // dialog stays open.
        if (1 == AnalyticsEventsBridge.onViewClick(v, this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnSubmit) {
            if (mTimeSelectListener != null && mTimeAdapter != null) {
                DayWeekHalfHourTimeInfo item = mTimeAdapter.getItem(mDayWheel.getCurrentItem());
                String timeStr = item.timeStr;
                try {
                    // The timeStr is parsed with the same yyyy-MM-dd format that produced it, so
                    // the result is midnight of the chosen day in the default time zone.
                    Date d = DayWeekHalfHourTimeAdapter.mDateFormat_yyyy_MM_dd.parse(timeStr);
                    long time = d.getTime();
                    mTimeSelectListener.onTimeSelect(time);
                } catch (ParseException e) {
                    // On a parse failure the listener is not called, but the dialog is still
                    // dismissed below.
                    e.printStackTrace();
                }
            }
            // Reached both with and without a listener, so submit always closes the dialog.
            dismiss();
        }
    }

    public void setOnTimeSelectListener(DayWeekPicker.OnTimeSelectListener timeSelectListener) {
        this.mTimeSelectListener = timeSelectListener;
    }

    public void setConfirmTextColor(int textColorConfirm) {
        mBtnSubmit.setTextColor(textColorConfirm);
    }

    public void setCancelTextColor(int textColorCancel) {
        mBtnCancel.setTextColor(textColorCancel);
    }

    public void setCenterTextColor(int color) {
        mDayWheel.setCenterTextColor(color);
    }

    public void setOutTextColor(int color) {
        mDayWheel.setOutTextColor(color);
    }

}
