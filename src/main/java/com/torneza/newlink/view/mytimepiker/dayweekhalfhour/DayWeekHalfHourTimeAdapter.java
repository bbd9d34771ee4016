/*
 * Supplies the day rows of the day-and-half-hour picker and holds the label constant and the date
 * formats shared with the other day wheel. Rows are computed on demand from a start time and an
 * index. Only row 0 can be marked as today, which the picker uses to switch its hour wheel to the
 * remaining slots of the current day.
 */
package com.torneza.newlink.view.mytimepiker.dayweekhalfhour;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.torneza.newlink.libcore.util.DateUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DayWeekHalfHourTimeAdapter implements WheelAdapter<DayWeekHalfHourTimeInfo> {

    //    每个item的数量
    private int mItemCount;
    //    起始时间
    private long mStartData;
    // 是否是今日第一条
    private boolean mIsFirstToday;

    public static final String TODAY = "今天";
    /**
     * Display label: month, day and weekday name in the China locale.
     */
    public static SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日  E", Locale.CHINA);
    /**
     * Machine value of each row; parsed back by DayWeekPicker and joined with a time by
     * NewReportTimeController.
     */
    public static DateFormat mDateFormat_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
    private final Calendar mCalendar = Calendar.getInstance();

    public DayWeekHalfHourTimeAdapter(long startData, int itemCount) {
        mStartData = startData;
        mItemCount = itemCount;
        mIsFirstToday = DateUtil.isToday(startData);
    }

    @Override
    public int getItemsCount() {
        return mItemCount;
    }


    @Override
    public DayWeekHalfHourTimeInfo getItem(int position) {
        DayWeekHalfHourTimeInfo mInfo = new DayWeekHalfHourTimeInfo();
        mCalendar.setTimeInMillis(mStartData);
        // Row 0 stays at mStartData itself and gets isCurrDay true; every other row moves ahead
        // position days and gets the month/day label.
        if (position == 0 && mIsFirstToday) {
            mInfo.text = TODAY;
            mInfo.isCurrDay = true;
        } else {
            mCalendar.add(Calendar.DATE, position);
            mInfo.text = mDateFormat.format(mCalendar.getTime());
            mInfo.isCurrDay = false;
        }
        mInfo.position = position;
        mInfo.timeStr = mDateFormat_yyyy_MM_dd.format(mCalendar.getTime());
        return mInfo;
    }


    @Override
    public int indexOf(DayWeekHalfHourTimeInfo item) {
        return item.position;
    }

}
