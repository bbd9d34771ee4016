/*
 * Reports message statistics over IM. When a user is logged in, it opens or reuses a conversation
 * with the fixed STATISTICS_UCID peer, then loads sent and received message records through two
 * tasks. Each list is cut to the records after the last reported msgID kept in shared preferences
 * and sent in pages of PAGE_NUME records, serialized with fastjson. After each successful page the
 * stored msgID moves forward and the next page is sent from the callback. The send and receive
 * flows run independently and store separate ids.
 */
package com.torneza.newlink.ui.app.message.presenter;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.torneza.im.sdk.bean.AVIMStatisticsReceiveMessage;
import com.torneza.im.sdk.bean.AVIMStatisticsSendMessage;
import com.torneza.im.sdk.bean.StatisticMessage;
import com.torneza.im.sdk.bean.StatisticMessageInfo;
import com.torneza.im.sdk.chat.ConvManager;
import com.torneza.im.sdk.chat.IM;
import com.torneza.im.sdk.chat.MsgAgent;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.config.BaseParams;
import com.torneza.newlink.io.net.StatisticReceiveMessageTask;
import com.torneza.newlink.io.net.StatisticSendMessageTask;
import com.torneza.newlink.ui.itf.OnPostResultListener;
import com.torneza.newlink.utils.LogUtil;
import com.torneza.newlink.utils.Tools;

import java.util.List;

public class ChatStatisticsPresenter {

    /**
     * Largest number of records sent in one statistics message.
     */
    private static final int PAGE_NUME = 20;

    /**
     * User id of the peer that statistics conversations are opened with.
     */
    public static final String STATISTICS_UCID = "arrival_rate";

    /**
     * 发送统计信息
     */
    public void sendStatisticsMessage() {

        // When no user is logged in, nothing is fetched or sent.
        if (MyApplication.getInstance().isLogin()) {

            fetchConversation(new OnFetchListener() {
                @Override
                public void onFetchSuccess(AVIMConversation conversation) {
                    MsgAgent agent = new MsgAgent(conversation, MyApplication.getInstance());
                    sendStatisticSendMessage(agent);
                    sendStatisticReceiveMessage(agent);
                }

                @Override
                public void onFetchFail(AVException e) {

                    if (e != null) {
                        LogUtil.e(ChatStatisticsPresenter.class.getSimpleName(), e.getMessage());
                    }
                }
            });

        }
    }

    /**
     * 查询会话
     *
     * @param onFetchListener
     */
    private void fetchConversation(final OnFetchListener onFetchListener) {

        IM im = IM.getInstance(MyApplication.getInstance());

        if (Tools.isConnectNet(MyApplication.getInstance()) && !im.isConnect()) {
            im.open(MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo().id);
        }

        if (im.isConnect()) {
            ConvManager.getInstance(MyApplication.getInstance()).fetchConvWithUserId(STATISTICS_UCID,
                    new AVIMConversationCreatedCallback() {

                        @Override
                        public void done(AVIMConversation conversation, AVIMException e) {
                            // A null conversation without an exception reaches onFetchFail with a
                            // null e, which onFetchFail handles by skipping the log.
                            if (conversation != null && e == null) {
                                onFetchListener.onFetchSuccess(conversation);
                            } else {
                                onFetchListener.onFetchFail(e);
                            }
                        }
                    });
        }
    }

    /**
     * Returns the first index whose trimmed msgID equals msgID, or -1 for an empty msgID or no
     * match. Example: ids [a, b, c] with msgID b gives 1, and the caller keeps [c]; with no match
     * the caller keeps the whole list.
     */
    private int getMsgIndex(List<StatisticMessageInfo> data, String msgID) {

        if (!Tools.isEmpty(msgID)) {

            for (int i = 0; i < data.size(); i++) {
                StatisticMessageInfo item = data.get(i);

                if (Tools.trim(item.msgID).equals(msgID)) {
                    return i;
                }
            }

            return -1;
        }

        return -1;
    }

