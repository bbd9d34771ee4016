/*
 * Shows a splash layout, starts location setup, and copies a sticker zip from assets into app
 * storage and unpacks it. After a delay it routes to login or, for a logged-in user, sets a
 * crash-log id, opens the IM connection and opens the main screen while loading remote config. The
 * config result is saved and announced with a sticky event. A daily statistics message is queued
 * on an io worker. Pending handler callbacks are cleared in onDestroy so the delayed routing
 * cannot run after the activity is gone.
 */
package com.torneza.newlink.ui.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torneza.crashhandle.util.LogManager;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.chat.MsgStatisticsTask;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.Service.ServiceGenerator;
import com.torneza.newlink.Service.adapter.LinkCall;
import com.torneza.newlink.Service.callback.LinkCallbackAdapter;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.io.service.LinkApi;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.event.ConfigUpdateEvent;
import com.torneza.newlink.model.response.BaseResultDataInfo;
import com.torneza.newlink.model.response.ConfigInfoVo;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.FileUtils;
import com.torneza.newlink.utils.NewHouseLocationUtils;
import com.torneza.newlink.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import retrofit2.Response;

import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class SplashScreenActivity extends BaseActivity {
    private static final String TAG = SplashScreenActivity.class.getSimpleName();

    /**
     * Splash display duration in milliseconds
     */
    private static int DELAY_MILLIS = 1000;

    /**
     * Holds the config request; a new call replaces it each time loadConfigInfo runs.
     */
    private LinkCall<BaseResultDataInfo<ConfigInfoVo>> mConfigInfoCall;
    private NewHouseLocationUtils locationUtils;

    public static void navigateToSplash(Activity startingActivity) {
        Intent i = new Intent(startingActivity, SplashScreenActivity.class);
        startingActivity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView();

        locationUtils = new NewHouseLocationUtils();
        locationUtils.initLocation(getApplicationContext());
        getWindow().setBackgroundDrawable(null);

        // Runs on the main thread before the delay is posted, so the delay only starts once
        // extraction has finished.
        unzipSticker();

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goToMain();

            }
        }, DELAY_MILLIS);

    }

    private void unzipSticker() {
        int READ_BUFFER = 1024;
        String STICKER_DIR = "CydetecSticker.zip";
        try {
            InputStream inputStream = getAssets().open(STICKER_DIR);

            // Opened without append, so any earlier copy in the files directory is overwritten on
            // each launch.
            File zipFile = new File(getFilesDir(), STICKER_DIR);
            FileOutputStream outputStream = new FileOutputStream(zipFile);
            byte[] buffer = new byte[READ_BUFFER];
            int len;
            // read returns -1 at end of stream; writing only len bytes keeps the final short chunk
            // from adding stale buffer bytes.
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            inputStream.close();
            outputStream.close();

            // Entries are extracted into the root of the app files directory, beside the copied
            // zip.
            FileUtils.unZipFile(zipFile, getFilesDir().getPath(), this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void goToMain() {
        AgentInfoVo agentInfoVo = mSharedPreferencesFactory.getLoginResultInfo();
        if (MyApplication.getInstance().isLogin()) {
            // Uses the last eight characters of the agent id, so the id must be at least eight
            // long; for example "1234567890" gives "34567890".
            LogManager.setUcId(this, agentInfoVo.id.substring(agentInfoVo.id.length() - 8, agentInfoVo.id.length()));
            IM im = IM.getInstance(getApplicationContext());
            if (!im.isConnect()) {
                im.open(agentInfoVo.id);
            }
            // If a prompt dialog is showing, a logged-in user is neither sent to the main screen
            // nor is config loaded.
            if (mPromptDialog == null || !mPromptDialog.isShowing()) {
                goToOthersF(MainActivity.class);
                loadConfigInfo();
            }
        } else {
            Class<UserLoginActivity> clz = UserLoginActivity.class;
            Bundle b = new Bundle();
            goToOthersF(clz, b);
        }
        // Called on both routes; the method itself checks login before sending.
        sendDaysStatisticMessage();
    }

    protected void setContentView() {
        setContentView(R.layout.activity_newhouse_splash);
    }

    private void loadConfigInfo() {
        mConfigInfoCall = ServiceGenerator.createService(LinkApi.class).getConfigInfo(null);
        mConfigInfoCall.enqueue(new LinkCallbackAdapter<BaseResultDataInfo<ConfigInfoVo>>() {

            @Override
            public void onResponse(BaseResultDataInfo<ConfigInfoVo> result, Response<?> response, Throwable throwable) {
                super.onResponse(result, response, throwable);
                // Dismissed on every response, success or not.
                mProgressBar.dismiss();
                // On a null result or null data, the stored UI config is left unchanged and only a
                // toast is shown.
                if (result != null && result.data != null) {
                    UIConfig.getInstance().saveUIConfig(result.data);

                    // Posted sticky so subscribers that register later, such as the main screen,
                    // still receive it.
                    EventBus.getDefault().postSticky(new ConfigUpdateEvent());

                } else {
                    ToastUtil.toast(R.string.newhouse_no_data);
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        // Clean up any pending handlers
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void sendDaysStatisticMessage() {
        if (MyApplication.getInstance().isLogin()) {

            // Runs on an io scheduler worker so the statistics send stays off the main thread.
            Schedulers.io().createWorker().schedule(new Action0() {
                @Override
                public void call() {
                    MsgStatisticsTask.getInstance(MyApplication.getInstance()).sendDaysStatisticMessage();
                }
            });
        }
    }

}
