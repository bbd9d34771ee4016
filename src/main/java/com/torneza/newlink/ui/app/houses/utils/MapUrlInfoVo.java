/*
 * Holds string pieces that NewhouseNavigationUtils joins into driving-route deep links for the
 * Baidu, Gaode and Tencent map apps, along with their package names. Each link starts with a HEAD
 * value. Each parameter prefix is followed by its value, and a mode or end suffix closes the link.
 */
package com.torneza.newlink.ui.app.houses.utils;

public class MapUrlInfoVo {
    public static final String BAIDU_PKG = "com.baidu.BaiduMap";
    public static final String BAIDU_HEAD = "baidumap://map/direction?region=0";
    public static final String BAIDU_ORIGIN = "&origin=";
    public static final String BAIDU_ORIGIN_NAME = "name:";
    /**
     * A Baidu point is written as "name:" plus the name, "|latlng:", then latitude and longitude
     * separated by a comma.
     */
    public static final String BAIDU_DIVIDER = "|latlng:";
    public static final String BAIDU_DESTINATION = "&destination=";
    public static final String BAIDU_DESTINATION_NAME = "name:";
    public static final String BAIDU_MODE = "&mode=driving";

    public static final String GAODE_PKG = "com.autonavi.minimap";
    public static final String GAODE_HEAD = "amapuri://route/plan/?sid=BGVIS1";
    public static final String GAODE_SLAT = "&slat=";
    public static final String GAODE_SLON = "&slon=";
    public static final String GAODE_SNAME = "&sname=";
    public static final String GAODE_DLAT = "&dlat=";
    public static final String GAODE_DLON = "&dlon=";
    public static final String GAODE_DNAME = "&dname=";
    public static final String GAODE_MODE = "&dev=0&t=0";
    /**
     * Placed after the start name, and only in Gaode links that include a start point.
     */
    public static final String GAODE_BGVIS2 = "&did=BGVIS2";

    public static final String TX_PKG = "com.tencent.map";
    public static final String TX_HEAD = "qqmap://map/routeplan?type=drive";
    public static final String TX_FROM = "&from=";
    public static final String TX_FROMCOORD = "&fromcoord=";
    public static final String TX_TO = "&to=";
    public static final String TX_TOCOORD = "&tocoord=";
    public static final String TX_END = "&policy=1&referer=myapp";

    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String DESTINATION = "destination";

}
