/*
 * Forwards analytics events to MobclickAgent.onEventValue, always with the context from
 * Entry.getContext() and a numeric value of 0, so callers give only an event id and optional
 * string attributes. Event ids come from IAnalytics. homeSearchClick adds the current city name
 * through getCommonParams, and houselistItemClick adds the caller's list source under
 * HOUSELIST_FROM.
 */
package com.torneza.newlink.libcore.global.analytics;

import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.Entry;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsAgent {

    /**
     * Passes a null attribute map, so the event carries only its id.
     */
    public static void onEvent(String eventId) {
        MobclickAgent.onEventValue(Entry.getContext(), eventId, null, 0);
    }

    public static void onEvent(String eventId, Map<String, String> map) {
        MobclickAgent.onEventValue(Entry.getContext(), eventId, map, 0);
    }

    public static void homeSearchClick() {
        MobclickAgent.onEventValue(Entry.getContext(), IAnalytics.HOME_SEARCH_CLICK, getCommonParams(), 0);
    }

    public static void houselistItemClick(String houselistFrom) {
        Map params = new HashMap();
        params.put(IAnalytics.HOUSELIST_FROM, houselistFrom);
        MobclickAgent.onEventValue(Entry.getContext(), IAnalytics.HOUSELIST_CLICK, params, 0);

    }

    /****************Common****************/
    private static Map<String, String> getCommonParams() {
        // A new map is built on each call, so the city entry is read at the moment the event
        // fires.
        Map<String, String> params = new HashMap<>();
        params.put("city", BaseSharedPreferences.getInstance().getCityCode().name);
        return params;
    }
}
