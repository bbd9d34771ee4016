/*
 * Wraps one AVIMConversation to send typed messages, retry failed sends and report the outcome
 * through SendCallback. sendMessage hands each message to the conversation. A failure while online
 * puts the message into mToRetryList, keyed by message id, and retry() then calls sendMessage
 * again after delays that double each time, until the count limit. When IM reports a reconnect,
 * onConnectionChanged resends every queued message at once through retryNow. sendMessage, retry
 * and retryNow each empty the queue and stop when no user ID is stored, while mark-read and
 * statistics sends skip the queue and never retry.
 */
package com.torneza.im.sdk.chat;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.bean.AVIMMarkReadMessage;
import com.torneza.im.sdk.bean.MarkReadInfo;
import com.torneza.im.sdk.bean.RetryAVIMTypedMessage;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.im.sdk.sharePreference.UserConfigSP;
import com.torneza.im.sdk.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * @module 消息发送中心
 *
 * MsgAgent消息代理是IM模块对外统一的一个消息发送的类，在AVIMConversation上做了一层代理，提供失败重试等消息处理能力
 */
public class MsgAgent implements IM.ConnectionListener {

    /**
     * A failed send with this app code calls onBlocked only for a message not yet in the retry
     * queue; a queued message that fails with it still goes through the retry branch.
     */
    private static final int MSG_BLOCKED_CODE = 10001;

    /**
     * sendMessage gives up once a queued message's count reaches 6, while retry and retryNow go
     * ahead only while the count is at most 6.
     */
    private static final int MAX_RETRYCOUNT = 6;

    private static final String TAG = MsgAgent.class.getSimpleName();

    /**
     * Receives the results of sendMessage, and only when a non-null callback was passed; a retried
     * send passes the callback stored with its queue entry.
     */
    public interface SendCallback {

        void onError(AVIMTypedMessage msg, Exception e);

        void onBlocked(AVIMTypedMessage msg, AVIMException e);

        void onSuccess(AVIMTypedMessage msg);
    }

    /** 重试队列 */
    private Map<String, RetryAVIMTypedMessage> mToRetryList;

    /** 原生AVOS SDK的消息conv */
    private AVIMConversation mConv;

    /** IM总控制器 */
    private IM im;

    /** 上下文 */
    private Context mContext;

    /**
     * Registers this agent as the IM instance's connection listener so that a reconnect triggers
     * onConnectionChanged and flushes the retry queue.
     */
    public MsgAgent(AVIMConversation conv, Context context) {
        super();
        this.mConv = conv;
        this.im = IM.getInstance(context);
        im.setMsgAgentConnectionListener(this);
        mToRetryList = new HashMap<>();
        mContext = context;
    }

    /**
     * Builds a 24-character random id for messages that have no id. Each range end is exclusive,
     * so the alphabet is '0'–'9', 'A'–'Y' and 'a'–'z', 61 characters in all.
     */
    public static String myUUID() {
        StringBuilder sb = new StringBuilder();

        MsgAgent.appendChar(sb, '0', ':');

        MsgAgent.appendChar(sb, 'A', 'Z');

        MsgAgent.appendChar(sb, 'a', '{');

        String tmp = sb.toString();
        sb = new StringBuilder();

        for (int i = 0; i < 24; ++i) {
            int len = tmp.length();

            int pos = new Random().nextInt(len);

            sb.append(tmp.charAt(pos));
        }
        return sb.toString();
    }

    /**
     * Appends every char code from from up to, but not including, to, and appends nothing when
     * from >= to.
     */
    public static void appendChar(StringBuilder sb, int from, int to) {

        for (int i = from; i < to; ++i) {
            sb.append((char) i);
        }
    }

