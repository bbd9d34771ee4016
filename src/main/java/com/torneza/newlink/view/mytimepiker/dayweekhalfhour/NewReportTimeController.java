/*
 * Works out which days and half-hour slots a report time may take within a start and end range,
 * loads them into a DayWeekHalfHourTimePicker, and turns the picker's strings back into
 * milliseconds for its own listener. initTimeData must come before showPicker: it checks the
 * range, builds a whole-day slot list and, when the range has already begun, a list of slots left
 * today, then passes them to the picker. On submit the adapter set up in the constructor joins the
 * date and time, parses them and reports a display string along with the milliseconds.
 */
package com.torneza.newlink.view.mytimepiker.dayweekhalfhour;

import com.bigkoo.pickerview.view.WheelTime;
import com.torneza.newlink.libcore.util.DateUtil;
import com.torneza.newlink.libcore.util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NewReportTimeController {

    private ArrayList<DayWeekHalfHourTimeInfo> mTimeList;
    private ArrayList<DayWeekHalfHourTimeInfo> mCurrTimeList;
    private DayWeekHalfHourTimePicker mPicker;
    /**
     * False until initTimeData accepts a range; showPicker does nothing while it is false.
     */
    private boolean isValid = false;


    /**
     * Display format for the result: month, day, weekday, hour and minute, China locale.
     */
    public static SimpleDateFormat mDateFormat = new SimpleDateFormat("MM月dd日  E HH:mm", Locale.CHINA);


    public static final int HALF_HOUR_MINUTE = 30;
    public static final String TIME_HOLE = ":00";
    public static final String TIME_HALF = ":30";
    public static final float HALF = 0.5f;
    public static final float ONE = 1.0f;
    /**
     * Last half-hour slot as hours: 23.5 means 23:30.
     */
    private static final float END_TIME = 23.5f;

    public interface OnTimeSelectListener {
        void onTimeSelect(String date, long millsec);
    }


    private NewReportTimeController(DayWeekHalfHourTimePicker picker, final OnTimeSelectListener onTimeSelectListener) {
        this.mPicker = picker;
        picker.setOnTimeSelectListener(new DayWeekHalfHourTimePicker.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, String time) {
                if (onTimeSelectListener != null) {
                    // Joins the yyyy-MM-dd day string and a slot such as 9:30 with a space before
                    // parsing.
                    String real = date + " " + time;
                    try {
                        Date d = WheelTime.dateFormat.parse(real);
                        long startDate = d.getTime();
                        onTimeSelectListener.onTimeSelect(mDateFormat.format(new Date(startDate)), startDate);
                    } catch (ParseException e) {
                        // A parse failure is logged and the listener is not called.
                        LogUtil.e(NewReportTimeController.class.getSimpleName(), e.getMessage());
                    }

                }
            }
        });
    }

    public static NewReportTimeController newInstance(DayWeekHalfHourTimePicker picker, OnTimeSelectListener onTimeSelectListener) {
        return new NewReportTimeController(picker, onTimeSelectListener);
    }


    public boolean isValid() {
        return isValid;
    }

    public void showPicker() {
        if (isValid) {
            mPicker.show();
        }
    }

    public void initTimeData(long startDate, long endDate) {
        isValid = checkTimeValid(startDate, endDate);
        if (isValid) {
            initData(startDate, endDate);
        }
    }

    private boolean checkTimeValid(long start, long end) {
        // A range is accepted when it moves forward and its end has not passed yet or falls on
        // today.
        return start < end && (System.currentTimeMillis() < end || DateUtil.isToday(end));
    }


    /**
     * Rounds a time up to the next half-hour slot, as hours. Example: 14:00 gives 14.0, 14:10 and
     * 14:30 give 14.5, 14:45 gives 15.0. A time after 23:30 gives 24.0.
     */
    private float getHourMinute(long millsec) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millsec);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        float currMinute;
        if (minute > HALF_HOUR_MINUTE) {
            currMinute = ONE;
        } else if (minute == 0) {
            currMinute = 0;
        } else {
            currMinute = HALF;
        }
        return hour + currMinute;

    }

    private void initData(long startDay, long endDay) {
        long currentTime = System.currentTimeMillis();
        int days;
        Calendar calendar = Calendar.getInstance();
        // A future start puts the first day row at startDay. Otherwise the calendar keeps the
        // current time, the days are counted from now, and a remaining-slots list is built for
        // today.
        if (startDay > currentTime) {
            days = DateUtil.getDayOffset(startDay, endDay);
            calendar.setTimeInMillis(startDay);
        } else {
            days = DateUtil.getDayOffset(currentTime, endDay);
            float currTime = getHourMinute(currentTime);
            mCurrTimeList = new ArrayList<>();
            // Example: at 14:10 the slots run from 14.5 to 23.5, which gives 19 entries from 14:30
            // to 23:30. After 23:30, 24.0 exceeds END_TIME and the list is empty.
            handTime(mCurrTimeList, currTime, END_TIME);
        }
        long startDate = calendar.getTimeInMillis();
        mTimeList = new ArrayList<>();
        handTime(mTimeList, 0, END_TIME);
        mPicker.setTimeData(mCurrTimeList,mTimeList);
        // Time data goes first because setDateData refreshes the hour wheel straight away.
        mPicker.setDateData(startDate, days + 1);
    }


    /**
     * @param startDay  起始日
     * @param endDay    结束日
     * @param startTime 开始时
     * @param endTime   结束时
     */
    private void initData(long startDay, long endDay, float startTime, float endTime) {
        long currentTime = System.currentTimeMillis();
        int days;
        Calendar calendar = Calendar.getInstance();
        if (startDay > currentTime) {
            days = DateUtil.getDayOffset(startDay, endDay);
            calendar.setTimeInMillis(startDay);
        } else {
            days = DateUtil.getDayOffset(currentTime, endDay);
            float currTime = getHourMinute(currentTime);
            // Once today's last slot has passed, today's row is dropped: the count goes down by
            // one and the first row moves to tomorrow. From startTime onward, today gets its own
            // list of remaining slots. Before startTime no today list is built here.
            if (currTime > endTime) {
                days--;
                calendar.add(Calendar.DATE, 1);
            } else if (currTime >= startTime) {
                mCurrTimeList = new ArrayList<>();
                handTime(mCurrTimeList, currTime, endTime);
            }
        }
        long startDate = calendar.getTimeInMillis();
        mTimeList = new ArrayList<>();
        handTime(mTimeList, startTime, endTime);
        mPicker.setTimeData(mCurrTimeList,mTimeList);
        mPicker.setDateData(startDate, days + 1);
    }

    private String formatHour(float time) {
        // Whole values get :00 and halves :30; the hour is not zero-padded, so 9.5 becomes 9:30.
        if (time % ONE == 0) {
            return (int) time + TIME_HOLE;
        } else {
            return (int) time + TIME_HALF;
        }
    }

    private void handTime(ArrayList<DayWeekHalfHourTimeInfo> list, float start, float end) {
        // Makes an inclusive count of half-hour steps. Example: start 0 and end 23.5 give counts
        // 47, so the loop adds 48 slots from 0:00 to 23:30. When start is past end, counts is
        // negative and nothing is added.
        int counts = (int) ((end - start) / HALF);
        for (int i = 0; i <= counts; i++) {
            String time = formatHour(start + i * HALF);
            list.add(new DayWeekHalfHourTimeInfo(time, time));
        }
    }
}
