package com.torneza.im.sdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.UUID;

/**
 * Helpers of the IM module.
 */
public class Utils {

    /** Whether the device has a connected network. */
    public static boolean isConnectNet(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A new local message id. */
    public static String myUUID() {
        return UUID.randomUUID().toString();
    }

    /**
     * The other party of a conversation: the first member who is not selfId; in a conversation
     * without one (a system conversation), its creator unless that is selfId; else null.
     */
    public static String getOpposeID(String selfId, List<String> members, String creator) {
        if (members != null) {
            for (String member : members) {
                if (member != null && !member.equals(selfId)) {
                    return member;
                }
            }
        }
        if (creator != null && !creator.equals(selfId)) {
            return creator;
        }
        return null;
    }
}
