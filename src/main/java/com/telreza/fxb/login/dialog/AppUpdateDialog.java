/*
 * Routed activity that asks the server for version info and decides whether to offer an update.
 * When the server's maxBuild is above the local encoded version and a download URL is present, it
 * shows a prompt. Otherwise it finishes with result 10001, or with 10002 when the response carried
 * no data. From the prompt, downloading opens UpdateDialog and finishes with 10003 once that
 * dialog is dismissed. Cancelling, when the button is offered, finishes with 10000. The pending
 * request is kept in a field so onDestroy can cancel it.
 */
package com.telreza.fxb.login.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.telreza.fxb.login.Api;
import com.telreza.fxb.login.R;
import com.telreza.fxb.login.model.VersionInfoVo;
import com.com.homelink.newlink.libbase.net.callback.SimpleCallback;
import com.com.homelink.newlink.libbase.net.server.ApiClient;
import com.com.homelink.newlink.libbase.view.MyAlertDialog;
import com.torneza.newlink.libcore.model.response.Result;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.system.AppUtil;
import com.cydetec.httpservice.adapter.callAdapter.HttpCall;
import com.cydetec.i.a.LoaderFragmentActivity;
import com.cydetec.router2.annotation.Route;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;

/**
 * desc:升级弹窗
 */
@Route("lianjiaatom://common/updateDialog")
public class AppUpdateDialog extends LoaderFragmentActivity {

    /**
     * Kept so onDestroy can cancel the request if the activity closes before the response arrives.
     */
    private HttpCall<Result<VersionInfoVo>> mAppUpdateTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAppUpdateTask = ApiClient.create(Api.class).getAppUpdateResult();
        mAppUpdateTask.enqueue(new SimpleCallback<Result<VersionInfoVo>>() {
            @Override
            public void onResponse(HttpCall<Result<VersionInfoVo>> call, Result<VersionInfoVo> result) {
                // A response that arrives while the activity is already finishing is ignored, so
                // no dialog is shown on a closing screen.
                if (isFinishing()) {
                    return;
                }
                if (hasData()) {
                    VersionInfoVo updateInfo = result.data;
                    // maxBuild is compared with the number built by getAppVersion, so the server
                    // must use the same three-digits-per-part encoding.
                    if (updateInfo.maxBuild > getAppVersion() && !TextUtils.isEmpty(updateInfo.downloadUrl)) {
                        showAppUpdateVersionDialog(updateInfo);
                    } else {
                        setResult(10001);
                        finish();
                    }
                } else {
                    setResult(10002);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (mAppUpdateTask != null) {
            mAppUpdateTask.cancel();
        }
        super.onDestroy();
    }

    /**
     * Splits the version name on dots, left-pads each part with zeros to three digits, joins the
     * parts and parses the result. For example "2.10.3" becomes "002010003", which is 2010003.
     * Parts longer than three digits are kept as they are. If parsing fails, for example on a part
     * with letters, the result is 999999999, so the update check above fails for any maxBuild up
     * to that value.
     */
    private int getAppVersion() {
        String[] curVersion = AppUtil.getVersionName(this).split("\\.");
        String appVersion = "";
        for (String str : curVersion) {
            String tmp = str;
            while (tmp.length() < 3) {
                tmp = "0" + tmp;
            }
            appVersion += tmp;
        }
        int appVersionNum;
        try {
            appVersionNum = Integer.parseInt(appVersion);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            appVersionNum = 999999999;
        }
        return appVersionNum;
    }

    private void showAppUpdateVersionDialog(final VersionInfoVo updateInfo) {
        MyAlertDialog dialog = new MyAlertDialog(this);
        dialog.setIcon(R.drawable.icon_alert_happy);
        // Server text is trimmed and each "|" becomes a line break. Empty content falls back to a
        // default string.
        dialog.setMessage(TextUtils.isEmpty(updateInfo.content) ? getString(R.string.app_has_new_version) : StringUtil.trim(updateInfo.content).replace("|", "\n"));
        dialog.setCancelable(false);//设置点击外部不能取消
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.download_now, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, whichButton)) return;
                dialog.dismiss();
                // If the download fails, the user's confirm tap ends this activity through
                // onError.
                UpdateDialog updateDialog = new UpdateDialog(AppUpdateDialog.this, updateInfo.downloadUrl, new UpdateDialog.Callback() {
                    @Override
                    public void onError() {
                        finish();
                    }
                });
                // This listener runs on every dismiss of the download dialog, including the one
                // after a failure, so result 10003 is set whichever way the download ends.
                updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        dialog.dismiss();
                        setResult(10003);
                        finish();
                    }
                });
                updateDialog.show();
            }
        });

        // The cancel button is added only when the version is within minBuild..maxBuild. Below
        // minBuild the dialog is non-cancelable and has only the download button, so the update is
        // forced. For example, with minBuild 2000000, version 2010003 gets a cancel button and
        // 1009000 does not. Callers reach here only when maxBuild is above the version, so in
        // practice only minBuild decides.
        if (updateInfo.minBuild <= getAppVersion() && updateInfo.maxBuild >= getAppVersion()) {
            dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (1 == AnalyticsEventsBridge.onDialogButtonClick(dialog, whichButton)) return;
                    dialog.dismiss();
                    setResult(10000);
                    finish();
                }
            });
        }

        dialog.show();
    }
}
