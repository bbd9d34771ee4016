package com.torneza.newlink;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.torneza.newlink.config.PersonalConfigSP;
import com.torneza.newlink.config.UIConfig;
import com.torneza.newlink.model.bean.LeanCloudPushBean;
import com.torneza.newlink.model.bean.MsgPushFeedBean;
import com.torneza.newlink.ui.app.NewHouseCustomerHelperListActivity;
import com.torneza.newlink.ui.app.NewHouseLoupanFeedActivity;
import com.torneza.newlink.ui.app.message.NewHouseCustomerFeedActivity;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.EventBusUtils;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.UIUtils;

import java.util.Random;

/**
 * Describe: 由新房推送触发的广播事件的广播接收者
 */
public class LeanCloudBroadcastReceiver extends BroadcastReceiver {
    /**
     * Leancould推送BroadCast的action
     */
    private static final String LEAN_CLOUD_NEWHOUSE_PUSH_ACTION = "com.torneza.newlink.LEANCLOUD_PUSH";
    /**
     * BroadcastReceiver的TAG
     */
    private static final String TAG = LeanCloudBroadcastReceiver.class.getSimpleName();
    /**
     * LeanCloud推送内容
     */
    private static final String PUSH_DATA_KEY = "com.avos.avoscloud.Data";