    private void sendStatisticSendMessage(final MsgAgent agent) {

        new StatisticSendMessageTask(new OnPostResultListener<List<StatisticMessageInfo>>() {

            @Override
            public void onPostResult(List<StatisticMessageInfo> result) {

                if (result != null && !result.isEmpty()) {

                    String lastMsgID = MyApplication.getInstance().mSharedPreferencesFactory.getLastSendMsgID();

                    int index = getMsgIndex(result, lastMsgID);

                    if (index > -1) {
                        result = result.subList(index + 1, result.size());
                    }

                    if (!result.isEmpty()) {

                        StatisticMessage msg = new StatisticMessage();
                        msg.os = 1;
                        // total counts every pending record. The same msg object is reused for
                        // every page, so total keeps the full count while data changes per page.
                        msg.total = result.size();
                        msg.version = BaseParams.getInstance().getAppVersion();

                        sendStatisticSendMessage(agent, result, msg);
                    }

                }
            }
        }).execute();
    }

    /**
     * Sends the first PAGE_NUME records (or fewer) and recurses on the rest only after success.
     * Example: 45 records go out as pages of 20, 20 and 5.
     */
    private void sendStatisticSendMessage(final MsgAgent agent, final List<StatisticMessageInfo> data,
                                          final StatisticMessage msg) {

        List<StatisticMessageInfo> list = data;
        if (data.size() > PAGE_NUME)
            list = data.subList(0, PAGE_NUME);

        msg.data = list;

        AVIMStatisticsSendMessage sendMessage = new AVIMStatisticsSendMessage();
        sendMessage.setText(JSON.toJSONString(msg));

        final List<StatisticMessageInfo> items = list;

        agent.sendStatisticsMessage(sendMessage, new AVIMConversationCallback() {

            @Override
            public void done(AVIMException e) {
                if (e == null) {
                    // The id is stored only after the page succeeds, so the next run resumes after
                    // the last delivered record.
                    MyApplication.getInstance().mSharedPreferencesFactory.setLastSendMsgID(items.get(items.size() - 1).msgID);

                    // subList returns views of the original list, so later pages still use the
                    // list from the task result.
                    List<StatisticMessageInfo> newData = data.subList(items.size(), data.size());

                    if (!newData.isEmpty()) {
                        sendStatisticSendMessage(agent, newData, msg);
                    }

                } else {
                    // A failed page stops the chain; the remaining records are picked up on the
                    // next run from the stored id.
                    LogUtil.e(ChatStatisticsPresenter.class.getSimpleName(), e.getMessage());
                }
            }
        });
    }

    private void sendStatisticReceiveMessage(final MsgAgent agent) {

        new StatisticReceiveMessageTask(new OnPostResultListener<List<StatisticMessageInfo>>() {

            @Override
            public void onPostResult(List<StatisticMessageInfo> result) {
                if (result != null && !result.isEmpty()) {
                    String lastMsgID = MyApplication.getInstance().mSharedPreferencesFactory.getLastReceiveMsgID();

                    int index = getMsgIndex(result, lastMsgID);

                    if (index > -1) {
                        result = result.subList(index + 1, result.size());
                    }

                    if (!result.isEmpty()) {
                        StatisticMessage msg = new StatisticMessage();
                        msg.os = 1;
                        msg.total = result.size();
                        msg.version = BaseParams.getInstance().getAppVersion();

                        sendStatisticReceiveMessage(agent, result, msg);
                    }
                }
            }
        }).execute();
    }

    /**
     * Mirrors the send-side paging but stores the last received id. A failure ends the chain
     * without logging.
     */
    private void sendStatisticReceiveMessage(final MsgAgent agent, final List<StatisticMessageInfo> data,
                                             final StatisticMessage msg) {

        List<StatisticMessageInfo> list = data;
        if (data.size() > PAGE_NUME)
            list = data.subList(0, PAGE_NUME);

        msg.data = list;

        AVIMStatisticsReceiveMessage receiveMessage = new AVIMStatisticsReceiveMessage();
        receiveMessage.setText(JSON.toJSONString(msg));

        final List<StatisticMessageInfo> items = list;

        agent.sendStatisticsMessage(receiveMessage, new AVIMConversationCallback() {

            @Override
            public void done(AVIMException e) {
                if (e == null) {
                    MyApplication.getInstance().mSharedPreferencesFactory.setLastReceiveMsgID(items.get(items.size() - 1).msgID);

                    List<StatisticMessageInfo> newData = data.subList(items.size(), data.size());

                    if (!newData.isEmpty()) {
                        sendStatisticReceiveMessage(agent, newData, msg);
                    }
                }
            }
        });
    }

    /**
     * Receives the result of fetchConversation: the conversation on success, or the exception,
     * possibly null, on failure.
     */
    public interface OnFetchListener {
        void onFetchSuccess(AVIMConversation conversation);

        void onFetchFail(AVException e);
    }

}
