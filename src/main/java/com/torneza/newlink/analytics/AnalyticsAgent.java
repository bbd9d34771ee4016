/*
 * Static helpers that report events to Umeng's MobclickAgent, using the application instance as
 * context and event ids from IAnalytics. Every call passes 0 as the event value, so only the event
 * id and its parameter map differ between calls.
 */
package com.torneza.newlink.analytics;

import com.torneza.newlink.MyApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义数据分析代理类
 */

public class AnalyticsAgent {

    public static void homeSearchClick(){
        // Sends the map from getCommonParams, whose only entry is the current city name read from
        // shared preferences.
        MobclickAgent.onEventValue(MyApplication.getInstance(), IAnalytics.HOME_SEARCH_CLICK, getCommonParams(), 0);
    }

    /**
     * 房源列表项点击(包含项目房源列表,小家月度新房列表,小家月度开盘/预售列表,主页推荐房源列表)
     */
    public static void houselistItemClick(String from){
        // The map holds only the caller's source string, so the city parameter from
        // getCommonParams is not sent with this event.
        Map<String, String> params = new HashMap<>();
        params.put(IAnalytics.HOUSELIST_FROM, from);
        MobclickAgent.onEventValue(MyApplication.getInstance(), IAnalytics.HOUSELIST_CLICK,params, 0);
    }

    private static Map<String,String> getCommonParams(){
        Map<String, String> params = new HashMap<>();
        params.put("city", MyApplication.getInstance().mSharedPreferencesFactory.getCityCode().name);
        return params;
    }

    public static void onEvent(String action){
        MobclickAgent.onEventValue(MyApplication.getInstance(), action, null, 0);
    }

    public static void onEvent(String action,Map<String, String> params){
        MobclickAgent.onEventValue(MyApplication.getInstance(), action, params, 0);
    }
}
