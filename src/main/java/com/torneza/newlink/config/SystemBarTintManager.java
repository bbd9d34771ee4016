/*
 * Sets an activity window's status bar colour and reports the status bar height, which is read
 * from the platform's dimension resource when the manager is made. Colour calls do nothing until
 * setStatusBarTintEnabled(true) has been called, because the flag starts false.
 */
package com.torneza.newlink.config;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Window;

/**
 * Colours the status bar of an activity and tells its height.
 */
public class SystemBarTintManager {

    private final Window mWindow;
    private final SystemBarConfig mConfig;
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mWindow = activity.getWindow();
        mConfig = new SystemBarConfig(activity.getResources());
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
    }

    public void setStatusBarTintResource(int res) {
        // Resolves the colour resource through the window's context, then goes through the same
        // enabled check as a direct colour.
        setStatusBarTintColor(mWindow.getContext().getResources().getColor(res));
    }

    public void setStatusBarTintColor(int color) {
        if (mStatusBarTintEnabled) {
            mWindow.setStatusBarColor(color);
        }
    }

    public SystemBarConfig getConfig() {
        return mConfig;
    }

    public static class SystemBarConfig {
        private final int mStatusBarHeight;

        SystemBarConfig(Resources res) {
            int id = res.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is missing, so the height falls back to 0
            // instead of failing.
            mStatusBarHeight = id > 0 ? res.getDimensionPixelSize(id) : 0;
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }
    }
}
