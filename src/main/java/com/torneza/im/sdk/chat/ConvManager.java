/*
 * Mirrors the current user's IM conversations into local room and message tables, and skips
 * conversations that have not changed since the last sync. syncConversation blocks while it
 * queries the system conversations and then the member conversations, merging both into one list.
 * It stores rooms through syncRooms. syncMessages then pulls history for changed conversations on
 * parallel GetMessageTask workers, whose results processMessages stores. A map from conversation
 * id to updatedAt is loaded from shared preferences at construction and saved after a sync that
 * fetched any conversation. The shared isDestroyed flag, set by close, makes syncs in progress
 * stop and report failure.
 */
package com.torneza.im.sdk.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.torneza.crashhandle.LogBuffer;
import com.torneza.im.sdk.bean.AVIMMarkReadMessage;
import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.bean.AVIMMsgWrapper;
import com.torneza.im.sdk.bean.ConvType;
import com.torneza.im.sdk.bean.MarkReadInfo;
import com.torneza.im.sdk.bean.RoomBean;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.im.sdk.sharePreference.UserConfigSP;
import com.torneza.im.sdk.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletionService;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 管理所有会话
 */
public class ConvManager {
    private IM im;
    private Context mContext;
    /**
     * Volatile because GetMessageTask workers and the sync loop read it on other threads while
     * close sets it.
     */
    private volatile boolean isDestroyed = false;
    private static ConvManager sConvManager;
    private static final String TAG = ConvManager.class.getSimpleName();
    private static Gson sGson = new Gson();
    /**
     * Conversation id to updatedAt in milliseconds, as of that conversation's last successful
     * message fetch; concurrent because worker completion and persistence may touch it from
     * different threads.
     */
    private ConcurrentHashMap<String, Long> mConvUpdated = new ConcurrentHashMap<>();

    /**
     * The cache is loaded here, so a new instance starts from whatever the last successful sync
     * persisted.
     */
    public ConvManager(Context context) {
        mContext = context;
        im = IM.getInstance(context);
        getCachedConv();
        isDestroyed = false;
    }

    /**
     * Synchronized lazy singleton; the context is used only when the instance is first created.
     */
    public synchronized static ConvManager getInstance(Context context) {
        if (sConvManager == null) {
            sConvManager = new ConvManager(context);
        }
        return sConvManager;
    }

    /**
     * Running syncs see the flag and abandon their results; clearing the static reference makes
     * the next getInstance build a fresh instance that reloads the cache.
     */
    public void close() {
        isDestroyed = true;
        sConvManager = null;
    }

    /**
     * Removing the persisted map before closing means the next instance starts empty and refetches
     * history for every conversation.
     */
    public void clear() {
        UserConfigSP.getInstance(mContext).setCachedUserConversation(null);
        close();
    }

    /**
     * Replaces the in-memory map with the JSON map saved in preferences; a null or empty string
     * leaves the map empty.
     */
    private void getCachedConv() {
        mConvUpdated.clear();
        String cache = UserConfigSP.getInstance(mContext).getCachedUserConversation();
        Log.d(TAG, "getCachedConv:" + cache);
        if (!TextUtils.isEmpty(cache)) {
            Map<String, Long> temp = sGson.fromJson(cache, new TypeToken<Map<String, Long>>() {
            }.getType());
            mConvUpdated.putAll(temp);
        }
    }

    /**
     * Serializes the whole map, so every entry recorded so far is persisted, not just those from
     * the latest sync.
     */
    private void setCachedConv() {
        String value = sGson.toJson(mConvUpdated);
        Log.d(TAG, "setCachedConv:" + value);
        UserConfigSP.getInstance(mContext).setCachedUserConversation(value);
    }

