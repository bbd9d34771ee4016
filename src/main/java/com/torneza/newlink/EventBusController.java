/*
 * Routes incoming IM message events and turns messages from other users into system notifications.
 * regist hooks the application into the default EventBus. handle is then called for each MsgEvent
 * and compares the sender with the logged-in user. For other people's messages it builds a chat
 * notification whose text depends on the message type, then starts an agent-info update for the
 * other party. Chat notifications share one ID, so each replaces the last, and sound and vibration
 * follow the user's switches in PersonalConfigSP.
 */
package com.torneza.newlink;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.chat.MsgEvent;
import com.torneza.newlink.config.PersonalConfigSP;
import com.torneza.newlink.io.net.UpdateAgentInfoTask;
import com.torneza.newlink.model.bean.ChatStickerBean;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.UIUtils;
import com.orhanobut.logger.Logger;

import de.greenrobot.event.EventBus;

import java.util.Map;
import java.util.Random;

/**
 * Describe: 事件分发控制类
 */
public class EventBusController {
    /**
     * 日志TAG
     */
    private static final String TAG = EventBusController.class.getSimpleName();
    /**
     * 使用单例模式
     */
    private static EventBusController mController = null;
    /**
     * 事件Bus
     */
    private EventBus mEventBus;

    /**
     * IM消息通知ID
     */
    public static final int REPLY_IM_NOTIFY_ID = 1;

    /**
     * 业主委托通知ID
     */
    public static final int REPLY_YEZHU_WEITUO_NOTIFY_ID = 3;

    /**
     * 业主动态通知ID
     */
    public static final int REPLY_YEZHU_DONGTAI_NOTIFY_ID = 4;

    /**
     * 约带看事件通知ID
     */
    public static final int REPLY_YUE_DAI_KAN_NOTIFY_ID = 5;

    /**
     * 链鸽消息通知
     */
    public static final int REPLY_LINK_PIGEON_NOTIFY_ID = 6;

    /**
     * 封装数据的工具类
     */
    private DataUtil mDataUtil = new DataUtil();

    /**
     * 返回控制的单例实体
     *
     * @return
     */
    public synchronized static EventBusController getInstance() {
        // Lazily created, and the method is synchronized so only one instance is made. mEventBus
        // stays null until regist runs.
        if (mController == null) {
            mController = new EventBusController();
        }
        return mController;
    }

    private EventBusController() {
    }

    /**
     * 注册EventBus
     *
     * @param myApplication
     */
    public void regist(MyApplication myApplication) {
        // Registers the application object, not this controller, as the subscriber on the default
        // bus.
        mEventBus = EventBus.getDefault();
        mEventBus.register(myApplication);
    }

    /**
     * 处理当前消息事件
     *
     * @param eventMsg
     */
    public void handle(MsgEvent eventMsg) {
        LogBuffer.getInstance().log(TAG, "handle Enter");
        String oppoId = eventMsg.getMsg().getMsgFrom();
        // A sender equal to the logged-in user's ID marks the user's own message. No notification
        // is shown, and only the recipient's agent info is refreshed, provided a recipient is set.
        if (MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id.equals(oppoId)) {
            if (!TextUtils.isEmpty(eventMsg.getMsg().getMsgTo())) {
                LogBuffer.getInstance().log(TAG, "自己的消息");
                new UpdateAgentInfoTask(null, eventMsg.getMsg().getMsgTo()).execute();
            }
        } else {
            // Messages from anyone else raise a notification first and then start an update of the
            // sender's agent info.
            LogBuffer.getInstance().log(TAG, "对方发起，ID=" + oppoId);
            LogBuffer.getInstance().log(TAG, "正常消息");
            showChatNotification(eventMsg);
            new UpdateAgentInfoTask(null, oppoId).execute();
        }
        LogBuffer.getInstance().log(TAG, "handle Leave");
    }


