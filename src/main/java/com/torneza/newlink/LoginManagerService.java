/*
 * Runs as a foreground service that keeps the IM connection alive and watches for the login
 * session being invalidated. onCreate posts an ongoing notification, schedules a repeating alarm
 * that restarts this same service every 180 seconds, and starts a worker thread that calls
 * checkLoginStatus every 10 seconds. Each alarm tick lands in onStartCommand, which resumes
 * polling and reopens IM when logged in but disconnected. When the check returns one of three
 * errno codes, the thread hands the result to mHandler on the main thread and pauses itself; the
 * handler closes IM and either notifies (app in background) or broadcasts a logout (app in
 * foreground). onDestroy clears both flags and cancels the alarm.
 */
package com.torneza.newlink;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.torneza.im.sdk.chat.IM;
import com.torneza.newlink.config.PersonalConfigSP;
import com.torneza.newlink.io.net.FolioApi;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.response.BaseResultInfo;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.utils.Tools;

import java.util.Random;

public class LoginManagerService extends Service {
    /**
     * Keeps the worker loop alive; volatile because the main thread writes it in onDestroy while
     * the worker thread reads it.
     */
    private volatile boolean isEnabled = true;
    /**
     * Pauses only the status check, not the loop; set false after a kick and back to true by every
     * onStartCommand.
     */
    private volatile boolean isRunning = true;
    private static final String ACTION_IM_REPEAT = "com.torneza.im.repeat";
    /**
     * Multiplied by 1000 in startPollingService, so 180 becomes a 180000 ms alarm interval.
     */
    private static final int IM_REPEAT_SECONDS = 180;// IM 定时脚本时间
    /**
     * Kept apart from FOREGROUND_NOTIFY_ID so a kick notification never replaces the ongoing
     * foreground one.
     */
    public static final int NOTIFY_ID = 110;
    public static final int FOREGROUND_NOTIFY_ID = 119;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The only sender is the worker thread, which puts the checkLoginStatus result in obj.
            BaseResultInfo result = (BaseResultInfo) msg.obj;
            if (result != null) {
                if (MyApplication.getInstance().isLogin()) {
                    // 登录状态才需要IM后续操作
                    String uc_id = MyApplication.getInstance()
                            .mSharedPreferencesFactory.getLoginResultInfo().id;
                    // Unsubscribes push for the stored login id before closing the connection.
                    IM.getInstance(MyApplication.getInstance())
                            .unSubscribePushService(uc_id);
                    IM.getInstance(MyApplication.getInstance()).close();
                }

                if (Tools.isApplicationBroughtToBackground(LoginManagerService.this)) {
                    // 如果IM被踢时，程序处在后台运行状态，则以通知的形式提醒用户
                    showNotification(result);
                } else {
                    // 在前台运行
                    Intent intent = new Intent();
                    // Receivers read the errno as an int under "info" and the error text under
                    // "data".
                    intent.setAction("com.torneza.im.logout");
                    intent.putExtra("info", result.errno);
                    intent.putExtra("data", result.error);
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            }
        };
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 创建前台service
        createForegroundService();

        // 启动IM重连脚本
        startPollingService(this, IM_REPEAT_SECONDS, LoginManagerService.class,
                ACTION_IM_REPEAT);

