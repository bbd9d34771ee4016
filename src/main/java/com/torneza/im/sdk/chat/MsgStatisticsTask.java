/*
 * Collects arrival records for incoming chat messages and reports them as JSON statistics messages
 * over an IM conversation fetched by the fixed id STATISTICS_UCID. OnReceivedNewMessage filters
 * beans into StatisticMessageInfo records, and submitStatisticData hands them to a single-thread
 * executor. That executor appends them to mMessageList and drains it in pages of at most PAGE_NUME
 * through prepareStatisticMessage and sendStatisticMsgImp. checkEnvironment builds mAgent on first
 * use by fetching the conversation and blocking on a latch, so the first send waits on the
 * network. A second path pages stored sent or received records from the provider, resuming after
 * the message id last saved in UserConfigSP.
 */
package com.torneza.im.sdk.chat;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.bean.AVIMStatisticsRealTimeReceiveMessage;
import com.torneza.im.sdk.bean.AVIMStatisticsReceiveMessage;
import com.torneza.im.sdk.bean.AVIMStatisticsSendMessage;
import com.torneza.im.sdk.bean.StatisticMessage;
import com.torneza.im.sdk.bean.StatisticMessageInfo;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.im.sdk.sharePreference.UserConfigSP;
import com.torneza.im.sdk.util.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class MsgStatisticsTask {
    /**
     * Id passed to fetchConvWithUserId to obtain the conversation that statistics are sent into.
     */
    public static final String  STATISTICS_UCID    = "arrival_rate";

    private  static final String       TAG                  = MsgStatisticsTask.class.getSimpleName();
    /**
     * Set by the fetch callback, which may run on another thread, and read by the executor thread.
     * It stays null until the conversation is fetched, and close() sets it back to null.
     */
    private     volatile MsgAgent      mAgent               = null;
    private              Context       mContext             = null;

    private static final int           MAX_ERROR_COUNT      = 3;
    /**
     * Seconds to wait on each fetch or send latch.
     */
    private static final int           LATCH_TIMEOUT        = 3;
    /**
     * Consecutive failures for the current page; sendStatisticMsg resets it after every page.
     */
    private              int           mErrorCount          = 0;
    private static       MsgStatisticsTask sInstance      = null;

    /**
     * Cached versionName shared by all instances; holds an empty string once the lookup has
     * failed.
     */
    private static String sVersion     = null;
    /**
     * Largest number of records put into one statistics message.
     */
    private static final int PAGE_NUME = 20;

    /**
     * Pending records; its monitor guards both appends and the whole draining pass.
     */
    private LinkedList<StatisticMessageInfo> mMessageList        = new LinkedList<StatisticMessageInfo>();
    /**
     * Page currently in flight. It is kept until a send succeeds, so a failed page is resent
     * before new records are taken.
     */
    private ArrayList<StatisticMessageInfo> mSendingMessageList  = new ArrayList<StatisticMessageInfo>();
    /**
     * Current user's id, read once at construction; used to skip own messages and as msgTo.
     */
    private String                          mSelfId = null;
    /**
     * One thread, so draining and sending passes never overlap.
     */
    private ExecutorService                 mExecutor            = Executors.newSingleThreadExecutor();

    /**
     * Lazily creates the shared instance; the context is kept only from the first call.
     */
    public static synchronized MsgStatisticsTask getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MsgStatisticsTask(context);
        }
        return sInstance;
    }

    public MsgStatisticsTask(Context context) {
        mContext = context;
        mSelfId =  UserConfigSP.getInstance(mContext).getUserID();
    }

    /**
     * Turns received beans into arrival records and queues them, only when canSendMsg returns
     * true. Beans with type above 100 and beans sent by the current user are skipped, e.g. a batch
     * of three with one of type 101 yields two records. insertStatus is copied onto every record.
     */
    public void OnReceivedNewMessage(List<AVIMMessageBean> msgBeanList, int insertStatus) {
        if (canSendMsg()){
            if (msgBeanList != null && msgBeanList.size() != 0) {
                List<StatisticMessageInfo> msgList = new ArrayList<StatisticMessageInfo>();
                for (AVIMMessageBean msgBean : msgBeanList) {
                    if (msgBean.getMsgType() > 100) {
                        Log.d(TAG, "msgBean msgType " + msgBean.getMsgType() + ",insert status:" + insertStatus + " skipped" );
                        continue;
                    }
                    // compareTo returning 0 means the sender id equals the current user's id
                    // exactly.
                    if (mSelfId != null && msgBean.getMsgFrom() != null && msgBean.getMsgFrom().compareTo(mSelfId) == 0) {
                        Log.d(TAG, "msgBean msgFrom " + msgBean.getMsgFrom() + " = selfId:" + mSelfId + ",insert status:" + insertStatus + " skipped" );
                        continue;
                    }

                    StatisticMessageInfo msgInfo = new StatisticMessageInfo();
                    msgInfo.convId = msgBean.getConversationId();
                    msgInfo.msgID = msgBean.getMessageId();
                    msgInfo.msgFrom = msgBean.getMsgFrom();
                    msgInfo.msgTo = mSelfId;
                    msgInfo.time = msgBean.getTimestamp();
                    msgInfo.msgInsertStatus = insertStatus;
                    msgList.add(msgInfo);
                }
                // An empty list is ignored there, so a batch whose beans were all skipped queues
                // nothing.
                submitStatisticData(msgList);
            } else {
                Log.d(TAG, "no new received msgBean need to update status");
            }
        }
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh one. The executor is not shut
     * down, so an already submitted task still runs against this instance.
     */
    public void close() {
        sInstance = null;
        mAgent = null;
        mSelfId = null;
        synchronized (mMessageList) {
            mMessageList.clear();
        }
    }

    private void submitStatisticData(final List<StatisticMessageInfo> msgList) {
        if (msgList == null || msgList.size() == 0) return;
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // The monitor is held across the entire send, including network waits, so close()
                // and later appends block until the pass ends.
                synchronized (mMessageList) {
                    mMessageList.addAll(msgList);
                    sendStatisticMsg();
                }
            }
        });
    }

    /**
     * Ensures mAgent exists, fetching the conversation if needed and waiting up to LATCH_TIMEOUT
     * seconds. Returns false if the fetch failed or did not finish in time; a callback arriving
     * after the timeout still sets mAgent for later calls.
     */
    private boolean checkEnvironment() {
        boolean result = true;
        if (mAgent == null) {
            final CountDownLatch latch = new CountDownLatch(1);
            fetchConversation(new OnFetchListener() {
                @Override
                public void onFetchSuccess(AVIMConversation conv) {
                    mAgent = new MsgAgent(conv, mContext);
                    latch.countDown();
                }

                @Override
                public void onFetchFail(AVException e) {
                    if (e != null) Log.e(TAG, e.getMessage());
                    latch.countDown();
                }
            });

            try {
                // The await result is ignored; whether mAgent got set decides the outcome.
                latch.await(LATCH_TIMEOUT, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (mAgent == null) result = false;
        }
        return result;
    }

    /**
     * Reuses mSendingMessageList if a previous page is still unsent, otherwise moves records from
     * the queue head. With 25 queued, 20 are polled and 5 remain; with 20 or fewer, all move and
     * the queue is emptied. Returns null when nothing is pending.
     */
    private StatisticMessage prepareStatisticMessage() {
        if (mSendingMessageList.isEmpty()) {
            synchronized (mMessageList) {
                if (mMessageList.size() > PAGE_NUME) {
                    for (int i = 0; i < PAGE_NUME; i++) {
                        StatisticMessageInfo msg = mMessageList.poll();
                        if (msg != null) {
                            mSendingMessageList.add(msg);
                        }
                    }
                } else {
                    mSendingMessageList.addAll(mMessageList);
                    mMessageList.clear();
                }
            }
        }

        StatisticMessage msg = null;
        if (!mSendingMessageList.isEmpty()) {
            msg = new StatisticMessage();
            // data refers to mSendingMessageList itself, so clearing that list after success also
            // empties this message's data.
            msg.data = mSendingMessageList;
            msg.os = 1;
            msg.total = mSendingMessageList.size();
            msg.version = getAppVersion();
        }
        return msg;
    }

    /**
     * Serializes msg, sends it through mAgent and waits up to LATCH_TIMEOUT seconds. Success is
     * judged by whether the callback emptied mSendingMessageList, so a timeout or error returns
     * false and leaves the page for retry.
     */
    private boolean sendStatisticMsgImp(StatisticMessage msg) {
        boolean result = false;
        AVIMStatisticsRealTimeReceiveMessage sendMessage = new AVIMStatisticsRealTimeReceiveMessage();
        sendMessage.setText(JSON.toJSONString(msg));
        final CountDownLatch latch = new CountDownLatch(1);
        if (mAgent != null) {
            // Local copy, so a concurrent close() cannot null the agent between the check and the
            // call.
            MsgAgent agent = mAgent;
            agent.sendStatisticsMessage(sendMessage, new AVIMConversationCallback() {

                @Override
                public void done(AVIMException e) {
                    if (e == null) {
                        synchronized (mSendingMessageList) {
                            mSendingMessageList.clear();
                        }
                        latch.countDown();
                    } else {
                        Log.e(TAG, e.getMessage());
                        latch.countDown();
                    }
                }
            });

            try {
                latch.await(LATCH_TIMEOUT, TimeUnit.SECONDS);
            } catch (Exception e) {
            } finally {
                // Only the success callback clears the list, so its emptiness is the result.
                if (mSendingMessageList == null || mSendingMessageList.size() == 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Drains the queue page by page, giving each page up to MAX_ERROR_COUNT attempts. Failures
     * sleep 1 s, 2 s and 3 s in turn. After the third failure the pass stops, and the page stays
     * in mSendingMessageList to be sent first on the next pass.
     */
    private void sendStatisticMsg() {
        if (checkEnvironment()) {
            while (true) {
                StatisticMessage msg = prepareStatisticMessage();
                if (msg == null) break;

                while (mErrorCount < MAX_ERROR_COUNT) {
                    boolean result = sendStatisticMsgImp(msg);
                    if (result) {
                        break;
                    } else {
                        mErrorCount++;
                        Log.e(TAG, "Error " + mErrorCount + " times, wait a while");
                        SystemClock.sleep(mErrorCount * 1000);
                    }
                }

                // An agent cleared by close() during the pass ends it.
                if (mAgent == null) {
                    Log.e(TAG, "Error " + mErrorCount + " times, mAgent == null stop sending");
                    mErrorCount = 0;
                    break;
                } else if (mErrorCount == MAX_ERROR_COUNT) {
                    Log.e(TAG, "Error " + MAX_ERROR_COUNT + " times, stop sending");
                    mErrorCount = 0;
                    break;
                }
                mErrorCount = 0;
            }
        }
    }

    public void sendDaysStatisticMessage() {
    }

    /**
     * Linear search for the first record whose trimmed msgID equals msgID; returns -1 for an empty
     * msgID or no match. Only stored ids are trimmed, not the argument.
     */
    private int getMsgIndex(List<StatisticMessageInfo> data, String msgID) {
        if (TextUtils.isEmpty(msgID)) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            StatisticMessageInfo item = data.get(i);
            if (!TextUtils.isEmpty(item.msgID) && item.msgID.trim().equals(msgID)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sends stored sent or received records that come after the id last saved in UserConfigSP. If
     * that id is missing or not found, index is -1 and nothing is sent. For example, 30 records
     * with the saved id at index 4 sends the 25 after it.
     */
    private void sendDaysStatisticMessage(boolean isSent) {

        if (mAgent != null) {
            MsgAgent agent = mAgent;
            List<StatisticMessageInfo> allMessages = null;
            if (isSent) {
                allMessages = MyProviderHelp.getStatisticSendMessage(mContext);
            } else {
                allMessages = MyProviderHelp.getStatisticReceiveMessage(mContext);
            }
            if (allMessages == null || allMessages.isEmpty()) return;
            List<StatisticMessageInfo> needToSendMessages = null;
            //查找，上次发送到哪里。
            String lastMsgID = null;
            if (isSent) {
                lastMsgID = UserConfigSP.getInstance(mContext).getLastSendMsgID();
            } else {
                lastMsgID = UserConfigSP.getInstance(mContext).getLastReceiveMsgID();
            }
            int index = getMsgIndex(allMessages, lastMsgID);
            if (index > -1) {
                // subList is a view over the provider's list, not a copy.
                needToSendMessages = allMessages.subList(index + 1, allMessages.size());
            }
            if (needToSendMessages == null || needToSendMessages.isEmpty()) return;
            StatisticMessage msg = new StatisticMessage();
            msg.os = 1;
            msg.total = needToSendMessages.size();
            msg.version = getAppVersion();
            if (isSent) {
                sendStatisticSendMessage(agent, needToSendMessages, msg);
            } else {
                sendStatisticReceiveMessage(agent, needToSendMessages, msg);
            }
        }
    }

    /**
     * Sends the first page of data, and on success saves the page's last msgID as the resume
     * point, then recurses on the rest from the callback. With 45 records, pages of 20, 20 and 5
     * go out one after another. An error is only logged, so later pages wait for the next call.
     * msg is reused, keeping the caller's total while data changes per page.
     */
    private void sendStatisticSendMessage(final MsgAgent agent, final List<StatisticMessageInfo> data, final StatisticMessage msg) {
        List<StatisticMessageInfo> items = data;
        if (data.size() > PAGE_NUME) {
            items = data.subList(0, PAGE_NUME);
        }
        msg.data = items;
        final AVIMStatisticsSendMessage sendMessage = new AVIMStatisticsSendMessage();
        sendMessage.setText(JSON.toJSONString(msg));
        final List<StatisticMessageInfo> finalItems = items;
        agent.sendStatisticsMessage(sendMessage, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e == null) {
                    UserConfigSP.getInstance(mContext).setLastSendMsgID(finalItems.get(finalItems.size() - 1).msgID);
                    // Tail after the page just sent; empty when that page was the last.
                    List<StatisticMessageInfo> list = data.subList(finalItems.size(), data.size());
                    if (!list.isEmpty()) {
                        sendStatisticSendMessage(agent, list, msg);
                    }
                } else {
                    Log.e(MsgStatisticsTask.class.getSimpleName(), e.getMessage());
                }
            }

        });
    }

    /**
     * Same paging as sendStatisticSendMessage, but the sent page is removed from data with
     * removeAll instead of taking a tail subList, and errors are not logged.
     */
    private void sendStatisticReceiveMessage(final MsgAgent agent, final List<StatisticMessageInfo> data, final StatisticMessage msg) {
        List<StatisticMessageInfo> items = data;
        if (data.size() > PAGE_NUME) {
            items = data.subList(0, PAGE_NUME);
        }
        msg.data = items;
        final AVIMStatisticsReceiveMessage receiveMessage = new AVIMStatisticsReceiveMessage();
        receiveMessage.setText(JSON.toJSONString(msg));
        final List<StatisticMessageInfo> finalItems = items;
        agent.sendStatisticsMessage(receiveMessage, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e == null) {
                    UserConfigSP.getInstance(mContext).setLastReceiveMsgID(finalItems.get(finalItems.size() - 1).msgID);
                    data.removeAll(finalItems);
                    if (!data.isEmpty()) {
                        sendStatisticReceiveMessage(agent, data, msg);
                    }
                }
            }
        });
    }



    private boolean canSendMsg() {
        // 统计消息发送已关闭
        return false;
    }

    /**
     * Reads versionName once and caches it in sVersion; any failure caches an empty string so the
     * lookup is not repeated.
     */
    private String getAppVersion() {
        if (sVersion != null) return sVersion;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            sVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            sVersion = "";
        }
        return sVersion;
    }

    /**
     * Outcome of fetchConversation; in the shown paths exactly one method is called per fetch.
     */
    public interface OnFetchListener {
        void onFetchSuccess(AVIMConversation conv);

        void onFetchFail(AVException e);
    }

    /**
     * Reopens the IM session when the network is up but IM is not connected, then fetches the
     * conversation for STATISTICS_UCID. If isConnect() is false when checked after the open call,
     * it fails at once with code 999.
     */
    private void fetchConversation(final OnFetchListener onFetchListener) {
        IM im = IM.getInstance(mContext);
        if (Utils.isConnectNet(mContext) && !im.isConnect()) {
            im.open(im.getSelfId());
        }
        if (im.isConnect()) {
            ConvManager.getInstance(mContext).fetchConvWithUserId(STATISTICS_UCID,
                    new AVIMConversationCreatedCallback() {

                        @Override
                        public void done(AVIMConversation conversation, AVIMException e) {
                            if (conversation != null && e == null) {
                                onFetchListener.onFetchSuccess(conversation);
                            } else {
                                // A null conversation with no exception passes null here, which is
                                // why the listener checks e before logging.
                                onFetchListener.onFetchFail(e);
                            }
                        }
                    });
        } else {
            onFetchListener.onFetchFail(new AVException(999, "IM Disconnect"));
        }
    }

}
