/*
 * Holds a single process-wide IM instance that owns the current AVIMClient, the id of the
 * logged-in user and the connection flag. open sets up the user's database and then opens the
 * client; only a successful open stores the client and marks it connected. close tears down the
 * client, ConvManager and the database in that order. setConnected posts IMOpenEvent and calls the
 * message agent's listener, but only when the flag changes. The registered handler passes only
 * messages from the current client to onReceived. That method either applies a read receipt or
 * stores the message and updates its room.
 */
package com.torneza.im.sdk.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationQuery;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.torneza.im.sdk.bean.AVIMMarkReadMessage;
import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.bean.AVIMMsgWrapper;
import com.torneza.im.sdk.bean.MarkReadInfo;
import com.torneza.im.sdk.db.DBLoader;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.im.sdk.sharePreference.UserConfigSP;
import com.torneza.im.sdk.util.Utils;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The IM controller: opens and closes the logged-in agent's IM client and its local database,
 * receives the messages delivered to it (stored, then posted as MsgEvent; read receipts update
 * the read time and post MsgReadedEvent), and tells the message agent when the connection changes.
 */
public class IM {

    /** Told when the IM connection opens or closes. */
    public interface ConnectionListener {
        void onConnectionChanged(boolean connect);
    }

    /**
     * volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile IM sInstance;

    private final Context mContext;
    private volatile AVIMClient mClient;
    private volatile boolean mConnected;
    private volatile String mSelfId;
    private String mPushUserId;
    private Class<?> mPushTarget;
    private ConnectionListener mMsgAgentConnectionListener;

    private IM(Context context) {
        // Keeping the application context stops this long-lived singleton from holding on to an
        // Activity; the given context is the fallback when there is none.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        // The constructor runs once per process, so the handler is registered only once.
        AVIMMessageManager.registerDefaultMessageHandler(new MessageHandler());
    }

    public static IM getInstance(Context context) {
        if (sInstance == null) {
            synchronized (IM.class) {
                if (sInstance == null) {
                    sInstance = new IM(context);
                }
            }
        }
        return sInstance;
    }

    public boolean isConnect() {
        // Both are needed: mConnected can be true while close has already cleared mClient.
        return mConnected && mClient != null;
    }

    public String getSelfId() {
        return mSelfId;
    }

    public AVIMClient getImClient() {
        return mClient;
    }

    /** A conversation query of the open client; null while closed. */
    public AVIMConversationQuery getQuery() {
        // Reads the volatile field once so a concurrent close cannot null it between the check and
        // the call.
        AVIMClient client = mClient;
        return client == null || !mConnected ? null : client.getQuery();
    }

    public void open(String userId) {
        open(userId, null);
    }

