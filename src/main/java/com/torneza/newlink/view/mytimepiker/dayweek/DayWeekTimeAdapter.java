/*
 * Supplies the rows of a day wheel by computing each row on demand from a start time plus the row
 * index, with no stored list. Each row carries a display label and a yyyy-MM-dd string; both use
 * the formats shared by DayWeekHalfHourTimeAdapter.
 */
package com.torneza.newlink.view.mytimepiker.dayweek;

import com.bigkoo.pickerview.adapter.WheelAdapter;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.view.mytimepiker.dayweekhalfhour.DayWeekHalfHourTimeAdapter;
import com.torneza.newlink.view.mytimepiker.dayweekhalfhour.DayWeekHalfHourTimeInfo;

import java.util.Calendar;

public class DayWeekTimeAdapter implements WheelAdapter<DayWeekHalfHourTimeInfo> {

    /**
     * One Calendar is reused by every getItem call, which resets it from mStartData before adding
     * the offset.
     */
    private final Calendar mCalendar = Calendar.getInstance();
//    每个item的数量
    private int mItemCount;
//    起始时间
    private long mStartData;


    public DayWeekTimeAdapter(long startData, int itemCount) {
        mStartData = startData;
        mItemCount = itemCount;
    }

    @Override
    public int getItemsCount() {
        return mItemCount;
    }

    public long getStartData() {
        return mStartData;
    }

    @Override
    public DayWeekHalfHourTimeInfo getItem(int position) {
        // Builds row position from the start day plus position days. A row is labelled TODAY
        // whenever its own date is today, not just the first row, and isCurrDay is never set here.
        DayWeekHalfHourTimeInfo mInfo = new DayWeekHalfHourTimeInfo();
        mCalendar.setTimeInMillis(mStartData);
        mCalendar.add(Calendar.DATE, position);
        if (DateUtil.isToday(mCalendar.getTimeInMillis())) {
            mInfo.text = DayWeekHalfHourTimeAdapter.TODAY;
        } else {
            mInfo.text = DayWeekHalfHourTimeAdapter.mDateFormat.format(mCalendar.getTime());
        }
        mInfo.position = position;
        mInfo.timeStr = DayWeekHalfHourTimeAdapter.mDateFormat_yyyy_MM_dd.format(mCalendar.getTime());
        return mInfo;
    }

    @Override
    public int indexOf(DayWeekHalfHourTimeInfo o) {
        return o.position;
    }
}
