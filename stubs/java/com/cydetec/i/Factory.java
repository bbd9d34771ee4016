/*
 * Stand-in for the plug-in framework's activity starter (host program, not rebuilt here): the
 * plug-in runs in the host's process, so the named class is started directly.
 */
package com.cydetec.i;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class Factory {

    private Factory() {
    }

    /** Starts activity of plugin; requestCode Integer.MIN_VALUE means no result is wanted. */
    public static boolean startActivity(Context context, Intent intent, String plugin, String activity, int requestCode) {
        intent.setClassName(context, activity);
        intent.putExtra("plugin", plugin);
        if (context instanceof Activity) {
            if (requestCode == Integer.MIN_VALUE) {
                context.startActivity(intent);
            } else {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }
}
