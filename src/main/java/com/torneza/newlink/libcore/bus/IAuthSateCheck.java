/*
 * Fetches the agent's detail record, syncs its verify status into shared preferences, and builds a
 * dialog that prompts for authentication. enqueue holds one request in the shared mHttpCall field
 * and cancels any earlier one first. When a response has data and a changed status, the status and
 * the record are saved and an AuthStateUpdateEvent is posted before the caller is told.
 */
package com.torneza.newlink.libcore.bus;

import android.content.Context;
import android.content.DialogInterface;

import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.com.homelink.newlink.libbase.view.MyAlertDialog;
import com.torneza.newlink.libcore.CoreApi;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.AgentConfig;
import com.torneza.newlink.libcore.config.BaseSharedPreferences;
import com.torneza.newlink.libcore.model.bean.AgentInfoVo;
import com.torneza.newlink.libcore.model.event.AuthStateUpdateEvent;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.eventbus.PluginEventBus;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

public class IAuthSateCheck {
    /**
     * Receives whether the response had data, and the verify status, or -1 when it had none.
     */
    public interface Callback {
        void onResult(boolean isSuc, int state);
    }
    public HttpCall<Result<AgentInfoVo>> mHttpCall;

    public void enqueue(final Callback callback) {
        // Cancels the request still held from an earlier enqueue before the field is overwritten.
        if (mHttpCall != null) {
            mHttpCall.cancel();
        }
        final CoreApi coreApi = ApiClient.create(CoreApi.class);
        mHttpCall = coreApi.getUserDetail(AgentConfig.getAgentId());
        mHttpCall.enqueue(new SimpleCallback<Result<AgentInfoVo>>() {
            @Override
            public void onResponse(HttpCall<Result<AgentInfoVo>> call, Result<AgentInfoVo> entity) {
                final boolean result = hasData();
                // Writes and posts only on a change. For example, with 1 stored, receiving 2 saves
                // 2 and posts the event, and receiving 1 again does nothing.
                if (result && entity.data.verifyStatus != BaseSharedPreferences.getInstance().getAuthState()) {
                    BaseSharedPreferences.getInstance().setAuthState(entity.data.verifyStatus);
                    BaseSharedPreferences.getInstance().setLoginResultInfo(entity.data);
                    PluginEventBus.post(new AuthStateUpdateEvent(entity.data.verifyStatus));
                }

                if (null != callback) {
                    // The callback is optional, and with no data the state reported is -1, so
                    // entity.data is never read.
                    callback.onResult(result, result ? entity.data.verifyStatus : -1);
                }
            }
        });
    }


    public static MyAlertDialog getAuthDialog(final Context context) {
        final MyAlertDialog dialog = new MyAlertDialog(context);
        dialog.setSubTitle(R.string.auth_dialog_title)
                .setMessage(R.string.auth_dialog_msg)
                .setNegativeButton(R.string.auth_dialog_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {
                        // When the analytics bridge returns 1, the dialog stays open and nothing
                        // else happens; any other value lets the button act.
                        if (1 != AnalyticsEventsBridge.onDialogButtonClick(dlg, which)) {
                            dlg.dismiss();
                        }
                    }
                }).setPositiveButton(R.string.auth_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                if (1 != AnalyticsEventsBridge.onDialogButtonClick(dlg, which)) {
                    dlg.dismiss();
                    BusUtil.goToAuth(context);
                }
            }
        });
        return dialog;
    }
}
