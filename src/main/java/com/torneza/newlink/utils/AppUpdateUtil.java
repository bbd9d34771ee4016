/*
 * Checks the server for a newer app build and tells the caller the outcome through
 * AppUpdateListener. checkAppVersion shows the progress bar and starts a request. Its callback
 * either opens an update dialog, whose buttons call goToUpdate or noNewVersion, or calls
 * noNewVersion at once. The pending call is kept in mAppUpdateCall, so a new check or cancel() can
 * stop it; cancel() also hides the progress bar.
 */
package com.torneza.newlink.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.SimpleCallBackAdapter;
import com.torneza.newlink.config.BaseParams;
import com.torneza.newlink.io.net.NetApiService;
import com.torneza.newlink.model.bean.VersionInfoVo;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.ui.itf.AppUpdateListener;
import com.torneza.newlink.ui.widget.MyAlertDialog;
import com.torneza.newlink.ui.widget.MyProgressBar;

import retrofit2.Response;

public class AppUpdateUtil {
    private Context mContext;
    /**
     * The request now in flight, or the last one started; null until checkAppVersion first runs.
     */
    private LinkCall<BaseResultDataInfo<VersionInfoVo>> mAppUpdateCall;
    private MyProgressBar mProgressBar;
    private AppUpdateListener mAppUpdateListener;

    public AppUpdateUtil(Context context, MyProgressBar progressBar, AppUpdateListener appUpdateListener) {
        mContext = context;
        mProgressBar = progressBar;
        mAppUpdateListener = appUpdateListener;
    }

    public void checkAppVersion() {
        if (mProgressBar != null) {
            mProgressBar.show();
        }

        // Cancels the earlier request before the field is overwritten, so no earlier call is left
        // running once its handle is lost.
        if (mAppUpdateCall != null) {
            mAppUpdateCall.cancel();
        }

        mAppUpdateCall = ServiceGenerator.createService(NetApiService.class).getAppUpdateResult();
        mAppUpdateCall.enqueue(new SimpleCallBackAdapter<BaseResultDataInfo<VersionInfoVo>>() {
            @Override
            public void onResponse(BaseResultDataInfo<VersionInfoVo> entity, Response<?> response, Throwable throwable) {
                if (mProgressBar != null) {
                    mProgressBar.dismiss();
                }

                // Stays true unless every check passes. Example: errno 0, a non-empty url,
                // maxBuild 120 and installed build 118 open the dialog. A null entity, a non-zero
                // errno, null data, an empty url or maxBuild 118 all fall through to noNewVersion.
                boolean isNoVersion = true;
                if (entity != null && entity.errno == 0 && entity.data != null) {
                    final VersionInfoVo updateInfo = entity.data;
                    if (!Tools.isEmpty(updateInfo.url) && updateInfo.maxBuild > BaseParams.getInstance().getAppVersionCode()) {
                        isNoVersion = false;
                        showAppUpdateVersionDialog(updateInfo);
                    }
                }

                if (isNoVersion) {
                    // mAppUpdateListener is used without a null check, unlike mProgressBar, so the
                    // constructor must be given a listener.
                    mAppUpdateListener.noNewVersion();
                }
            }

        });
    }

    public void cancel() {
        if (mAppUpdateCall != null) {
            mAppUpdateCall.cancel();
        }

        if (mProgressBar != null) {
            // Uses cancel rather than the dismiss call made when a response arrives.
            mProgressBar.cancel();
        }
    }

    private void showAppUpdateVersionDialog(final VersionInfoVo updateInfo) {

        MyAlertDialog dialog = new MyAlertDialog(mContext);
        dialog.setIcon(R.drawable.icon_alert_positive);

        // An empty content falls back to the bundled string; otherwise each '|' becomes a line
        // break, so "A|B" shows as two lines.
        String updateContent = Tools.isEmpty(updateInfo.content) ? UIUtils.getString(R.string.app_has_new_version) : Tools.trim(updateInfo.content).replace("|", "\n");
        dialog.setMessage(updateContent);

        dialog.setPositiveButton(R.string.download_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Hands the whole VersionInfoVo to the listener, so it keeps access to the
                // download url.
                mAppUpdateListener.goToUpdate(updateInfo);
            }
        });

        // Forced update: with minBuild 110 and installed build 105, the dialog cannot be cancelled
        // and has no "ask me next" button, so the only way out is the download button. With
        // minBuild at or below the installed build, the negative button dismisses the dialog and
        // reports noNewVersion.
        if (updateInfo.minBuild > BaseParams.getInstance().getAppVersionCode()) {
            dialog.setCancelable(false);
        } else {
            dialog.setNegativeButton(R.string.askme_next, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    mAppUpdateListener.noNewVersion();
                }
            });
        }

        dialog.show();
    }

}
