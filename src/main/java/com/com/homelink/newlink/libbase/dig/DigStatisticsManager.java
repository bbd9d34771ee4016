/*
 * Sends analytics events through one process-wide upload client. init must run with a Context
 * before any post, because getInstance just returns the static field that the post paths
 * dereference. The static helpers build a DigPostItemData through DigDataFactory, then hand it to
 * postData. postData mirrors the event into the visual debug window when that window is open, and
 * uploads it with device, session and token parameters gathered fresh for each call.
 */
package com.com.homelink.newlink.libbase.dig;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.analytics.dig.DigDataFactory;
import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.config.LibConfig;
import com.cydetec.common.dig.DigApiClient;
import com.cydetec.common.dig.DigCallBack;
import com.cydetec.common.dig.DigConfig;
import com.cydetec.common.dig.DigHomeSendApiClient;
import com.cydetec.common.dig.DigParams;
import com.cydetec.common.dig.DigPostItemData;
import com.cydetec.common.utils.device.DeviceUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.tools.digvisualwindow.DataSourceManager;
import com.cydetec.tools.digvisualwindow.DigVisualWindow;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * @description: 埋点统计管理类
 */
public class DigStatisticsManager {

    /**
     * Sent with every upload as the ssid parameter.
     */
    public static String getSession() {
        return LibConfig.getSession();
    }

    /**
     * Upload settings: the endpoint, with logcat output only in non-release builds.
     */
    private class DigUploadConfig implements DigConfig {

        @NonNull
        @Override
        public String getServerType() {
            // With a server domain set (the host's setting), the events go to that server.
            String domain = Entry.getDomain();
            return TextUtils.isEmpty(domain) ? "https://dig.analytics.example/t.gif" : domain + "dig/t.gif";
        }

        @Override
        public boolean isPrintLogCat() {
            // Logcat output is on whenever Config.isRelease() is false.
            return !Config.isRelease();
        }
    }

    /**
     * volatile makes the double-checked locking in init publish a fully built instance to other
     * threads.
     */
    private static volatile DigStatisticsManager sInstance;

    /**
     * Only the first call creates the instance, and later calls with another Context are ignored.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (DigStatisticsManager.class) {
                if (sInstance == null) {
                    sInstance = new DigStatisticsManager(context);
                }
            }
        }
    }

    private DigStatisticsManager(Context context) {
        mDigApiClient = new DigHomeSendApiClient(context, null, new DigUploadConfig(), true);
    }

    public static void postWithParams(String evt, String event, HashMap<String, String> optParams, Map<String, Object> actionMap) {
        DigPostItemData data = DigDataFactory.constructUploadData(evt, event, optParams, actionMap);
        getInstance().postData(data);
    }

    /**
     * uiCode goes into optParams under "key"; a null uiCode leaves the map empty.
     */
    public static void post(String evt, String event, String uiCode, Map<String, Object> actionMap) {
        HashMap<String, String> optParams = new HashMap<>();
        if (uiCode != null) {
            optParams.put("key", uiCode);
        }
        DigPostItemData data = DigDataFactory.constructUploadData(evt, event, optParams, actionMap);
        getInstance().postData(data);
    }

    public static void savePvEvent(String uiCode) {
        savePvEventWithAction(uiCode, null);
    }

    public static void savePvEventWithAction(String uiCode, Map<String, Object> actionMap) {
        // Page views use uiCode both as the event name and as the "key" parameter.
        post(DigDataFactory.EventId.PV_EVENT, uiCode, uiCode, actionMap);
    }

    public static void saveClickEventWithAction(String uiCode, Map<String, Object> actionMap) {
        // The event name is read from actionMap under "linkxinfangapp_click", so actionMap must be
        // non-null and that value must be a String or null.
        post(DigDataFactory.EventId.CLICK_EVENT, (String) actionMap.get("linkxinfangapp_click"), uiCode, actionMap);
    }

    private void postData(final DigPostItemData data) {
        // The event is copied into the debug window only while it is open; the upload below
        // happens either way.
        if (DigVisualWindow.getInstance().isOpen()) {
            DataSourceManager.getInstance().add(new DataSourceManager.DataSet() {
                @Override
                public Object getOriginData() {
                    // Keeps the captured data, and format reads that same captured object rather
                    // than its originData argument.
                    return data;
                }

                @Override
                public String format(Object originData) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Dig: ");
                    sb.append("evt=").append(data.getEventId()).append(", ");
                    sb.append("key=").append(data.getUiCode());

                    if (data.getAction() != null) {
                        // The click value is appended only when it is present and non-empty, e.g.
                        // "Dig: evt=…, key=home, linkxinfangapp_click=btn".
                        JsonElement elemClick = data.getAction().get("linkxinfangapp_click");
                        if (elemClick != null) {
                            String strClick = elemClick.getAsString();
                            if (!TextUtils.isEmpty(strClick)) {
                                sb.append(", ").append("linkxinfangapp_click").append("=").append(strClick);
                            }
                        }
                    }

                    return sb.toString();
                }

                @Override
                public String getType(Object originData) {
                    return "dig";
                }
            });

        }

        // Logs at error level on every post, whatever the build type.
        Log.e("DigStatisticsManager", "plugin  postData...");


        // Each event is uploaded as a one-item list, and both callbacks are empty, so the outcome
        // is ignored and nothing retries here.
        mDigApiClient.postMethod(Collections.singletonList(data), new DigCallBack() {
            @Override
            public void success() {
            }

            @Override
            public void error(Throwable e) {
            }
        }, constructDigParam());
    }

    /**
     * Built on each post so the token and session reflect their current values; it needs
     * LibConfig's context to be set.
     */
    private static DigParams constructDigParam() {
        DigParams digParams = new DigParams();
        digParams.setUdid(DeviceUtil.getDeviceID(LibConfig.getContext()));
        digParams.setUuid(DeviceUtil.getUUID(LibConfig.getContext()));
        digParams.setSsid(getSession());
        digParams.setToken(BaseSharedPreferences.getInstance().getToken());
        digParams.setUserAgent(AppUtil.getUserAgent(LibConfig.getContext(), "LINKNH/"));
        digParams.setPkgName(LibConfig.getContext().getPackageName());
        return digParams;
    }

    /**
     * Assigned once, in the constructor.
     */
    private DigApiClient mDigApiClient;

    /**
     * Returns null until init has run.
     */
    public static DigStatisticsManager getInstance() {
        return sInstance;
    }
}
