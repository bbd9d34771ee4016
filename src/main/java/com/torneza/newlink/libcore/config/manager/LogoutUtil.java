/*
 * Inspects a server result for error codes that need app-wide handling. check turns authentication
 * failures into a logout broadcast, the preview-version code into a preview broadcast and the
 * upgrade code into an update dialog. Both broadcasts carry the code as "info" and the message as
 * "data".
 */
package com.torneza.newlink.libcore.config.manager;

import android.content.Intent;

import com.torneza.newlink.dialog.ErrorUpdateDialog;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.util.LogUtil;

public class LogoutUtil {

    public static <T> void check(T entity) {
        if (entity != null && entity instanceof Result) {
            Result result = (Result) entity;
            // A zero errno takes no action but still reaches the log call below.
            if (result.errno != 0) {
                if (isAuthFail(result.errno)) {
                    sendLogoutBroadcast(result.errno, result.error);
                } else if (result.errno == 39002) {//预览版
                    sendPreviewVerBroadcast(result.errno, result.error);
                } else if (result.errno == 91000) {//版本升级
                    ErrorUpdateDialog.start(Entry.getContext(), result);
                }
            }
            // Logs the error text of every Result, successful ones included.
            LogUtil.e("LogoutUtil", result.error);
        }
    }

    public static boolean isAuthFail(int errorCode) {
        // The three codes treated as authentication failures, each of which triggers a logout
        // broadcast.
        return errorCode == 91001 || errorCode == 39001 || errorCode == 91004;
    }

    public static void sendLogoutBroadcast(int errno, String error) {
        Intent intent = new Intent();
        intent.setAction("com.torneza.im.logout");
        intent.putExtra("info", errno);
        intent.putExtra("data", error);
        Entry.getContext().getApplicationContext().sendBroadcast(intent);
    }

    /**
     * 预览版Action
     */
    public static void sendPreviewVerBroadcast(int errno, String error) {
        Intent intent = new Intent();
        intent.setAction("com.torneza.im.preview");
        intent.putExtra("info", errno);
        intent.putExtra("data", error);
        Entry.getContext().getApplicationContext().sendBroadcast(intent);
    }


}
