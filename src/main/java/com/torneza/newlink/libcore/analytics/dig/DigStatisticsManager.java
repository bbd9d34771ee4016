/*
 * Process-wide sender for dig analytics events. init creates the single instance, which holds a
 * DigHomeSendApiClient configured by DigUploadConfig. Each static post helper builds one
 * DigPostItemData through DigDataFactory and sends it as a one-item list, together with device,
 * session, token and user-agent parameters rebuilt on every call. The send callback ignores both
 * success and error. The page-view and click helpers differ only in event id and in where the
 * event name comes from.
 */
package com.torneza.newlink.libcore.analytics.dig;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.config.Entry;
import com.cydetec.common.dig.DigApiClient;
import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigConfig;
import com.cydetec.common.dig.DigHomeSendApiClient;
import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * dig统计工具类
 */
public class DigStatisticsManager {

    /**
     * volatile makes the double-checked lock in init publish a fully built instance to other
     * threads.
     */
    private static volatile DigStatisticsManager sInstance;

    private DigApiClient mDigApiClient;

    private DigStatisticsManager(Context context) {
        mDigApiClient = new DigHomeSendApiClient(context, null
                , new DigUploadConfig(), true);
    }

    /**
     * The same session value goes into both the item data and DigParams.
     */
    public static String getSession() {
        return Entry.getSession();
    }

    /**
     * 初始化sdk，只应该在Application中调用init函数
     *
     * @param context
     */
    public static void init(Context context) {
        // Must run before any post, since getInstance returns null until then. Later calls with
        // another context are ignored.
        // libbase's copy of this manager serves the screens that post through it.
        com.com.homelink.newlink.libbase.dig.DigStatisticsManager.init(context);
        // The libbase init above runs on every call, before this check. The outer test skips
        // locking once an instance exists, and the inner one stops two racing threads from each
        // creating an instance.
        if (sInstance == null) {
            synchronized (DigStatisticsManager.class) {
                if (sInstance == null) {
                    sInstance = new DigStatisticsManager(context);
                }
            }
        }
    }

    public static DigStatisticsManager getInstance() {
        return sInstance;
    }

    /**
     * Passes the caller's optParams through unchanged, so both referer and ui code can be set.
     */
    public static void postWithParams(String evt, String event, HashMap<String, String> optParams
            , Map<String, Object> actionMap) {

        DigPostItemData digPostItemData = DigDataFactory.constructUploadData(evt, event, optParams
                , actionMap);

        getInstance().postData(digPostItemData);
    }

    /**
     * 单独使用dig
     *
     * @param evt     事件id
     * @param event   事件名称
     * @param uiCode  uicode，为空时不上报
     * @param actionMap
     */
    public static void post(String evt, String event, String uiCode
            , Map<String, Object> actionMap) {
        HashMap<String, String> optParams = new HashMap<>();
        // A null uiCode leaves the key out, so setUiCode is never called. An empty string is still
        // put and sent.
        if (uiCode != null) {
            optParams.put(DigDataFactory.DigParamKey.DIG_UICODE_KEY, uiCode);
        }
        DigPostItemData digPostItemData = DigDataFactory.constructUploadData(evt, event, optParams
                , actionMap);
        getInstance().postData(digPostItemData);
    }

    public static void savePvEvent(String uiCode) {
        savePvEventWithAction(uiCode, null);
    }

    public static void savePvEventWithAction(String uiCode
            , Map<String, Object> actionMap) {
        // The page-view event uses uiCode as both its event name and its ui code.
        post(DigDataFactory.EventId.PV_EVENT, uiCode
                , uiCode, actionMap);
    }

    public static void saveClickEventWithAction(String uiCode
            , Map<String, Object> actionMap) {
        // The event name is read from the action map before anything else, so actionMap must not
        // be null and its LINKXINFANGAPP_CLICK value must be a String or null.
        post(DigDataFactory.EventId.CLICK_EVENT, (String)actionMap.get(DigActionParams.LINKXINFANGAPP_CLICK), uiCode, actionMap);
    }


    private void postData(DigPostItemData digPostItemData) {
        // Logs at error level on every post, including in release builds.
        Log.e("DigStatisticsManager","plugin  postData...");
        // Events are sent one per request. With empty callback bodies, a failed send leaves no
        // trace here.
        mDigApiClient.postMethod(Collections.singletonList(digPostItemData),
                new DigCallBack() {
                    @Override
                    public void success() {

                    }

                    @Override
                    public void error(Throwable t) {

                    }
                }, constructDigParam());
    }

    /**
     * Rebuilt for each post, so a changed token or session applies from the next event. It reads
     * Entry's context, not the one given to init.
     */
    private static DigParams constructDigParam() {
        DigParams digParams = new DigParams();
        digParams.setUdid(DeviceUtil.getDeviceID(Entry.getContext()));
        digParams.setUuid(DeviceUtil.getUUID(Entry.getContext()));
        digParams.setSsid(getSession());
        digParams.setToken(BaseSharedPreferences.getInstance().getToken());
        digParams.setUserAgent(AppUtil.getUserAgent(Entry.getContext(), "LINKNH/"));
        digParams.setPkgName(Entry.getContext().getPackageName());
        return digParams;
    }

    private class DigUploadConfig implements DigConfig{

        @NonNull
        @Override
        public String getServerType() {
            // With a server domain set (the host's setting), the events go to that server.
            String domain = Entry.getDomain();
            // With no domain set, the built-in endpoint is used. Otherwise "dig/t.gif" is appended
            // with no separator added, so the domain needs its own trailing slash.
            return TextUtils.isEmpty(domain) ? "https://dig.analytics.example/t.gif" : domain + "dig/t.gif";
        }

        @Override
        public boolean isPrintLogCat() {
            // Logcat output is on in every non-release build.
            return !Config.isRelease();
        }
    }
}
