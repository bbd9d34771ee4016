package com.torneza.newlink.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats and the time labels of chats, messages and news. Times are milliseconds unless a
 * method says otherwise.
 */
public class DateUtil {

    /** Two chat messages further apart than this get a time header between them. */
    private static final long CHAT_TIME_GAP = 5 * 60 * 1000L;

    public static final SimpleDateFormat sdfyyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    public static final SimpleDateFormat sdfyyyy_MM_dd2 = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
    public static final SimpleDateFormat sdfyyyy_MM_dd_ch = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
    public static final SimpleDateFormat sdfyyyy_MM_dd_HH_mm = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private static final SimpleDateFormat sdfHH_mm = new SimpleDateFormat("HH:mm", Locale.CHINA);
    private static final SimpleDateFormat sdfMM_dd_HH_mm = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public static String getDateString(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static int getDateYear(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * Both times are message times in milliseconds as text.
     */
    public static boolean haveTimeGap(String preTime, String curTime) {
        return Math.abs(SafeParseUtils.parseLong(curTime) - SafeParseUtils.parseLong(preTime)) > CHAT_TIME_GAP;
    }

    /**
     * Today: hours and minutes; this year: month, day and time; before: the full date and time.
     */
    public static String getChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (isSameDay(now, then)) {
            return sdfHH_mm.format(then.getTime());
        }
        if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return sdfMM_dd_HH_mm.format(then.getTime());
        }
        return sdfyyyy_MM_dd_HH_mm.format(then.getTime());
    }

    public static String getMarkReadTime(long time) {
        return getChatTime(time);
    }

    public static String getFirstChatTime(String time) {
        return sdfyyyy_MM_dd.format(new Date(SafeParseUtils.parseLong(time)));
    }

    public static String getDayDate(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (isSameDay(now, then)) {
            return sdfHH_mm.format(then.getTime());
        }
        return sdfyyyy_MM_dd.format(then.getTime());
    }

    /**
     * @param time seconds
     */
    public static String newsFormatTime(Context context, long time) {
        return getChatTime(time * 1000);
    }

    /**
     * Whole days from "from" to "to", both milliseconds; 0 when "from" is unknown.
     */
    public static int dateDiff(long to, Long from) {
        if (from == null) {
            return 0;
        }
        return (int) ((to - from) / (24 * 60 * 60 * 1000L));
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
