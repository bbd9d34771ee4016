package com.torneza.newlink.libcore.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 *
 *  整个app进入前台或者后台插值大于30秒，更新会话ID
 */
public enum SessionLifeCallback implements Application.ActivityLifecycleCallbacks {

    INSTANCE;

    private static final String TAG = SessionLifeCallback.class.getSimpleName();

    private static final int INVALID                             = -1;
    private static final int THRESHOLD                           = 30;

    private long stopNt       = INVALID;
    private int startedCount  = 0;
    /**
     * A fresh ID exists from class load, before any lifecycle callback.
     */
    private String sessionId  =  String.valueOf(UUID.randomUUID());

    public synchronized void updateSSID(){
        sessionId = String.valueOf(UUID.randomUUID());
    }

    public synchronized String getSSID(){
        return sessionId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        final long startNt = System.nanoTime();
        // A gap is measured only when the app returns to the foreground after having gone to
        // the background once. stopNt is not reset after a start.
        if(startedCount++ == 0 && stopNt!=INVALID){
            // Each timestamp is cut to whole seconds before subtracting. A stop at 10.9 s and a
            // start at 41.0 s give 41 - 10 = 31, which renews the ID. A gap of exactly 30 s does
            // not.
            final long duration = TimeUnit.NANOSECONDS.toSeconds(startNt) - TimeUnit.NANOSECONDS.toSeconds(stopNt);
            if(duration > THRESHOLD){
                updateSSID();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the stop that moves the whole app to the background records the time.
        if(--startedCount == 0){
            stopNt = System.nanoTime();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}
}
