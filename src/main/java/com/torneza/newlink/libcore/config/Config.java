/*
 * App-wide constants, computed once when the class loads: package name, version name and code, a
 * deep-link scheme and web user-agent label chosen per app, and the log flag. The context-based
 * values come through Entry.getContext(), so Entry.init must run before Config is first touched.
 */
package com.torneza.newlink.libcore.config;

import com.cydetec.common.utils.base.SafeParseUtil;
import com.cydetec.common.utils.system.AppUtil;

/**
 * 版本等配置常量
 */
public class Config {

    public static final String PACKAGE_NAME = AppUtil.getPackageName(Entry.getContext().getApplicationContext());

    /**************************************************ua相关*********************************************************/
    public static String SCHEME;
    public static String H5_UA;

    static {
        // Chooses the scheme and the user-agent label together, so both always belong to the same
        // app. getCurrentApp returns LINK for unknown packages, so the last branch is reached only
        // for BAICHUAN.
        CurrentAppConfig.CurrentApp currentApp = CurrentAppConfig.getCurrentApp();
        if (CurrentAppConfig.CurrentApp.LINK == currentApp) {
            SCHEME = "lianjialink";
            H5_UA = "HomeLink";
        } else if (CurrentAppConfig.CurrentApp.DEYOU == currentApp) {
            SCHEME = "lianjiaalliance";
            H5_UA = "lianjiaalliance";
        } else {
            SCHEME = "lianjiahome";
            H5_UA = "lianjiabaichuan";
        }
    }

    /**************************************************打包相关*********************************************************/
    /**
     * 是否打印log
     */
    public static final boolean IS_LOG_ENABLE = Entry.sIsLogEnable;

    /**
     * 是否是正式环境
     */
    public static boolean isRelease() {
        // Delegates to UriConfig, so the release check lives there.
        return UriConfig.isRelease();
    }

    public static final String VERSION_NAME = AppUtil.getVersionName(Entry.getContext().getApplicationContext());

    /**
     * The version code comes back as a string and is turned into an int by SafeParseUtil.
     */
    public static final int VERSION_CODE = SafeParseUtil.parseInt(AppUtil.getVersionCode(Entry.getContext().getApplicationContext()));

}
