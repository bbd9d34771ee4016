/*
 * Holds the environment codes and works out the base URL and the version label used for network
 * calls. The base URL comes from a domain set through setDomain, else the host's domain from
 * Entry, else the HTTPS form of SERVER_DOMAIN, which a static block picks by the current app.
 */
package com.torneza.newlink.libcore.config;

import android.text.TextUtils;

public class UriConfig {
    public static final int EVN_RELEASE = 0;
    public static final int EVN_DEV = 1;
    public static final int EVN_QA = 2;
    public static final int EVN_PRE = 3;

    public static final String HTTP_HEAD = "http://";
    public static final String HTTPS_HEAD = "https://";

    // 根域名
    public static String SERVER_DOMAIN;

    // 插件内设置的域名，优先于宿主的域名；null 时用宿主的
    private static String sDomain;

    static {
        CurrentAppConfig.CurrentApp currentApp = CurrentAppConfig.getCurrentApp();
        if (CurrentAppConfig.CurrentApp.LINK == currentApp) {
            SERVER_DOMAIN = "api.folio-service.example/folio/";
        } else if (CurrentAppConfig.CurrentApp.DEYOU == currentApp) {
            SERVER_DOMAIN = "api.folio-service.example/folio/";
        } else {
            SERVER_DOMAIN = "api.folio-service.example/folio/";
        }
    }

    public static void setDomain(String domain) {
        sDomain = domain;
    }

    public static String getLinkUriBase(){
        String domain = !TextUtils.isEmpty(sDomain) ? sDomain : Entry.getDomain();
        if (!TextUtils.isEmpty(domain)) {
            return domain;
        } else {
            return HTTPS_HEAD + SERVER_DOMAIN;
        }
    }

    public static String getDigVersionName(){
        String digVerName;
        switch (Entry.getEnvType()) {
            case EVN_RELEASE:
                digVerName = Config.VERSION_NAME;
                break;

            default:
                // Every non-release environment gets ".1" appended; e.g. version "2.3" becomes
                // "2.3.1".
                digVerName = Config.VERSION_NAME + ".1";
                break;
        }
        return digVerName;
    }

    public static boolean isDebug(){
        // The pre-release environment counts as neither debug nor release.
        return Entry.getEnvType() == EVN_DEV || Entry.getEnvType() == EVN_QA;
    }

    public static boolean isRelease(){
        return Entry.getEnvType()==EVN_RELEASE;
    }
}