    /**
     * With isSys the query matches conversations flagged sys, otherwise conversations containing
     * the current user id; up to 200, newest update first, falling back to cache if the network
     * fails. When the query is null the callback is never called.
     */
    public void getConvList(AVIMConversationQueryCallback callBack, boolean isSys) {
        final AVIMConversationQuery query = im.getQuery();
        if(query != null) {
            if (isSys) {
                query.whereEqualTo("sys", true);
            } else {
                query.containsMembers(Arrays.asList(UserConfigSP.getInstance(mContext).getUserID()));
            }
            query.limit(200);
            query.orderByDescending("updatedAt");
            query.setQueryPolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
            query.findInBackground(callBack);
        }
    }

    /**
     * Looks up a conversation by objectId. If the query is null the callback is never invoked.
     */
    public void fetchConv(final String id, final AVIMConversationCreatedCallback callback) {
        final AVIMConversationQuery query = im.getQuery();
        if(query != null) {
            query.whereEqualTo("objectId", id);
            query.findInBackground(new AVIMConversationQueryCallback() {
                @Override
                public void done(List<AVIMConversation> list, AVIMException e) {
                    if (e == null) {
                        AVIMConversation result = null;
                        for (AVIMConversation con : list) {
                            if (id.equals(con.getConversationId())) {
                                result = con;
                                break;
                            }
                        }
                        // Prefers the result whose id matches exactly, otherwise the first result;
                        // an empty list yields null with no error. Example: results [B, A] for id
                        // A returns A, while [B] alone returns B.
                        callback.done(result == null && !list.isEmpty() ? list.get(0) : result, null);
                    } else {
                        callback.done(null, e);
                    }
                }
            });
        }
    }

    /**
     * A non-empty convId wins. Otherwise the single chat with userId is found or created, and a
     * room row keyed by the other member is inserted before the callback runs. If both ids are
     * empty, nothing is called back.
     */
    public void fetchConv(final String convId, final String userId, final String selfId, final AVIMConversationCreatedCallback callback) {
        if (!TextUtils.isEmpty(convId)) { // 优先取convId
            fetchConv(convId, callback);
        } else if (!TextUtils.isEmpty(userId)) {
            fetchConvWithUserId(userId, new AVIMConversationCreatedCallback() {
                @Override
                public void done(AVIMConversation avimConversation, AVIMException e) {
                    if (avimConversation != null) {
                        MyProviderHelp.insertRoom(avimConversation.getConversationId(), Utils.getOpposeID(selfId, avimConversation.getMembers(), avimConversation.getCreator()), 0);
                    }
                    if (callback != null) {
                        callback.done(avimConversation, e);
                    }
                }
            });
        }
    }

    /**
     * Finds the newest single-type conversation whose members match this user and userId. If none
     * carries a type attribute, one is created with that attribute and the creation result goes to
     * the same callback.
     */
    public void fetchConvWithUserId(final String userId, final AVIMConversationCreatedCallback callback) {
        final List<String> members = new ArrayList<>();
        members.add(userId);
        members.add(UserConfigSP.getInstance(mContext).getUserID());
        final AVIMConversationQuery convQ = im.getQuery();
        if(convQ!=null) {
            convQ.withMembers(members);
            convQ.whereEqualTo("attr.type", ConvType.Single.getValue());
            convQ.orderByDescending("updatedAt");
            convQ.findInBackground(new AVIMConversationQueryCallback() {
                @Override
                public void done(List<AVIMConversation> convs, AVIMException e) {
                    if (e != null) {
                        callback.done(null, e);
                    } else {
                        // Conversations without a type attribute are ignored, so a match lacking
                        // it leads to creating a new conversation instead of reusing it.
                        List<AVIMConversation> filterConvs = new ArrayList<>();
                        for (AVIMConversation conv : convs) {
                            if (conv.getAttribute("type") != null) {
                                filterConvs.add(conv);
                            }
                        }
                        if (filterConvs.size() > 0) {
                            callback.done(filterConvs.get(0), null);
                        } else {
                            Map<String, Object> attrs = new HashMap<>();
                            attrs.put("type", ConvType.Single.getValue());
                            im.getImClient().createConversation(members, null, attrs, false, true, callback);
                        }
                    }
                }
            });
        }
    }

