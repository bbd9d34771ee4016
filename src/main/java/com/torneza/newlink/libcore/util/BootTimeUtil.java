/*
 * Writes paired start and end timestamp lines, tagged with an object's class name, to logcat when
 * Config.IS_LOG_ENABLE is set, so the gap between the two lines can be read as elapsed time.
 */
package com.torneza.newlink.libcore.util;

import android.util.Log;

import com.torneza.newlink.libcore.config.Config;

import java.util.concurrent.atomic.AtomicInteger;

public class BootTimeUtil {

    private static final String tag = "LOADINGACY";
    private static AtomicInteger pairCount = new AtomicInteger();

    public static void logStartTime(Object object) {
        if(Config.IS_LOG_ENABLE) {
            final String OBJ_NAME = object.getClass().getSimpleName();
            final String MSG = tag + "\t" + OBJ_NAME + "\tstart\t" + System.currentTimeMillis();
            Log.d("homelink_im", MSG);
            pairCount.getAndIncrement();
        }
    }


    public static void logEndTime(Object object) {
        if(Config.IS_LOG_ENABLE) {
            // pairCount is shared by all objects, so an end line is written only while more starts
            // than ends have been logged; an end with no pending start is dropped.
            if (pairCount.get() > 0) {
                final String OBJ_NAME = object.getClass().getSimpleName();
                final String MSG = tag + "\t" + OBJ_NAME + "\tend\t" + System.currentTimeMillis();
                Log.d("homelink_im", MSG);
                pairCount.getAndDecrement();
            }
        }
    }
}
