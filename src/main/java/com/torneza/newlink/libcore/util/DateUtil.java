/*
 * Gives the year of a millisecond time and the first and last moments of last week and last month.
 * The bounds are built on the inherited helpers getMondayPlus, handleDayStart and
 * getTimeFromCalendar, so their values follow those helpers.
 */
package com.torneza.newlink.libcore.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * libcore's date helper: the period bounds of com.torneza.newlink.ui.app.manager.timetab.DateUtil
 * (in seconds) plus those of the last week and month.
 */
public class DateUtil extends com.torneza.newlink.ui.app.manager.timetab.DateUtil {

    /**
     * Four-digit year, two-digit month and two-digit day, joined by dots.
     */
    public static SimpleDateFormat mDateFormat_Dot = new SimpleDateFormat("yyyy.MM.dd");

    /**
     * time is in milliseconds.
     */
    public static int getDateYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * 获取上周周一时间
     */
    public static long getLastMondayTime() {
        GregorianCalendar date = new GregorianCalendar();
        // Shifts today by the getMondayPlus offset, then seven days further back, which is one
        // week before the day that offset reaches.
        date.add(GregorianCalendar.DATE, getMondayPlus() - 7);
        handleDayStart(date);
        return getTimeFromCalendar(date);
    }

    /**
     * 获取上周周日时间 (its last second)
     */
    public static long getLastSundayTime() {
        GregorianCalendar date = new GregorianCalendar();
        date.add(GregorianCalendar.DATE, getMondayPlus());
        handleDayStart(date);
        // Subtracting one unit from the start of the day the offset reaches gives the end of the
        // week before it.
        return getTimeFromCalendar(date) - 1;
    }

    /**
     * 获取上月1号时间
     */
    public static long getMinLastMonthTime() {
        Calendar cal = Calendar.getInstance();
        // The month is subtracted before the day is set to 1. Calendar clamps a 31st to the last
        // day of a shorter month, and in January the year rolls back as well.
        cal.add(Calendar.MONTH, -1);
        cal.set(Calendar.DATE, 1);
        handleDayStart(cal);
        return getTimeFromCalendar(cal);
    }

    /**
     * 获取上月最后一天 (its last second)
     */
    public static long getMaxLastMonthTime() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        handleDayStart(cal);
        // The start of this month's first day, less one unit, is the end of last month.
        return getTimeFromCalendar(cal) - 1;
    }
}
