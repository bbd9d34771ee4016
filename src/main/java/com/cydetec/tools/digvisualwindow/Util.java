package com.cydetec.tools.digvisualwindow;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Helpers of the visual window: the overlay permission, dp and search highlighting.
 */
class Util {

    static boolean checkOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the user lets this app draw over others.
     */
    static void goToRequestOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The text with every match of the query (ignoring case) in the color; plain text when the
     * query is empty.
     */
    static SpannableString highlight(int color, String text, String query) {
        SpannableString string = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(query) || text == null) {
            return string;
        }
        String lowerText = text.toLowerCase();
        String lowerQuery = query.toLowerCase();
        int from = lowerText.indexOf(lowerQuery);
        while (from >= 0) {
            string.setSpan(new ForegroundColorSpan(color), from, from + lowerQuery.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = lowerText.indexOf(lowerQuery, from + lowerQuery.length());
        }
        return string;
    }
}
