package com.cydetec.soundlib;

import android.content.Context;

/**
 * Stand-in for the MP3 recorder SDK's set-up (a native LAME encoder and the microphone, which no
 * registry serves and these machines don't have). It keeps the context and the debug flag.
 */
public class MP3RecorderSDK {

    private static Context sContext;
    private static boolean sDebug;

    public static void init(Context context, boolean debug) {
        sContext = context == null ? null : context.getApplicationContext();
        sDebug = debug;
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