    /**
     * 获取历史聊天信息
     */
    public List<AVIMTypedMessage> queryHistoryMessage(String msgId, long time, int limit, final AVIMConversation conversation) throws Exception {
        // One-element array and list let the callback hand its result or error to this thread,
        // which reads them only after the latch opens.
        final AVException[] exceptions = new AVException[1];
        final List<AVIMMessage> msgs = new ArrayList<>();
        final CountDownLatch latch = new CountDownLatch(1);
        if (TextUtils.isEmpty(msgId) || time == 0) {
            conversation.queryMessages(limit, new AVIMMessagesQueryCallback() {
                @Override
                public void done(List<AVIMMessage> avimMessages, AVIMException e) {
                    if (e != null) {
                        exceptions[0] = e;
                    } else {
                        msgs.addAll(avimMessages);
                    }
                    latch.countDown();
                }
            });
        } else {
            conversation.queryMessages(msgId, time, limit, new AVIMMessagesQueryCallback() {
                @Override
                public void done(List<AVIMMessage> avimMessages, AVIMException e) {
                    if (e != null) {
                        exceptions[0] = e;
                    } else {
                        msgs.addAll(avimMessages);
                    }
                    latch.countDown();
                }
            });
        }
        latch.await();

        if (exceptions[0] != null) {
            throw exceptions[0];
        }
        List<AVIMTypedMessage> resultMsgs = new ArrayList<>();
        for (AVIMMessage msg : msgs) {
            if (msg instanceof AVIMTypedMessage) {
                resultMsgs.add((AVIMTypedMessage) msg);
            }
        }
        return resultMsgs;
    }