    /**
     * 显示聊天的通知
     */
    private void showChatNotification(MsgEvent e) {
        // Dumps the whole event as JSON to the log before any parsing.
        Logger.json(new Gson().toJson(e));
// 初始化Bean
        ChatPersonBean chatPersonBean = new ChatPersonBean();
        chatPersonBean.ucid = e.getMsg().getMsgFrom();
        chatPersonBean.convid = e.getMsg().getConversationId();
        // The default title is the ApplicationInfo name. An attrs map with a "name" key overrides
        // it, and a null value under that key gives an empty title rather than the default.
        String senderName = MyApplication.getInstance().getApplicationInfo().name;
        Map<String, Object> attrsMap = e.getMsg().getAttrs();
        if (attrsMap != null && attrsMap.containsKey("name")) {
            if (attrsMap.get("name") != null) {
                senderName = attrsMap.get("name").toString();
            } else {
                senderName = "";
            }
        }
        chatPersonBean.name = senderName;
// 点击后跳向聊天界面
        Intent intent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        // Clears activities above an existing ChatActivity and hands it the new intent instead of
        // creating another instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundleData = new Bundle();
        // The bundle travels under the "intentData" key, with "info" set to 2 and the serialized
        // person bean.
        bundleData.putInt("info", 2);
        bundleData.putSerializable("person", chatPersonBean);
        intent.putExtra("intentData", bundleData);
        // A random request code makes each PendingIntent distinct. With a fixed code and flags 0,
        // the system would reuse an earlier PendingIntent whose extras point at the previous
        // sender.
        PendingIntent pend = PendingIntent.getActivity(MyApplication.getInstance(), new Random().nextInt(), intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance());
        CharSequence notifyContent = null;
        LogUtil.i(getClass().getSimpleName(), "msgType=" + e.getMsg().getMsgType());
        // The text is chosen by message type. -2 uses the image placeholder string. 6, 99, 107 and
        // 109 parse the content into a bean through DataUtil. Every other type shows the raw
        // content.
        switch (e.getMsg().getMsgType()) {
            case -2:
                LogBuffer.getInstance().log("AgentInfoListener", "图片消息通知");
                notifyContent = UIUtils.getString(R.string.chat_image_content);
                break;
            case 6:
                NewHouseCardBean housecard = mDataUtil.getData(e.getMsg().getContent(), NewHouseCardBean.class);
                // Joins the prefix, name, location and average price with commas, with empty
                // fields left blank. For example, name "Park" with empty location and price gives
                // prefix + "Park,,价格待定".
                notifyContent = new StringBuffer(UIUtils.getString(R.string.chat_newhouse_content))
                        .append(!TextUtils.isEmpty(housecard.name) ? housecard.name : "").append(",")
                        .append(!TextUtils.isEmpty(housecard.location) ? housecard.location : "").append(",")
                        .append(!TextUtils.isEmpty(housecard.avgPrice) ? housecard.avgPrice : "价格待定").toString();
                break;
            case 99:
                PublicEyeEntity shareMessage = mDataUtil.getData(e.getMsg().getContent(), PublicEyeEntity.class);
                // The share card's title is read from the extend map of the parsed entity's sender
                // and prefixed with "[链接]".
                notifyContent = "[链接]" + shareMessage.getFromUserId().getExtendMap().title;
                LogBuffer.getInstance().log("AgentInfoListener", "公众号分享小卡片通知");
                break;
            case 107:
                PublicEyeEntity publicEyeEntity = mDataUtil.getData(e.getMsg().getContent(), PublicEyeEntity.class);
                notifyContent = publicEyeEntity.alert;
                LogBuffer.getInstance().log("AgentInfoListener", "公众号消息通知");
                break;
            case 109:
                ChatStickerBean chatStickerBean = mDataUtil.getData(e.getMsg().getContent(), ChatStickerBean.class);
                notifyContent = "[表情]" + chatStickerBean.getName();
                LogBuffer.getInstance().log("AgentInfoListener", "自定义表情通知");
                break;
            default:
                LogBuffer.getInstance().log("AgentInfoListener", "文本消息通知");
                notifyContent = e.getMsg().getContent();
                break;
        }
        builder.setContentIntent(pend)
                .setSmallIcon(R.drawable.icon_nh_small)
                .setLargeIcon(BitmapFactory.decodeResource(
                        MyApplication.getInstance().getResources(), R.drawable.icon_nh))
                .setWhen(System.currentTimeMillis())
                .setTicker(new StringBuffer(chatPersonBean.name).append("\n").append(notifyContent).toString())
                .setContentTitle(chatPersonBean.name)
                .setContentText(notifyContent)
                .setAutoCancel(true);

        NotificationManager man = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Sound and vibration are OR-ed into defaults after build, so each switch adds its effect
        // without clearing the other.
        Notification notification = builder.build();
        if (PersonalConfigSP.getInstance().getSoundSwitcher()) {
            notification.defaults |= Notification.DEFAULT_SOUND;
            LogBuffer.getInstance().log("AgentInfoListener", "显示自定义通知声音");
        }
        if (PersonalConfigSP.getInstance().getVibrateSwitcher()) {
            LogBuffer.getInstance().log("AgentInfoListener", "通知震动");
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        // The fixed REPLY_IM_NOTIFY_ID means a new chat notification replaces the previous one
        // rather than stacking.
        man.notify(REPLY_IM_NOTIFY_ID, notification);
    }

    /**
     * Same builder and sound/vibration setup as the chat path, but the caller supplies the target
     * intent, texts and ID. Notifications of different kinds therefore replace only their own.
     */
    private void showNotification(Intent intent, String notifyContent, String tickerString, String contentTitle, int notifyID) {
        PendingIntent pend = PendingIntent.getActivity(MyApplication.getInstance(), new Random().nextInt(),
                intent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance());
        builder.setContentIntent(pend)
                .setSmallIcon(R.drawable.icon_nh_small)
                .setLargeIcon(BitmapFactory.decodeResource(
                        MyApplication.getInstance().getResources(), R.drawable.icon_nh))
                .setWhen(System.currentTimeMillis())
                .setTicker(tickerString)
                .setContentTitle(contentTitle)
                .setContentText(notifyContent)
                .setAutoCancel(true);

        NotificationManager man = (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = builder.build();
        if (PersonalConfigSP.getInstance().getSoundSwitcher()) {
            notification.defaults |= Notification.DEFAULT_SOUND;
        }
        if (PersonalConfigSP.getInstance().getVibrateSwitcher()) {
            notification.defaults |= Notification.DEFAULT_VIBRATE;
        }
        man.notify(notifyID, notification);
    }

    /**
     * 自定义事件总线接口
     */
    public interface MyEventBus {
        void onMyEvent(MsgEvent event);
    }
}
