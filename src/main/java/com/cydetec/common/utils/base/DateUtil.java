package com.cydetec.common.utils.base;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date formatting and day comparisons on millisecond times.
 */
public class DateUtil {

    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * A new format for each call, as SimpleDateFormat is not safe to share between threads.
     */
    public static SimpleDateFormat getSafeSimpleDateFormat(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    public static String getDateString(long time, SimpleDateFormat format) {
        return format.format(time);
    }

    /**
     * A time that falls on today shows the today text, any other the formatted date.
     */
    public static String getDateString(long time, SimpleDateFormat format, String today) {
        if (isToday(time) && today != null) {
            return today;
        }
        return format.format(time);
    }

    /**
     * Today's times show the today text, or the hour and minute where that text is empty; other
     * times show the date.
     */
    public static String getDateString(long time, String today) {
        if (isToday(time)) {
            return TextUtils.isEmpty(today) ? getSafeSimpleDateFormat("HH:mm").format(time) : today;
        }
        return getSafeSimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(time1);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(time2);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Whole calendar days from the earlier to the later time (either order).
     */
    public static int dateDiff(long time1, long time2) {
        return (int) Math.abs((startOfDay(time1) - startOfDay(time2)) / DAY_MILLIS);
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // the offset keeps a day with a clock change whole
        return calendar.getTimeInMillis() + calendar.get(Calendar.DST_OFFSET);
    }
}
