/*
 * HTTP callback that sends every HttpCallback outcome into handleCallCancel. That method either
 * reports a cancellation or calls onSuccess or onError and then onResponse. onResponse turns the
 * outcome into a user message. Network failures and raw HTTP responses without a body show fixed
 * strings. A Result body is checked by errno: 0 sets dataCorrect, and other codes may send a
 * logout or preview broadcast or open an update dialog. The constructor flag decides whether
 * messages go to a dialog or a toast. onSuccess, onError and onCanceled do nothing here and are
 * meant for subclasses.
 */
package com.torneza.newlink.calculator.callback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.torneza.newlink.calculator.R;
import com.torneza.newlink.calculator.utils.DialogUtils;
import com.torneza.newlink.utils.ToastUtil;
import com.torneza.newlink.libcore.config.LibConfig;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.httpservice.adapter.callAdapter.HttpCallback;
import com.cydetec.router2.Router;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import retrofit2.Response;

public class LinkCallbackAdapter<T> implements HttpCallback<T> {

    private static final String TAG = "LinkCallbackAdapter";

    private Context mContext;

    /**
     * When true, alerts appear in a dialog with the alert icon; when false, as the one-argument
     * constructor sets it, they appear as a toast.
     */
    private boolean mAlertUseDialog;

    /**
     * Set to true only for a Result body with errno 0, and never reset by this class, so a reused
     * instance keeps it true.
     */
    protected boolean dataCorrect = false;

    public LinkCallbackAdapter(Context context, boolean alertUseDialog) {
        mContext = context;
        mAlertUseDialog = alertUseDialog;
    }

    public LinkCallbackAdapter(Context context) {
        this(context, false);
    }

    public void onResponse(T response, Response<?> rawResponse, Throwable throwable) {
        // The throwable is checked before the raw response. success passes null for both, so only
        // a delivered body reaches the Result check.
        if (throwable != null) {
            alertMessage(mContext.getResources().getString(R.string.error_no_net));

        } else if (rawResponse != null) {
            alertMessage(mContext.getResources().getString(R.string.error_load_data_failed));
        } else if (response instanceof Result) {
            Result record = (Result) response;
            if (record.errno == 0) {
                dataCorrect = true;
            } else {
                // Auth-failure codes and 39002 send their broadcast and then fall through to the
                // alert. 91000 opens the update dialog and returns, so it shows no alert. Example:
                // errno 91001 sends the logout broadcast and then shows record.error.
                if (isAuthFail(record.errno)) {
                    sendLogoutBroadcast(record.errno, record.error);
                } else if (record.errno == 39002) {
                    sendPreviewVerBroadcast(record.errno, record.error);
                } else if (record.errno == 91000) {
                    showUpdateDialog(mContext, record.error);
                    return;
                }
                alertMessage(StringUtil.trim(record.error));
            }
        } else {
            alertMessage(mContext.getResources().getString(R.string.error_load_data_failed));
        }
    }

    private void handleCallCancel(T body, Response<?> rawResponse, Throwable throwable, HttpCall httpCall) {
        // A cancelled call only triggers onCanceled: no message appears and onResponse is not
        // called.
        if (httpCall != null && httpCall.isCanceled()) {
            onCanceled(httpCall);
        } else {
            // Any non-null body counts as success, even a Result with a nonzero errno; onSuccess
            // runs before onResponse checks errno.
            if (body != null) {
                onSuccess(body, httpCall);
            } else {
                onError(throwable, httpCall);
            }
            onResponse(body, rawResponse, throwable);
        }
    }

    private void alertMessage(String msg) {
        // If there is no context, the message falls back to a toast even when dialogs were
        // requested.
        if (mAlertUseDialog && mContext != null) {
            DialogUtils.showDialog(mContext, msg, R.drawable.icon_alert_prompt, null);
        } else {
            ToastUtil.toast(msg);
        }
    }

    public void onSuccess(@NonNull T body, HttpCall<?> httpCall) {
        // NO-OP
    }

    public void onError(Throwable throwable, HttpCall<?> httpCall) {

    }

    public void onCanceled(HttpCall<?> httpCall) {
        // NO-OP
    }


    @Override
    public void success(T body, HttpCall<T> httpCall) {
        handleCallCancel(body, null, null, httpCall);
    }

    @Override
    public void noContent(Response<?> rawResponse, HttpCall<T> httpCall) {
        // noContent, unauthenticated, clientError and serverError all pass the raw response with
        // no body. onError then gets a null throwable, and the user sees the load-failed message.
        handleCallCancel(null, rawResponse, null, httpCall);
    }

    @Override
    public void unauthenticated(Response<?> rawResponse, HttpCall<T> httpCall) {
        handleCallCancel(null, rawResponse, null, httpCall);
    }

    @Override
    public void clientError(Response<?> rawResponse, HttpCall<T> httpCall) {
        handleCallCancel(null, rawResponse, null, httpCall);
    }

    @Override
    public void serverError(Response<?> rawResponse, HttpCall<T> httpCall) {
        handleCallCancel(null, rawResponse, null, httpCall);
    }

    @Override
    public void networkError(IOException e, HttpCall<T> httpCall) {
        // networkError and unexpectedError pass the exception, so onError receives it and
        // onResponse shows the no-network message.
        handleCallCancel(null, null, e, httpCall);
    }

    @Override
    public void unexpectedError(Throwable t, HttpCall<T> httpCall) {
        handleCallCancel(null, null, t, httpCall);
    }

    /**
     * Codes 91001, 39001 and 91004 count as authentication failures and lead to a logout
     * broadcast.
     */
    private boolean isAuthFail(int errorCode) {
        return errorCode == 91001 || errorCode == 39001
                || errorCode == 91004;
    }

    /**
     * 发送退出广播
     */
    private void sendLogoutBroadcast(int errCode, String errMsg) {
        // Sent through LibConfig's context, not mContext, with the error code under "info" and the
        // message under "data".
        Intent intent = new Intent();
        intent.setAction("com.telreza.fxb.logout");
        intent.putExtra("info", errCode);
        intent.putExtra("data", errMsg);
        LibConfig.getContext().sendBroadcast(intent);
    }

    /**
     * 发送我的官网切换预览中广播
     */
    private void sendPreviewVerBroadcast(int errCode, String errMsg) {
        // Same extras as the logout broadcast, but with the preview action, for errno 39002.
        Intent intent = new Intent();
        intent.setAction("com.telreza.fxb.preview");
        intent.putExtra("info", errCode);
        intent.putExtra("data", errMsg);
        LibConfig.getContext().sendBroadcast(intent);
    }

    private static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    public static void showUpdateDialog(final Context context, String errorMsg) {
        // Each button first reports the click to AnalyticsEventsBridge and stops if it returns 1.
        // Otherwise the update button navigates to the update-dialog route, and the cancel button
        // does nothing more.
        DialogUtils.showChoiceDialog(context, errorMsg, R.string.update, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
                Router.create("lianjiaatom://common/updateDialog").navigate(context);
            }
        }, R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, which)) {
                    return;
                }
            }
        });
    }
}