    /**
     * Opens the client of this user and the user's database; the callback gets the client, or
     * an error for an empty user id.
     */
    public void open(final String userId, final AVIMClientCallback callback) {
        // An empty id ends here with error code 0, before any user state or database is touched.
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.done(null, new AVIMException(0, "empty user id"));
            }
            return;
        }
        // Switching to another user first closes the previous client and database. Opening again
        // with the same id skips this.
        if (mSelfId != null && !mSelfId.equals(userId)) {
            close();
        }
        mSelfId = userId;
        // The id and the database are set before the client opens; if the open fails, they stay
        // set and the client field is not assigned.
        UserConfigSP.getInstance(mContext).setUserID(userId);
        DBLoader.init(mContext, userId);
        final AVIMClient client = AVIMClient.getInstance(userId);
        client.open(new AVIMClientCallback() {
            @Override
            public void done(AVIMClient avimClient, AVIMException e) {
                if (e == null) {
                    // mClient is assigned only on success, so until then MessageHandler's client
                    // == mClient check rejects deliveries for this client.
                    mClient = client;
                    setConnected(true);
                }
                if (callback != null) {
                    // The callback runs on success and on failure, with the SDK's client and error
                    // as given.
                    callback.done(avimClient, e);
                }
            }
        });
    }

    /**
     * Closes the client and the database; the next open starts afresh.
     */
    public void close() {
        AVIMClient client = mClient;
        // Clearing the field before closing makes the handler drop any message that arrives while
        // the close is in progress.
        mClient = null;
        if (client != null) {
            // A null callback means the result of the SDK close is not observed.
            client.close(null);
        }
        ConvManager.getInstance(mContext).close();
        DBLoader.close();
        mSelfId = null;
        // Setting the flag last posts IMOpenEvent(false) only after the database is closed;
        // nothing is posted if the flag was already false.
        setConnected(false);
    }

    /** Pushes of this user go to the given screen while subscribed. */
    public void subscribePushService(String userId, Class<?> target) {
        mPushUserId = userId;
        mPushTarget = target;
    }

    public void unSubscribePushService(String userId) {
        // Only the user who subscribed can unsubscribe; a null or different id leaves the current
        // subscription in place.
        if (userId != null && userId.equals(mPushUserId)) {
            mPushUserId = null;
            mPushTarget = null;
        }
    }

    public void setMsgAgentConnectionListener(ConnectionListener listener) {
        mMsgAgentConnectionListener = listener;
    }

    private void setConnected(final boolean connected) {
        // Compares and writes without a lock; no event is posted when the value stays the same,
        // for example on a second close.
        boolean changed = mConnected != connected;
        mConnected = connected;
        if (!changed) {
            return;
        }
        EventBus.getDefault().post(new IMOpenEvent(connected));
        // The listener is read once, so a later setMsgAgentConnectionListener does not change who
        // gets this notification.
        final ConnectionListener listener = mMsgAgentConnectionListener;
        if (listener != null) {
            // The listener is always called on the main thread, whichever thread the SDK callback
            // or close ran on.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnectionChanged(connected);
                }
            });
        }
    }

    /** Stores a message delivered to this agent and tells the screens. */
    private void onReceived(AVIMTypedMessage message, AVIMConversation conversation) {
        String convId = conversation.getConversationId();
        // Read receipts are never stored as messages and never touch unread counts. Their JSON
        // only updates the read time of the referenced message.
        if (message.getMessageType() == AVIMMarkReadMessage.MARK_READ_TYPE) {
            MarkReadInfo info = JSON.parseObject(((AVIMMarkReadMessage) message).getText(), MarkReadInfo.class);
            // A receipt whose text parses to null changes nothing and posts no event.
            if (info != null) {
                MyProviderHelp.updateMsgMarkReadTime(info.markReadTime, info.msgID);
                EventBus.getDefault().post(new MsgReadedEvent(convId, info.msgID));
            }
            return;
        }
        AVIMMessageBean bean = new AVIMMsgWrapper(message).getAVIMMessageBean();
        // The receiver is set to the logged-in user, since the message arrived at this client.
        bean.setMsgTo(mSelfId);
        List<AVIMMessageBean> list = new ArrayList<AVIMMessageBean>();
        list.add(bean);
        // The message is stored before the room is touched, so MsgEvent subscribers find it in the
        // database.
        MyProviderHelp.insertMessage(list);
        // A known room gets one more unread message and becomes visible again if it was hidden. A
        // new room is created with an unread count of 1 and the other party worked out from the
        // members and the creator.
        if (MyProviderHelp.hasRoom(convId)) {
            MyProviderHelp.increaseUnreadCount(convId);
            MyProviderHelp.showRoom(convId);
        } else {
            MyProviderHelp.insertRoom(convId,
                    Utils.getOpposeID(mSelfId, conversation.getMembers(), conversation.getCreator()), 1);
        }
        EventBus.getDefault().post(new MsgEvent(bean));
    }

    private class MessageHandler extends AVIMMessageHandler {
        @Override
        public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
            // Messages for another client, such as one left from a previous login, and untyped
            // messages are ignored.
            if (client == mClient && message instanceof AVIMTypedMessage) {
                onReceived((AVIMTypedMessage) message, conversation);
            }
        }
    }
}
