/*
 * A themed context wrapper that answers WINDOW_SERVICE with the host activity's WindowManager and
 * passes every other service request to the base context. When base is null, the activity's own
 * base context is wrapped.
 */
package com.torneza.newlink.libcore.base;

import android.app.Activity;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;

public class PluginWindowContext extends ContextThemeWrapper{
	private Activity mActivity;
    private WindowManager mActivityManager;

    public PluginWindowContext(Activity activity, Context base) {
        // Uses base when it is non-null; otherwise activity must be non-null. The platform default
        // Theme is applied.
        super(base != null ? base : activity.getBaseContext(), android.R.style.Theme);
        if(activity != null){
            mActivity = activity;
            mActivityManager = activity.getWindowManager();
        }
    }

    @Override
    public Object getSystemService(String name) {
        // With no activity supplied, the window service comes from the base context.
        if (Context.WINDOW_SERVICE.equals(name) && mActivityManager != null) {
            return mActivityManager;
        }
        return super.getSystemService(name);
    }

    public Activity getActivity() {
        return mActivity;
    }
}
