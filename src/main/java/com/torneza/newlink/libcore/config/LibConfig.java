/*
 * Holds the plugin's global setup: a context, the plugin name, a log flag and a Callback that
 * supplies the environment type, domain and session each time they are asked for. init must run
 * before any getter, because every getter reads a static field that stays null until then.
 */
package com.torneza.newlink.libcore.config;

import android.content.Context;
import android.content.res.Resources;

import com.torneza.newlink.libcore.bus.BusUtil;
import com.torneza.newlink.libcore.util.ThemeHelper;

/** 库Config项 */
public class LibConfig {
    // 初始化参数
    private static Context sContext;
    private static String sPluginName;
    private static Callback sCallback;

    // 初始化才会设置的参数,可以直接使用,故声明为public.
    public static boolean sIsLogEnable;


    /** 初始化 */
    public static void init(Context context, String pluginName, Callback callback) {
        System.out.println("pluginName = " + pluginName);
        sContext = context;
        // The context stored is the one ThemeHelper returns for the given context, and getContext
        // and getResources both use it.
        sContext = ThemeHelper.getPluginThemeWrappedContext(sContext);
        sPluginName = pluginName;
        sCallback = callback;
        // The log flag is read once here, so later changes in the callback are not seen, and a
        // null callback fails at this call.
        sIsLogEnable = callback.isLogEnv();
    }

    public static Context getContext() {
        return sContext;
    }

    public static String getPluginName() {
        return sPluginName;
    }

    public static Resources getResources(){
        return sContext.getResources();
    }

    public static int getEnvType() {
        return sCallback.getEnvType();
    }

    public static String getDomain() {
        return sCallback.getDomain();
    }

    public static String getSession() {
        return sCallback.getSession();
    }

    /** 回调 */
    public interface Callback {
        // 环境类型
        int getEnvType();

        // 配置是否开启日志
        boolean isLogEnv();

        // 网络访问用的域名
        String getDomain();

        // 会话信息
        String getSession();
    }

    /** 默认回调 */
    public final static class PluginCallback implements Callback {

        @Override
        public int getEnvType() {
            // Each method here asks BusUtil's main function and, on any exception, prints the
            // trace and falls back to a default: 0 here, false for logging, a fixed domain and an
            // empty session.
            int envtype = 0;
            try {
                // A null result from getMainFunction also falls back, because the resulting
                // NullPointerException is caught.
                envtype = BusUtil.getMainFunction().getEnvType();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return envtype;
        }

        @Override
        public boolean isLogEnv() {
            boolean isLogEnv = false;
            try {
                isLogEnv = BusUtil.getMainFunction().isLogEnv();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return isLogEnv;
        }

        @Override
        public String getDomain() {
            String domain = "api-gateway.example/";
            try {
                domain = BusUtil.getMainFunction().getDomain();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return domain;
        }

        @Override
        public String getSession() {
            String sessionId = "";
            try {
                sessionId = BusUtil.getMainFunction().getSession();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return sessionId;
        }

    }


}