    /**
     * Schedules a delayed resend. The count is read before it is incremented, but the delay uses
     * the new value: a message at count 0 becomes 1 and waits 2 s, and one at 5 becomes 6 and
     * waits 64 s. new Handler() binds to the calling thread's Looper, so this must run on a thread
     * that has one.
     */
    private void retry(final RetryAVIMTypedMessage retryMessage) {
    	LogBuffer.getInstance().log(TAG, "retry enter");
        if (TextUtils.isEmpty(UserConfigSP.getInstance(mContext).getUserID())) {
            mToRetryList.clear();
            return;
        }
        int retry_count = retryMessage.getRetryCount();
        retryMessage.addRetryCount();
        if (retry_count <= MAX_RETRYCOUNT) {
            // 延时为2的重试次数次幂秒，按指数增长
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Checks again when the delay ends: a message that retryNow has pushed past 6
                    // in the meantime, or one whose status is already sent, is not resent.
                    if (retryMessage.getRetryCount() <= MAX_RETRYCOUNT
                            && retryMessage.getAVIMTypedMessage().getMessageStatus() != AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSent) {
                        sendMessage(retryMessage.getAVIMTypedMessage(), retryMessage.getCallback());
                    }
                }
            }, (long) (1000 * Math.pow(2, retryMessage.getRetryCount())));
        }
        LogBuffer.getInstance().log(TAG, "retry leave");
    }

    /**
     * Resends at once with no delay, but only while IM reports a connection and the count is at
     * most 6. Otherwise the entry stays queued and unchanged.
     */
    private void retryNow(final RetryAVIMTypedMessage retryMessage) {
    	LogBuffer.getInstance().log(TAG, "retryNow enter");
        if (TextUtils.isEmpty(UserConfigSP.getInstance(mContext).getUserID())) {
            mToRetryList.clear();
            return;
        }

        int retry_count = retryMessage.getRetryCount();
        if (im.isConnect()) {
        	if (retry_count <= MAX_RETRYCOUNT) {
        		retryMessage.addRetryCount();
        		sendMessage(retryMessage.getAVIMTypedMessage(), retryMessage.getCallback());
        	}
        }
        LogBuffer.getInstance().log(TAG, "retryNow leave");
    }

    private void setMessageSendingState(AVIMTypedMessage msg, boolean isSending) {
    	LogBuffer.getInstance().log(TAG, "setMessageSendingState Enter");
        // Only queued messages carry a sending flag; a first-time send has no entry and is not
        // tracked.
        if (mToRetryList != null && mToRetryList.containsKey(msg.getMessageId())) {
        	LogBuffer.getInstance().log(TAG, "重试队列中存在消息" + msg.getMessageId() + "状态为" + isSending);
            mToRetryList.get(msg.getMessageId()).setIsSending(isSending);
        }
        LogBuffer.getInstance().log(TAG, "setMessageSendingState Leave");
    }

    /**
     * Returns false for messages that are not queued, so only retries are guarded against a
     * duplicate send, such as a delayed retry firing while retryNow's send of the same id is still
     * in flight.
     */
    private boolean isMessageSengding(AVIMTypedMessage msg) {
        boolean isSending = false;
        if (mToRetryList != null && mToRetryList.containsKey(msg.getMessageId())) {
            isSending = mToRetryList.get(msg.getMessageId()).isSending();
        }
        return isSending;
    }

    /**
     * 发送消息
     *
     * @param msg
     * @param defaultSendCallback
     *            发送结果回调
     */
    public void sendMessage(final AVIMTypedMessage msg, final SendCallback defaultSendCallback) {
    	LogBuffer.getInstance().log(TAG, "sendMessage Enter");

        // With no stored user id the message is dropped, the whole queue is cleared, and no
        // callback is called.
        if (TextUtils.isEmpty(UserConfigSP.getInstance(mContext).getUserID())) {
        	LogBuffer.getInstance().log(TAG, "当前用户不存在");
            mToRetryList.clear();
        } else if (isMessageSengding(msg)) {
        	LogBuffer.getInstance().log(TAG, msg.getMessageId() + "正在发送");
        } else {
            setMessageSendingState(msg, true);
            // 开始发送
        	LogBuffer.getInstance().log(TAG, "开始发送消息[" + msg.getMessageId() + "," + msg.getContent() + "]");
            mConv.sendMessage(msg, 17, new AVIMConversationCallback() {
                @Override
                public void done(AVIMException e) {
                    // Cleared before any branch so that a later retry of the same id is not
                    // refused as still in flight.
                    setMessageSendingState(msg, false);
                    // With a null callback nothing below runs: no retry is scheduled and any queue
                    // entry stays in place.
                    if (defaultSendCallback != null) {
                        if (e == null) {
                            // 发送成功
                        	LogBuffer.getInstance().log(TAG, "发送成功[" + msg.getMessageId() + "," + msg.getContent() + "]");
                            defaultSendCallback.onSuccess(msg);
                            mToRetryList.remove(msg.getMessageId());
                        } else {
                            // 发送失败
                        	LogBuffer.getInstance().log(TAG, "发送消息失败[" + msg.getMessageId() + "," + msg.getContent() + "]");
                            // Offline failures are never retried. A queued message is removed and
                            // reported through its stored callback, and an unqueued one through
                            // the callback passed in.
                            if (!Utils.isConnectNet(mContext)) {
                            	if (!TextUtils.isEmpty(msg.getMessageId()) && mToRetryList.containsKey(msg.getMessageId())) {
                            		LogBuffer.getInstance().log(TAG, "网络异常，[" + msg.getMessageId() + "," + msg.getContent() + "]");
									mToRetryList.get(msg.getMessageId()).getCallback().onError(msg, e);
                            		mToRetryList.remove(msg.getMessageId());
                            	} else {
                            		// 网络异常，不重试
                            		LogBuffer.getInstance().log(TAG, "网络异常，[" + msg.getMessageId() + "," + msg.getContent() + "]");
                            		defaultSendCallback.onError(msg, e);
                            	}
                            } else {
                            	if (!TextUtils.isEmpty(msg.getMessageId()) && mToRetryList.containsKey(msg.getMessageId())) {
                            		LogBuffer.getInstance().log(TAG, "发送失败，在重试列表");
                            		// 网络正常，直接重试。
                            		if (mToRetryList.get(msg.getMessageId()).getRetryCount() >= MAX_RETRYCOUNT) {
                            			LogBuffer.getInstance().log(TAG, "重试次数到达上限，[" + msg.getMessageId() + "," + msg.getContent() + "]");
                                		mToRetryList.get(msg.getMessageId()).getCallback().onError(msg, e);
                                		mToRetryList.remove(msg.getMessageId());
                            		} else {
                            			LogBuffer.getInstance().log(TAG, "发送失败，开始重试[" + msg.getMessageId() + "," + msg.getContent() + "]");
                            			retry(mToRetryList.get(msg.getMessageId()));
                            		}
                            	} else if (!TextUtils.isEmpty(msg.getMessageId()) && MSG_BLOCKED_CODE == e.getAppCode()){
                            		LogBuffer.getInstance().log(TAG, "发送失败，被经纪人屏蔽[" + msg.getMessageId() + "," + msg.getContent() + "]");
                            		defaultSendCallback.onBlocked(msg, e);
                            	} else if (!TextUtils.isEmpty(msg.getMessageId())) {
                            		LogBuffer.getInstance().log(TAG, "发送失败，添加到重试列表");
                            		RetryAVIMTypedMessage retryMessage = new RetryAVIMTypedMessage(msg);
                            		retryMessage.setSendCallback(defaultSendCallback);
                            		mToRetryList.put(msg.getMessageId(), retryMessage);
                            		retry(retryMessage);
                            	} else {
                            		LogBuffer.getInstance().log(TAG, "发送失败，消息id为空，添加到重试列表");
                            		// 消息id为空
                            		String msgID = myUUID();
                            		msg.setMessageId(msgID);
                            		RetryAVIMTypedMessage retryMessage = new RetryAVIMTypedMessage(msg);
                            		retryMessage.setSendCallback(defaultSendCallback);
                            		mToRetryList.put(msg.getMessageId(), retryMessage);
                            		retry(retryMessage);
                            	}
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends a read receipt without retry. On success, the message text is parsed as JSON into
     * MarkReadInfo and updateMsgNeedMarkRead is called with 0 and its msgID. A failure is only
     * logged.
     */
    public void sendMarkReadMessage(final AVIMMarkReadMessage msg) {
    	LogBuffer.getInstance().log(TAG, "发送标记已读消息 enter");
        mConv.sendMessage(msg, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e == null) {
                	LogBuffer.getInstance().log(TAG, "发送标记已读消息成功");
                    MarkReadInfo info = JSON.parseObject(msg.getText(), MarkReadInfo.class);
                    if (info != null) {
                    	LogBuffer.getInstance().log(TAG, "发送标记已读消息成功,消息id位" + info.msgID);
                        MyProviderHelp.updateMsgNeedMarkRead(0, info.msgID);
                    }
                } else {
                	LogBuffer.getInstance().log(TAG, "发送标记已读消息失败" + e.getMessage());
                }
            }
        });
    }

    /**
     * 发送统计信息。
     *
     * @param msg
     * @param callback
     */
    public void sendStatisticsMessage(AVIMTypedMessage msg, AVIMConversationCallback callback) {
    	// Passes the message straight to the conversation with the caller's callback, with no user
    	// check, queueing or retry.
    	LogBuffer.getInstance().log(TAG, "发送统计消息");
        mConv.sendMessage(msg, callback);
    }

    @Override
    public void onConnectionChanged(boolean connect) {
        // 网络连接成功之后，立即重试
        if (connect) {
            // Iterates over a copy because retryNow clears the map when no user id is stored,
            // which would break iteration over the live values view.
            for (RetryAVIMTypedMessage retryMessage : new ArrayList<>(mToRetryList.values())) {
                retryNow(retryMessage);
            }
        }
    }
}