        // 后台轮询登录状态，检测IM被踢下线
        new Thread(new Runnable() {

            @Override
            public void run() {
                FolioApi api = new FolioApi();

                while (isEnabled) {
                    try {
                        if (isRunning) {
                            // Network call on the worker thread; any exception is caught below, so
                            // one failure does not end the loop.
                            BaseResultInfo result = api.checkLoginStatus();

                            if (result != null) {
                                int errno = result.errno;
                                // Only these three codes count as a kick; any other errno, or a
                                // null result, leaves polling active.
                                if (errno == 91001
                                        || errno == 39001
                                        || errno == 91004) {
                                    mHandler.sendMessage(mHandler.obtainMessage(
                                            0, result));
                                    // Stops further messages after this kick until the next start
                                    // command, at most one 180-second alarm interval later, turns
                                    // polling back on; if the check still returns one of these
                                    // codes then, the handler runs again.
                                    isRunning = false;
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Sleeps even while paused, so the loop spins at about 10 s plus the call
                        // time; after onDestroy the thread exits once the current sleep ends.
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every start, including each alarm tick, re-enables the status check.
        isRunning = true;
        if (MyApplication.getInstance().isLogin()) {
            IM im = IM.getInstance(MyApplication.getInstance());
            // Opens only when disconnected, so repeated alarm ticks do not reopen a live
            // connection.
            if (!im.isConnect()) {
                im.open(MyApplication.getInstance()
                        .mSharedPreferencesFactory.getLoginResultInfo().id);
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Flags are cleared first so the worker stops checking, then queued handler messages are
        // dropped so no logout handling runs after destroy.
        isRunning = false;
        isEnabled = false;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        stopPollingService(this, LoginManagerService.class, ACTION_IM_REPEAT);
        // true also removes the ongoing notification posted in createForegroundService.
        stopForeground(true);
        super.onDestroy();
    }

    /**
     * 以状态栏通知的形式通知IM被踢信息
     */
    private void showNotification(BaseResultInfo data) {

        // MainActivity receives the logout action inside the "intentData" bundle rather than as
        // the intent's own action.
        Intent intent = new Intent(LoginManagerService.this, MainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("action", "com.torneza.im.logout");
        intent.putExtra("intentData", bundle);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // A random request code gives each PendingIntent its own identity, so with flags 0 an
        // earlier matching PendingIntent and its old extras are not returned instead.
        PendingIntent pend = PendingIntent.getActivity(
                MyApplication.getInstance(), new Random().nextInt(), intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                MyApplication.getInstance());

        builder.setContentIntent(pend)
                .setSmallIcon(R.drawable.icon_nh_small)
                .setLargeIcon(BitmapFactory.decodeResource(MyApplication
                        .getInstance().getResources(), R.drawable.icon_nh))
                .setWhen(System.currentTimeMillis())
                .setTicker(Tools.trim(data.error))
                .setContentTitle(getString(R.string.login_notification))
                .setContentText(Tools.trim(data.error)).setAutoCancel(true);

        NotificationManager man = (NotificationManager) MyApplication
                .getInstance().getSystemService(NOTIFICATION_SERVICE);

        Notification notification = builder.build();

        // 声音开关控制
        if (PersonalConfigSP.getInstance().getSoundSwitcher()) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }

        // 震动开关控制
        if (PersonalConfigSP.getInstance().getVibrateSwitcher()) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }

        // The fixed id means a newer kick notification replaces an older one instead of stacking.
        man.notify(NOTIFY_ID, notification);
    }

    /**
     * 创建前台service
     */
    private void createForegroundService() {
        Intent intent = new Intent(LoginManagerService.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pend = PendingIntent.getActivity(
                MyApplication.getInstance(), new Random().nextInt(), intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                MyApplication.getInstance());

        // May be null, in which case the title is left null.
        AgentInfoVo loginResultInfo = MyApplication.getInstance()
                .mSharedPreferencesFactory.getLoginResultInfo();

        builder.setContentIntent(pend)
                .setSmallIcon(R.drawable.icon_nh_small)
                .setLargeIcon(BitmapFactory.decodeResource(MyApplication
                        .getInstance().getResources(), R.drawable.icon_nh))
                .setContentTitle(
                        loginResultInfo == null ? null : Tools
                                .trim(loginResultInfo.name))
                .setContentText(getString(R.string.app_is_running))
                .setAutoCancel(false).setOngoing(true);

        // Called first in onCreate so the service is in the foreground before the alarm and thread
        // start.
        startForeground(FOREGROUND_NOTIFY_ID, builder.build());
    }

    private void startPollingService(Context context, int seconds, Class<?> cls,
                                     String action) {
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, cls);

        intent.setAction(action);

        // Request code 0 with this class and action lets stopPollingService build a matching
        // PendingIntent, so its cancel hits this alarm.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Triggers at the current time, so the first start fires at once and then every seconds *
        // 1000 ms; ELAPSED_REALTIME does not wake a sleeping device.
        long triggerAtTime = SystemClock.elapsedRealtime();

        manager.setRepeating(AlarmManager.ELAPSED_REALTIME,
                triggerAtTime, seconds * 1000, pendingIntent);
    }

    private void stopPollingService(Context context, Class<?> cls,
                                    String action) {
        AlarmManager manager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, cls);
        intent.setAction(action);

        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Cancels the alarm only when the PendingIntent built here matches the one built in
        // startPollingService.
        manager.cancel(pendingIntent);
    }

}
