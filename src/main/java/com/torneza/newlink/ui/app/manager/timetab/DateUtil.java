/*
 * Static date helpers for the time tabs, most returning Unix seconds for the start of today, this
 * week's Monday and Sunday, and this month's first and last day. They use the default time zone
 * and treat Monday as the first day of the week. Formatting and same-day checks share one
 * yyyy/MM/dd formatter, which receives milliseconds in isToday and isSameDay but seconds in
 * getTimeStr.
 */
package com.torneza.newlink.ui.app.manager.timetab;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {
    /**
     * Equals 86,400,000 ms; the int product fits because it stays below 2^31.
     */
    public final static long ONE_DAY = 24 * 60 * 60 * 1000;
    public static SimpleDateFormat mDateFormat = new SimpleDateFormat(
            "yyyy/MM/dd");

    public static String getTimeStr(long time) {
        // Takes seconds, so the value is multiplied by 1000 before formatting.
        return mDateFormat.format(new Date(time * 1000));
    }

    /**
     * 获得本周一与当前日期相差的天数
     */
    public static int getMondayPlus() {
        Calendar cd = Calendar.getInstance();
        // 获得今天是一周的第几天，星期日是第一天，星期一是第二天......
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1, so Monday is six days back. Other days give 2 minus the
        // day; for example Wednesday (4) gives -2.
        if (dayOfWeek == 1) {
            return -6;
        } else {
            return 2 - dayOfWeek;
        }
    }


    /**
     * 获取当天零时零分零秒
     */
    public static long getCurrDayTime() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // Returns seconds, not milliseconds.
        return cal.getTimeInMillis() / 1000;
    }


    /**
     * Changes the given calendar in place, setting it to midnight of its current day.
     */
    public static void handleDayStart(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 获取当周周一时间
     */

    public static long getCurrMondayTime() {
        int mondayPlus = DateUtil.getMondayPlus();
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.add(GregorianCalendar.DATE, mondayPlus);
        handleDayStart(currentDate);
        return getTimeFromCalendar(currentDate);
    }

    public static long getTimeFromCalendar(Calendar calendar) {
        return calendar.getTimeInMillis() / 1000;

    }


    /**
     * 获取当周周日时间
     */
    public static long getCurrSundayTime() {
        int mondayPlus = DateUtil.getMondayPlus();
        GregorianCalendar currentDate = new GregorianCalendar();
        currentDate.add(GregorianCalendar.DATE, mondayPlus + 6);
        // Unlike the Monday time, the time of day is not cleared here, so the result is Sunday at
        // the current clock time.
        return getTimeFromCalendar(currentDate);
    }

    /**
     * 获取当月1号时间
     */
    public static long getMinMonthTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // 设置为1号,当前日期既为本月第一天
        cal.set(Calendar.DATE, cal.getActualMinimum(Calendar.DATE));
        handleDayStart(cal);
        return getTimeFromCalendar(cal);
    }

    public static long getMaxMonthTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // The time of day is kept, giving the month's last day at the current clock time.
        cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
        return getTimeFromCalendar(cal);
    }


    /**
     * Takes milliseconds and returns the same clock time one day later; for example, 31 Jan gives
     * 1 Feb.
     */
    public static Calendar getNextDay(long s) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(s);
        calendar.add(Calendar.DATE, 1);
        return calendar;
    }

    public static boolean isToday(long time) {
        return mDateFormat.format(new Date(time)).equals(
                mDateFormat.format(new Date()));

    }

    //判断是否是一天,默认本地时间
    public static boolean isSameDay(long l1, long l2) {

        return mDateFormat.format(new Date(l1)).equals(
                mDateFormat.format(new Date(l2)));
    }

    /**
     * Inclusive day count between millisecond bounds: equal times give 1, and times exactly one
     * day apart give 2. Integer division drops partial days.
     */
    public static int getDayOffset(long start, long end) {
        return (int) ((end - start) / ONE_DAY + 1);
    }


}
