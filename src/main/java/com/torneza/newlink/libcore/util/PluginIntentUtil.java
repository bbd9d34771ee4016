/*
 * Launches an Activity in a plugin. Each overload fills in defaults and passes down to the one
 * that takes a plugin name and an activity class name.
 */
package com.torneza.newlink.libcore.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cydetec.i.Factory;

public class PluginIntentUtil {


    /**
     * 跳转到fjh,Activity
     */
    public static void goToOthers(Context context,Class<?> cls){
        // No bundle is passed, so the Activity starts without extras.
        goToOthers(context,cls,null);
    }

    /**
     * 跳转到fjh,Activity
     * @param cls
     * @param bundle
     */
    public static void goToOthers(Context context,Class<?> cls,Bundle bundle){
        // Defaults the target plugin to "fjh".
        goToOthers(context,"fjh",cls,bundle);
    }
    /**
     * 跳转到不同插件,Activity
     * @param pluginName 跳转插件名称
     * @param cls 跳转Activity
     * @param bundle 跳转数据
     */
    public static void goToOthers(Context context,String pluginName,Class<?> cls,Bundle bundle){
        // The launcher receives the fully qualified class name.
        String act=cls.getName();
        goToOthers(context,pluginName,act,bundle);
    }

    public static void goToOthers(Context context,String pluginName,String act,Bundle bundle){
        Intent intent = new Intent();
        // A null bundle just means the intent carries no extras.
        if(bundle!=null){
            intent.putExtras(bundle);
        }
        Factory.startActivity(context, intent, pluginName, act, Integer.MIN_VALUE);
    }
}
