/*
 * Maps a city id string to a fixed long constant, with one value shared by two ids and a fallback
 * for any id not listed. getCurrCityOnLineTime formats a time stored in the app's shared
 * preferences as a date string. The private constructor keeps the class static-only.
 */
package com.torneza.newlink.utils;

import com.torneza.newlink.MyApplication;

import java.util.Date;

public class CityOnLineTimeUtil {
    private CityOnLineTimeUtil() {
    }

    public static final String ID_SHIJIAZHUANG = "130100";
    public static final String ID_TIANJIN = "120000";
    public static final String ID_CHENGDU = "510100";
    public static final String ID_CHONGQING = "500000";
    public static final String ID_XIAN = "610100";
    public static final long DEFAULT_TIME = 1456761600L;

    public static long getCityOnLineTime(String currCityId) {
        long result;
        // currCityId must not be null, since a switch on a null String throws
        // NullPointerException. An empty id maps to DEFAULT_TIME, and any unlisted id takes the
        // default branch.
        switch (currCityId) {
            case ID_SHIJIAZHUANG:
                result = 1460649600L;
                break;
            case ID_TIANJIN:
                result = 1467734400L;
                break;
            case ID_CHENGDU:
            case ID_CHONGQING:
                result = 1469376000L;
                break;
            case ID_XIAN:
                result = 1457884800L;
                break;
            case "":
                result = DEFAULT_TIME;
                break;
            default:
                result = 1469980800L;
                break;
        }
        return result;
    }

    public static String getCurrCityOnLineTime() {
        // Reads the stored value, not one from getCityOnLineTime, and formats it with
        // DateUtil.sdfyyyy_MM_dd_ch.
        return DateUtil.sdfyyyy_MM_dd_ch.format(new Date(MyApplication.getInstance().mSharedPreferencesFactory.getNewCityOnLineTime()));
    }
}