    @Override
    public void onReceive(Context context, Intent intent) {
        // On every broadcast, whatever its action, a logged-in user gets LoginManagerService
        // started before anything else.
        if (MyApplication.getInstance().isLogin()) {
            Intent loginIntent = new Intent(context, LoginManagerService.class);
            context.startService(loginIntent);
        }
        if (intent != null) {
            // A connectivity change only posts "netEvent"; it shows no notification.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                //更新网络变化状态
                EventBusUtils.postStrEventTag("netEvent");
            } else if (LEAN_CLOUD_NEWHOUSE_PUSH_ACTION.equals(intent.getAction())
                    && intent.getExtras() != null
                    && !TextUtils.isEmpty(intent.getExtras().getString(PUSH_DATA_KEY))) {
                // Reached only for the push action with extras and a non-empty payload. A payload
                // that parses to null is dropped silently.
                String jsonString = intent.getExtras().getString(PUSH_DATA_KEY);
                LogUtil.d(TAG, "JsonString:" + jsonString);
                //解析消息
                LeanCloudPushBean cloudPushBean = new DataUtil().getData(jsonString, LeanCloudPushBean.class);
                if (cloudPushBean != null) {
                    dispatchNotify(cloudPushBean);
                }
            }
        }
    }

    /**
     * 展示推送通知
     *
     * @param leanCloudPushBean
     */
    private void dispatchNotify(LeanCloudPushBean leanCloudPushBean) {
        // Pushes with no user entity, or with a bizType other than 150, 200 or 300, are ignored.
        // They produce no notification and no counter change.
        LeanCloudPushBean.LeanCloudFromUserEntity userEntity = leanCloudPushBean.getUserEntity();
        if (userEntity != null) {
            String notifyContent = leanCloudPushBean.content;
            //根据消息类型处理消息
            switch (userEntity.bizType) {
                case ConstantUtil.BIZ_TYPE_NEWHOUSE_HOUSE://新房工作台房源推送消息通知
                    initNewhouseHousePush(userEntity, notifyContent);
                    break;
                case ConstantUtil.BIZ_TYPE_NEWHOUSE_CUSTOMER://新房信息端客户推送消息通知
                    initNewhouseCustomerPush(userEntity, notifyContent);
                    break;
                case ConstantUtil.BIZ_TYPE_NEWHOUSE_TUOKE://新房信息客户托客推送消息通知
                    initNewhouseTuokePush(userEntity, notifyContent);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 处理新房房源推送的通知
     *
     * @param userEntity
     * @param notifyContent
     */
    private void initNewhouseHousePush(LeanCloudPushBean.LeanCloudFromUserEntity userEntity, String notifyContent) {
        //存储新房房源推送变化信息
        MsgPushFeedBean msgPushFeedBean = MyApplication.getInstance().mSharedPreferencesFactory.getNewhouseHousePushFeedData();
        // Read-modify-write of the stored house feed record. It stamps the latest push time and
        // adds one unread. The record is saved before the event is posted, so the refreshed page
        // reads the new count.
        msgPushFeedBean.time = System.currentTimeMillis();
        msgPushFeedBean.unReadNumNewhouse += 1;
        MyApplication.getInstance().mSharedPreferencesFactory.setNewhouseHousePushFeedData(msgPushFeedBean);
        //发送事件，刷新新房消息页面数据
        EventBusUtils.postStrEventTag("feedPushEvent");
        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), NewHouseLoupanFeedActivity.class);
        intent.putExtra("name", UIUtils.getString(R.string.newhouse_house_msgtitle));
        // The feed URL comes from UIConfig and is passed to the feed activity with the title.
        String tarUrl = UIConfig.getInstance().hasNewhouseHouseDynamic();
        intent.putExtra("url", tarUrl);
        showNotification(intent, R.string.newhouse_house_msgtitle, notifyContent);
    }

    /**
     * 处理新房客户消息推送的通知
     *
     * @param userEntity
     * @param notifyContent
     */
    private void initNewhouseCustomerPush(LeanCloudPushBean.LeanCloudFromUserEntity userEntity, String notifyContent) {
        //存储新房客户推送变化信息
        MsgPushFeedBean msgPushFeedBean = MyApplication.getInstance().mSharedPreferencesFactory.getNewHouseCustomerPushFeedData();
        // Same as the house push, but on the separate customer feed record.
        msgPushFeedBean.time = System.currentTimeMillis();
        msgPushFeedBean.unReadNumNewhouse += 1;
        MyApplication.getInstance().mSharedPreferencesFactory.setNewHouseCustomerPushFeedData(msgPushFeedBean);
        //发送事件，刷新新房消息页面数据
        EventBusUtils.postStrEventTag("feedPushEvent");
        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), NewHouseCustomerFeedActivity.class);
        showNotification(intent, R.string.newhouse_customer_feed_title, notifyContent);
    }


    /**
     * 处理新房托客推送的内容
     *
     * @param userEntity
     * @param notifyContent
     */
    private void initNewhouseTuokePush(LeanCloudPushBean.LeanCloudFromUserEntity userEntity, String notifyContent) {
        // Helper pushes store nothing; they only post the event and notify.
        EventBusUtils.postStrEventTag("tag_msg_push_tuoke");
        Intent intent = new Intent(MyApplication.getInstance().getApplicationContext(), NewHouseCustomerHelperListActivity.class);
        showNotification(intent, R.string.newhouse_customer_helper, notifyContent);
    }

    /**
     * 展示通知
     *
     * @param intent
     * @param titleId
     * @param content
     */
    private void showNotification(@NonNull Intent intent, @StringRes int titleId, @NonNull String content) {
        // A random request code keeps each push's PendingIntent distinct, as in the chat
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyApplication.getInstance(), new Random().nextInt(),
                intent, 0);
        Notification notification = new NotificationCompat.Builder(MyApplication.getInstance())
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.icon_nh_small)
                .setLargeIcon(BitmapFactory.decodeResource(
                        MyApplication.getInstance().getResources(), R.drawable.icon_nh))
                .setContentTitle(MyApplication.getInstance().getResources().getString(titleId))
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true)
                .build();
        //显示消息
        NotificationManager notificationManager = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (PersonalConfigSP.getInstance().getSoundSwitcher()) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        // Vibration is added only when the user's vibrate switch is on.
        if (PersonalConfigSP.getInstance().getVibrateSwitcher()) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        // The title resource id doubles as the notification id. Each push category therefore has
        // one slot, and a new push replaces the earlier one of the same kind.
        notificationManager.notify(titleId, notification);
    }


}
