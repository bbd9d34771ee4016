/*
 * Works out which of three app builds is running by comparing Config.PACKAGE_NAME with fixed
 * package names. The is* helpers redo that comparison on every call.
 */
package com.torneza.newlink.libcore.config;

/**
 * 获取当前app类型
 */
public class CurrentAppConfig {

    public static final String LINK_PACKAGE_NAME = "com.torneza.im";
    public static final String DEYOU_PACKAGE_NAME = "com.cydetec.alliance";
    public static final String BAICHUAN_PACKAGE_NAME = "com.cydetec.home";

    public static enum CurrentApp {
        LINK,
        DEYOU,
        BAICHUAN
    }

    public static CurrentApp getCurrentApp() {
        if (LINK_PACKAGE_NAME.equals(Config.PACKAGE_NAME)) {
            return CurrentApp.LINK;
        } else if (DEYOU_PACKAGE_NAME.equals(Config.PACKAGE_NAME)) {
            return CurrentApp.DEYOU;
        } else if (BAICHUAN_PACKAGE_NAME.equals(Config.PACKAGE_NAME)) {
            return CurrentApp.BAICHUAN;
        } else {
            // An unmatched package falls back to LINK, so isLinkApp is true for any unrecognized
            // package.
            return CurrentApp.LINK;
        }
    }

    public static boolean isLinkApp() {
        return getCurrentApp() == CurrentApp.LINK;
    }

    public static boolean isDeYouApp() {
        return getCurrentApp() == CurrentApp.DEYOU;
    }

    public static boolean isBaiChuanApp() {
        return getCurrentApp() == CurrentApp.BAICHUAN;
    }

}