    /**
     * Ordinary messages are converted to beans with needMarkRead 0 and inserted in one batch.
     * Mark-read messages carry JSON text naming a message id and read time, which is applied to
     * the stored row.
     */
    private void processMessages(List<AVIMTypedMessage> list) {
        if (list == null || list.size() == 0) {
            Log.d(TAG, "processMessages size zero");
            return;
        }
        Log.d(TAG, "processMessages size:" + list.size());
        ArrayList<AVIMMessageBean> messages = new ArrayList<>();
        ArrayList<AVIMMarkReadMessage> markedMessages = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            AVIMTypedMessage msg = list.get(i);
            if (msg.getMessageType() == AVIMMarkReadMessage.MARK_READ_TYPE) {
                markedMessages.add((AVIMMarkReadMessage) msg);
            } else {
                AVIMMsgWrapper imMsgWrapper = new AVIMMsgWrapper(msg);
                AVIMMessageBean imMsgBean = imMsgWrapper.getAVIMMessageBean();
                imMsgBean.setNeedMarkRead(0);
                messages.add(imMsgBean);
            }
        }
        Log.d(TAG, "processMessages real size:" + list.size());
        // 插入到数据库中
        MyProviderHelp.insertMessage(messages);
        for (int i = 0; i < markedMessages.size(); i++) { // 更新消息已读时间
            try {
                // Text that is not valid JSON is skipped, so one bad receipt does not stop the
                // rest.
                MarkReadInfo markReadInfo = sGson.fromJson(markedMessages.get(i).getText(), MarkReadInfo.class);
                if (markReadInfo != null) {
                    MyProviderHelp.updateMsgMarkReadTime(markReadInfo.markReadTime, markReadInfo.msgID);
                }
            } catch (JsonSyntaxException e) {

            }
        }
    }

    /**
     * 同步所有聊天信息
     */
    private boolean syncMessages(List<AVIMConversation> convList) {
        Log.d(TAG, "syncMessages");
        boolean hasCompleted;
        if (mContext == null || isDestroyed) {
            hasCompleted = false;
        } else if (convList == null || convList.size() == 0) {
            hasCompleted = false;
        } else {
            LogBuffer.getInstance().log(TAG, "开始同步消息");
            ExecutorService executorService = Executors.newCachedThreadPool();
            // take() returns futures in completion order, so the cache is updated as each task
            // finishes.
            CompletionService<AVIMConversation> completionService = new ExecutorCompletionService<>(executorService);
            int count = 0;
            for (AVIMConversation conv : convList) {
                boolean needUpdate = true;
                if (mConvUpdated.containsKey(conv.getConversationId())) {
                    long lastUpdatedAt = mConvUpdated.get(conv.getConversationId());
                    Date updatedAt = conv.getUpdatedAt();
                    if (updatedAt != null) {
                        if (lastUpdatedAt == updatedAt.getTime()) {
                            needUpdate = false;
                            Log.d(TAG, "syncMessages has cached:" + conv.getConversationId());
                            LogBuffer.getInstance().log(TAG,"会话:" + conv.getConversationId() + "不需要更新 cache:" + updatedAt.toLocaleString());
                        }
                    }
                }
                if (needUpdate) {
                    count++;
                    completionService.submit(new GetMessageTask(conv));
                }
            }
            // Takes exactly as many results as tasks were submitted. A failed task is only logged
            // and its cache entry is left unchanged, so the next sync retries it.
            for (int i = 0; i < count; i++) {
                try {
                    Future<AVIMConversation> future = completionService.take();
                    AVIMConversation conv = future.get();
                    Log.d(TAG, "finish task:" + i + "/" + count + " conversation:" + conv.getConversationId());
                    Date updatedAt = conv.getUpdatedAt();
                    if (updatedAt != null) {
                        mConvUpdated.put(conv.getConversationId(), updatedAt.getTime());
                        Log.d(TAG, "update conversation cache:" + updatedAt.toLocaleString());
                        LogBuffer.getInstance().log(TAG,"更新会话:" + conv.getConversationId() + " cache:" + updatedAt.toLocaleString());
                    } else {
                        Log.d(TAG, "update conversation cache fail:" + conv.getConversationId());
                        LogBuffer.getInstance().log(TAG,"更新会话:" + conv.getConversationId() + " 失败:");
                    }
                } catch (InterruptedException e) {
                    Log.d(TAG, "queryHistoryMessage fail " + e.getMessage());
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    Log.d(TAG, "queryHistoryMessage fail " + e.getMessage());
                    e.printStackTrace();
                }
            }
            // Checked after every task has been collected; on shutdown the updated map is not
            // persisted and the sync reports failure.
            if (isDestroyed) {
                LogBuffer.getInstance().log(TAG, "退出，结束同步消息");
                hasCompleted = false;
            } else {
                // Persist only when at least one conversation was fetched, since otherwise the map
                // is unchanged.
                if (count > 0) {
                    setCachedConv();
                }
                executorService.shutdown();
                LogBuffer.getInstance().log(TAG, "结束同步消息");
                hasCompleted = true;
            }
        }
        return hasCompleted;
    }

    /**
     * Builds one room per conversation where another member can be determined, skipping any whose
     * member list contains "arrival_rate". Rooms are inserted in one batch, and the method returns
     * true only if at least one room was written.
     */
    private boolean syncRooms(List<AVIMConversation> convList) {
        Log.d(TAG, "syncRooms");
        boolean hasCompleted;
        if (mContext == null || isDestroyed) {
            hasCompleted = false;
        } else if (convList == null || convList.size() == 0) {
            hasCompleted = false;
        } else {
            LogBuffer.getInstance().log(TAG, "开始同步会话");
            List<RoomBean> roomList = new ArrayList<>();
            StringBuilder msgList = new StringBuilder();
            for (int i = 0; i < convList.size(); i++) {
                List<String> userList = convList.get(i).getMembers();
                String mOppsideID = Utils.getOpposeID(UserConfigSP.getInstance(mContext).getUserID(), userList, convList.get(i).getCreator());
                if (!TextUtils.isEmpty(mOppsideID) && !userList.contains("arrival_rate")) {
                    RoomBean bean = new RoomBean();
                    bean.setmConvID(convList.get(i).getConversationId());
                    bean.setmOpposeID(mOppsideID);
                    roomList.add(bean);
                    msgList.append(mOppsideID).append(",");
                }
            }
            if (TextUtils.isEmpty(msgList.toString()) || roomList.isEmpty()) {
                LogBuffer.getInstance().log(TAG, "无会话，结束同步会话");
                hasCompleted = false;
            } else {
                LogBuffer.getInstance().log(TAG, "同步会话:" + msgList.toString());
                //更新room数据表
                MyProviderHelp.insertRoomList(roomList);
                LogBuffer.getInstance().log(TAG, "结束同步会话");
                hasCompleted = true;
            }
        }
        return hasCompleted;
    }

    /**
     * Blocks through two sequential queries, system conversations first and then the user's own,
     * collected into one list. Any error or interrupted wait returns false before anything is
     * stored. The return value reflects syncRooms only; the outcome of syncMessages is not
     * reported.
     */
    public boolean syncConversation() {
        boolean hasCompleted = false;
        Log.d(TAG, "syncConversation");
        if (mContext == null || isDestroyed) {
            return hasCompleted;
        }
        LogBuffer.getInstance().log(TAG, "开始同步Conversation");
        // 系统会话与用户会话汇总到同一个列表
        final AVException[] exceptions = new AVException[1];
        final List<AVIMConversation> convList = new ArrayList<>();
        {
            final CountDownLatch sysLatch = new CountDownLatch(1);
            // getConvList does nothing when the query is null, which would leave the latch closed
            // forever, so this check returns first.
            if (im.getQuery() == null) {
                return hasCompleted;
            }
            getConvList(new AVIMConversationQueryCallback() {
                @Override
                public void done(List<AVIMConversation> list, AVIMException e) {
                    if (e != null) {
                        exceptions[0] = e;
                    } else {
                        convList.addAll(list);
                    }
                    sysLatch.countDown();
                }
            }, true);
            try {
                sysLatch.await();
            } catch (Exception e) {
                LogBuffer.getInstance().log(TAG, "同步SysConversation wait错误" + e.getMessage());
                return hasCompleted;
            }
            // The error slot is shared by both queries; checking it here stops before the second
            // query can run.
            if (exceptions[0] != null) {
                LogBuffer.getInstance().log(TAG, "同步SysConversation错误" + exceptions[0].getMessage());
                return hasCompleted;
            }
        }
        {
            final CountDownLatch latch = new CountDownLatch(1);
            if (im.getQuery() == null) {
                return hasCompleted;
            }
            getConvList(new AVIMConversationQueryCallback() {
                @Override
                public void done(List<AVIMConversation> list, AVIMException e) {
                    if (e != null) {
                        exceptions[0] = e;
                    } else {
                        convList.addAll(list);
                    }
                    latch.countDown();
                }
            }, false);
            try {
                latch.await();
            } catch (Exception e) {
                LogBuffer.getInstance().log(TAG, "同步Conversation wait错误" + e.getMessage());
                return hasCompleted;
            }
            if (exceptions[0] != null) {
                LogBuffer.getInstance().log(TAG, "同步Conversation错误" + exceptions[0].getMessage());
                return hasCompleted;
            }
            hasCompleted = syncRooms(convList);
            syncMessages(convList);
            LogBuffer.getInstance().log(TAG, "同步Conversation");
        }
        return hasCompleted;
    }

    /**
     * Runs on a pool thread: it fetches the newest 200 messages of one conversation and stores
     * them. It returns the conversation so the collector can record its updatedAt.
     */
    class GetMessageTask implements Callable<AVIMConversation> {
        private AVIMConversation mConversation;

        public GetMessageTask(AVIMConversation avimConversation) {
            mConversation = avimConversation;
        }

        @Override
        public AVIMConversation call() throws Exception {
            Log.d(TAG, "GetMessageTask:" + mConversation.getConversationId());
            List<AVIMTypedMessage> list = queryHistoryMessage(null, 0, 200, mConversation);
            // Throwing after the fetch keeps a closed manager from writing messages and makes the
            // collector treat this conversation as not updated.
            if (isDestroyed) {
                throw new InterruptedException();
            }
            processMessages(list);
            return mConversation;
        }
    }
}
