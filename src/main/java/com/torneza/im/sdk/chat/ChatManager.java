/*
 * Manages one chat conversation on Android: it opens the IM client and fetches the conversation by
 * blocking on asynchronous callbacks, then builds typed messages and sends or resends them through
 * a MsgAgent. fetchConv and the send paths go through fetchConvImpl, which calls startIMService
 * first and then stores the fetched conversation in mCurrentConv and a new agent in mMsgAgent.
 * Callbacks and later calls share those two fields. Outgoing messages are written to the local
 * provider before sending, then updated and announced on EventBus when the send reports success,
 * error or block. Read receipts for incoming messages are queued while no agent exists and flushed
 * after a successful fetch.
 */
package com.torneza.im.sdk.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.torneza.crashhandle.LogBuffer;
import com.torneza.crashhandle.util.FileUtils;
import com.torneza.im.sdk.bean.AVIMArrangeCardMessage;
import com.torneza.im.sdk.bean.AVIMEmojiMessage;
import com.torneza.im.sdk.bean.AVIMHouseCardMessage;
import com.torneza.im.sdk.bean.AVIMMarkReadMessage;
import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.bean.AVIMMsgWrapper;
import com.torneza.im.sdk.bean.AVIMNewHouseCardMessage;
import com.torneza.im.sdk.bean.AVIMPublicEyeCardMessage;
import com.torneza.im.sdk.bean.MarkReadInfo;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.im.sdk.provider.MyProviderHelp;
import com.torneza.im.sdk.sharePreference.UserConfigSP;
import com.torneza.im.sdk.util.PathUtils;
import com.torneza.im.sdk.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

/**
 * One instance per opened chat; mCurrentConv and mMsgAgent are volatile because they are written
 * inside callbacks and read by the caller that waited on a latch.
 */
public class ChatManager {private static final String TAG = ChatManager.class.getSimpleName();
    private Context mContext;
    /**
     * May start empty and is filled from the fetched conversation on the first successful fetch.
     */
    private String mConvId;
    private String mSelfId;
    private String mSelfName;
    private String mUcId;
    private volatile AVIMConversation mCurrentConv;
    private volatile MsgAgent mMsgAgent;
    /**
     * Read receipts built while mMsgAgent is null; created lazily in markReadStatus, so it stays
     * null until that method is called.
     */
    private ConcurrentLinkedQueue<AVIMMarkReadMessage> markReadMsgs;
    /**
     * Set to false after a failed fetch so the next startIMService reopens the client even when it
     * reports being connected.
     */
    private boolean isFetchSuccessed = true;
    
    /**
     * Null ids and name become empty strings, so later isEmpty and equals checks need no null
     * guards.
     */
    public ChatManager(Context context,String convId,String ucid,String selfId,String selfName){
        mContext = context;
        mConvId = convId == null ? "" : convId;
        mUcId  = ucid == null ? "" : ucid;
        mSelfId = selfId == null ? "" : selfId;
        mSelfName = selfName == null ? "" : selfName;
    }
    
    /**
     * Asks the provider about older messages for mCurrentConv, which is still null before a
     * successful fetch.
     */
    public boolean prepareMoreOnlineChatMsgs(){
        return MyProviderHelp.hasOlderMessage(mContext, mCurrentConv);
    }
    
    public String getConvId(){
        return mConvId;
    }
    
    /**
     * 同步获取会话，用于展示聊天界面的时候使用
     * @return 会话id，获取失败时为null
     */
    public String fetchConv(){
        // Online, the cached conversation and agent are cleared so fetchConvImpl does a fresh
        // fetch instead of returning early. Offline, the stored id is returned if non-empty. An
        // online failure returns null even when mConvId is known.
        String convId = null;
        if(Utils.isConnectNet(mContext)){
            mCurrentConv = null;
            mMsgAgent = null;
            boolean fetchSucess = fetchConvImpl(mConvId, mUcId, mSelfId);
            if(fetchSucess){
                // Flushes receipts queued before the new agent existed.
                sendMarkReadMsg(mMsgAgent);
                convId = mCurrentConv.getConversationId();
            }
        }else if(!TextUtils.isEmpty(mConvId)){
            convId = mConvId;
        }
        return convId;
    }

    /**
     * 同步开启服务
     */
    private boolean startIMService(){
        // Returns true at once if the client is connected and the last fetch did not fail.
        // Otherwise it opens the client with the stored user ID and blocks the calling thread
        // until the done callback counts the latch down. It returns false if the wait is
        // interrupted or the callback reported an exception.
        Log.d(TAG, "startIMService");
        if(mContext == null){
            return false;
        }
        LogBuffer.getInstance().log(TAG,"开始startIMService");
        IM im = IM.getInstance(mContext);
        if(im.isConnect() && isFetchSuccessed){
            return true;
        }
        // A one-element array lets the anonymous callback hand its exception back, since captured
        // locals must be final.
        final AVException[] es = new AVException[1];
        final CountDownLatch sysLatch = new CountDownLatch(1);
        im.open(UserConfigSP.getInstance(mContext).getUserID(), new AVIMClientCallback() {
            @Override
            public void done(AVIMClient client, AVIMException e) {
                if(e != null){
                    es[0] = e;
                }
                sysLatch.countDown();
            }
        });
        try {
            sysLatch.await();
        } catch (Exception e1) {
            LogBuffer.getInstance().log(TAG,"startIMService wait错误");
            return false;
        }
        if(es[0] != null){
            LogBuffer.getInstance().log(TAG,"startIMService错误");
            return false;
        }
        return  true;
    }
    
    /**
     * 同步获取聊天室
     */
    private boolean fetchConvImpl(String convId,String data,String selfId){
        // Arguments go straight to ConvManager.fetchConv. When both conversation and agent are
        // cached it returns true early, so repeated sends reuse them. Any failure clears both
        // fields and sets isFetchSuccessed to false. Success builds a new MsgAgent around the
        // fetched conversation.
        if(!startIMService()){
            return false;
        }
        if(mCurrentConv != null && mMsgAgent != null){
            return true;
        }
        final AVException[] es = new AVException[1];
        final CountDownLatch sysLatch = new CountDownLatch(1);
        ConvManager.getInstance(mContext).fetchConv(convId, data, selfId, new AVIMConversationCreatedCallback() {
            @Override
            public void done(AVIMConversation conv, AVIMException e) {
                if (e != null){
                    es[0] = e;
                }
                // Assigned even when an error is reported; the error branch below clears it again.
                mCurrentConv = conv;
                // Fills mConvId only when it was empty. For example, a chat opened with only a
                // ucid starts with "" and takes the server's id here.
                if(mCurrentConv != null && TextUtils.isEmpty(mConvId)){
                    mConvId = mCurrentConv.getConversationId();
                }
                sysLatch.countDown();
            }
        });
        try {
            sysLatch.await();
        } catch (Exception e1) {
            LogBuffer.getInstance().log(TAG,"fetchConv wait错误");
            isFetchSuccessed = false;
            mCurrentConv = null;
            mMsgAgent = null;
            return false;
        }
        if (es[0] != null) {
            LogBuffer.getInstance().log(TAG,"fetchConv错误");
            isFetchSuccessed = false;
            mCurrentConv = null;
            mMsgAgent = null;
            return false;
        } else {
            isFetchSuccessed = true;
            mMsgAgent = new MsgAgent(mCurrentConv,mContext);
            return true;
        }
    }
    
    /**
     * Creates the queue before looping, because the private overload adds to it whenever no agent
     * exists yet.
     */
    public void markReadStatus(List<Msgs> list){
        if(markReadMsgs == null)
            markReadMsgs = new ConcurrentLinkedQueue<AVIMMarkReadMessage>();
        for (Msgs msgs : list) {
            sendMarkReadMsg(msgs);
        }
    }
    
    /**
     * Only messages from someone else, flagged need_mark_read == 1, get a receipt, and nothing
     * happens while mSelfId is empty. The receipt text is the JSON of the message id and the
     * current time.
     */
    private void sendMarkReadMsg(Msgs msgs){
        if(!TextUtils.isEmpty(mSelfId)){
            boolean isMe = mSelfId.equals(msgs.getMsg_from());
            if(!isMe && msgs.getNeed_mark_read() == 1){
                AVIMMarkReadMessage markReadMessage = new AVIMMarkReadMessage();
                markReadMessage.setText(JSON.toJSONString(new MarkReadInfo(msgs.getMsg_id(), System.currentTimeMillis())));
                // Without an agent the receipt waits in the queue until fetchConv succeeds and
                // calls sendMarkReadMsg(MsgAgent).
                if(mMsgAgent == null)
                    markReadMsgs.add(markReadMessage);
                else
                    mMsgAgent.sendMarkReadMessage(markReadMessage);
            }
        }
    }
    
    /**
     * Drains the queue with poll until empty; does nothing if markReadStatus never created it.
     */
    public void sendMarkReadMsg(MsgAgent msgAgent){
        if(markReadMsgs != null){
            while (!markReadMsgs.isEmpty())
                msgAgent.sendMarkReadMessage(markReadMsgs.poll());
        }
    }
    
    /**
     * Attached to each outgoing message: need_mark_read 1 matches the check receivers make before
     * replying with a receipt, and name carries the sender's display name.
     */
    private Map<String, Object> getAttrs() {
        Map<String, Object> attrs = new HashMap<String, Object>();
        attrs.put("need_mark_read", 1);
        attrs.put("name", mSelfName);
        return attrs;
    }
    
    private void sendMessage(AVIMTypedMessage msg,final String filePath){
        // The fetch result is ignored; the branch below tests mCurrentConv instead. Each message
        // is stored with Sending status under a local UUID before it is sent, and the callbacks
        // update that row. With no conversation the message is stored as Failed and never sent.
        fetchConvImpl(mConvId, mUcId, mSelfId);
        if (mCurrentConv != null) {
            insertMsgBeforeSendSuccess(msg, filePath,AVIMMessage.AVIMMessageStatus.AVIMMessageStatusSending);
            // Read after insertMsgBeforeSendSuccess assigned the local UUID; the callbacks look
            // the row up by this id while writing the callback's message over it.
            final String msgId = msg.getMessageId();
            mMsgAgent.sendMessage(msg, new MsgAgent.SendCallback() {
                @Override
                public void onSuccess(AVIMTypedMessage msg) {
                    MyProviderHelp.updateMsg(new AVIMMsgWrapper(msg).getAVIMMessageBean(), msgId);
                    showHideRoom();
                    // For images, the local file is copied to the chat file path named after the
                    // sent message's id.
                    if(filePath != null){
                        File tmpFile = new File(filePath);
                        File newFile = new File(PathUtils.getChatFilePath(msg.getMessageId()));
                        FileUtils.copyFile(tmpFile, newFile);
                    }
                    EventBus.getDefault().post(new MsgSendEvent(new AVIMMsgWrapper(msg).getAVIMMessageBean()));
                }
                @Override
                public void onError(AVIMTypedMessage msg, Exception e) {
                    Log.e(getClass().getSimpleName(), "onError");
                    msg.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
                    AVIMMessageBean bean = new AVIMMsgWrapper(msg).getAVIMMessageBean();
                    // The wrapped bean is given the local user as sender before the row is
                    // updated.
                    bean.setMsgFrom(mSelfId);
                    MyProviderHelp.updateMsg(bean, msgId);
                    EventBus.getDefault().post(new MsgSendEvent(bean));
                }

                @Override 
                public void onBlocked(AVIMTypedMessage msg, AVIMException e) {
                    Log.e(getClass().getSimpleName(), "onBlocked");
                    msg.setMessageStatus(AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
                    AVIMMessageBean bean = new AVIMMsgWrapper(msg).getAVIMMessageBean();
                    // A blocked send is stored as Failed and also carries SEND_BLOCKED as its
                    // status.
                    bean.setStatus(SendStatus.SEND_BLOCKED);
                    bean.setMsgFrom(mSelfId);
                    MyProviderHelp.updateMsg(bean, msgId);
                    EventBus.getDefault().post(new MsgSendEvent(bean));
                }
            });
        }else{
            insertMsgBeforeSendSuccess(msg, filePath,AVIMMessage.AVIMMessageStatus.AVIMMessageStatusFailed);
        }
    }
    public void sendMessageText(String text) {
        AVIMTextMessage msg = new AVIMTextMessage();
        msg.setText(text);
        msg.setAttrs(getAttrs());
        sendMessage(msg, null);
    }

    /**
     * Builds an image message from a local path. On OutOfMemoryError it requests a GC and retries
     * once. A second OOM or an IO error returns without storing any row. The path is passed as
     * filePath, so it is recorded on the bean and copied after success.
     */
    public void sendMessageImg(String urlImg) {
        AVIMImageMessage msg;
        try {
            try {
                msg = new AVIMImageMessage(urlImg);
                msg.setAttrs(getAttrs());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                System.gc();
                try {
                    msg = new AVIMImageMessage(urlImg);
                    msg.setAttrs(getAttrs());
                } catch (OutOfMemoryError e1) {
                    e1.printStackTrace();
                    System.gc();
                    return;
                }
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException " + e.getMessage());
            return;
        } catch (IOException e) {
            Log.e(TAG, "IOException " + e.getMessage());
            return;
        }
        sendMessage(msg, urlImg);
    }
    
    /**
     * The card and emoji senders below put caller-supplied JSON or text into a typed message with
     * the shared attributes and go through sendMessage.
     */
    public void sendArrangeCard(String arrangecardJson) {
        AVIMArrangeCardMessage msg = new AVIMArrangeCardMessage();
        msg.setText(arrangecardJson);
        msg.setAttrs(getAttrs());
        sendMessage(msg, null);
    }
    
    public void sendPublicCard(String publicShareJson){
        AVIMPublicEyeCardMessage msg = new AVIMPublicEyeCardMessage();
        msg.setText(publicShareJson);
        msg.setAttrs(getAttrs());
        sendMessage(msg, null);
    }

    public void sendHouseCard(String housecardJson) {
        AVIMHouseCardMessage msg = new AVIMHouseCardMessage();
        msg.setText(housecardJson);
        msg.setAttrs(getAttrs());
        sendMessage(msg, null);
    }
    
    public void sendNewHouseCard(String housecardJson){
        AVIMNewHouseCardMessage msg = new AVIMNewHouseCardMessage();
        msg.setText(housecardJson);
        msg.setAttrs(getAttrs());
        sendMessage(msg, null);
    }
    
    public void sendEmojiMsg(String emojiMsg){
        AVIMEmojiMessage msg = new AVIMEmojiMessage();
        msg.setText(emojiMsg);
        msg.setAttrs(getAttrs());
        sendMessage(msg, null);
    }
    
    /**
     * Unlike sendMessage, no new row is inserted: success updates the existing row msgId. Nothing
     * is sent unless the fetch succeeds. An error only posts an event without touching the stored
     * row, and a block does nothing.
     */
    private void resendMessage(AVIMTypedMessage msg,final String msgId,final String filePath){
        if(fetchConvImpl(mConvId, mUcId, mSelfId)){
            if (mCurrentConv != null) {
                mMsgAgent.sendMessage(msg, new MsgAgent.SendCallback() {
                    @Override
                    public void onSuccess(AVIMTypedMessage msg) {                        
                        MyProviderHelp.updateMsg(new AVIMMsgWrapper(msg).getAVIMMessageBean(), msgId);
                        if(filePath != null){
                            File tmpFile = new File(filePath);
                            File newFile = new File(PathUtils.getChatFilePath(msg.getMessageId()));
                            FileUtils.copyFile(tmpFile, newFile);
                        }
                        // The extra true marks this event as the result of a resend.
                        EventBus.getDefault().post(new MsgSendEvent(new AVIMMsgWrapper(msg).getAVIMMessageBean(),true));
                    }
                    @Override
                    public void onError(AVIMTypedMessage msg, Exception e) {                        
                        EventBus.getDefault().post(new MsgSendEvent(new AVIMMsgWrapper(msg).getAVIMMessageBean()));
                    }
                    @Override 
                    public void onBlocked(AVIMTypedMessage msg, AVIMException e) {                        
                    }
                });
            }
        }
    }

    public void resendMessageText(String text,String msgId) {
        AVIMTextMessage msg = new AVIMTextMessage();
        msg.setText(text);
        msg.setAttrs(getAttrs());
        resendMessage(msg, msgId,null);
    }

    /**
     * The message is built from newPath, but urlImg is what gets copied to the chat file path on
     * success. There is no OOM retry here.
     */
    public void resendMessageImg(String urlImg,String newPath,String msgId) {
        AVIMImageMessage msg;
        try {
            msg = new AVIMImageMessage(newPath);
            msg.setAttrs(getAttrs());
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException " + e.getMessage());
            return;
        } catch (IOException e) {
            Log.e(TAG, "IOException " + e.getMessage());
            return;
        }
        resendMessage(msg, msgId,urlImg);
    }
    
    public void resendHouseCard(String housecardJson,String msgId) {
        AVIMHouseCardMessage msg = new AVIMHouseCardMessage();
        msg.setText(housecardJson);
        msg.setAttrs(getAttrs());
        resendMessage(msg, msgId,null);
    }
    public void resendNewHouseCard(String housecardJson,String msgId){
        AVIMNewHouseCardMessage msg = new AVIMNewHouseCardMessage();
        msg.setText(housecardJson);
        msg.setAttrs(getAttrs());
        resendMessage(msg, msgId,null);
    }
    
    public void resendArrangeCard(String arrangeCardJson,String msgId){
        AVIMArrangeCardMessage msg = new AVIMArrangeCardMessage();
        msg.setText(arrangeCardJson);
        msg.setAttrs(getAttrs());
        resendMessage(msg, msgId,null);
    }
    
    public void resendPublicCard(String publicShareJson,String msgId){
        AVIMPublicEyeCardMessage msg = new AVIMPublicEyeCardMessage();
        msg.setText(publicShareJson);
        msg.setAttrs(getAttrs());
        resendMessage(msg, msgId,null);
    }
    
    public void resendEmojiMsg(String emojiMsg,String msgId){
        AVIMEmojiMessage msg = new AVIMEmojiMessage();
        msg.setText(emojiMsg);
        msg.setAttrs(getAttrs());
        resendMessage(msg, msgId,null);
    }

    /**
     * Uses mConvId, which is still empty if no fetch has ever succeeded and none was passed in.
     */
    private void showHideRoom(){
        MyProviderHelp.showRoom(mConvId);
    }
    
    /**
     * 会话是否存在
     */
    public boolean isConvExists() {
        // Becomes true only after a fetch sets mCurrentConv; failed fetches clear it again.
        return mCurrentConv != null;
    }
    
    /**
     * Status codes stored on message beans; this class sets only SEND_BLOCKED itself.
     */
    public interface SendStatus{
        public int SEND_STATUS_NONE = 0;
        public int SEND_LOADING = 1;
        public int SEND_SUCCESS = 2;
        public int SEND_RECEIPT = 3;
        public int SEND_FAILED = 4;
        public int SEND_READ = 5;
        public int SEND_BLOCKED = 6;
    }
    
    private void insertMsgBeforeSendSuccess(AVIMTypedMessage msg,String filePath,AVIMMessage.AVIMMessageStatus msgStatus){
        // Gives the message a fresh local UUID, the current conversation id, the given status and
        // the current time, then wraps it as a bean from the local user. A file path is kept only
        // for image messages. The one-item list goes to the provider, and a MsgSendEvent is posted
        // so listeners can show the message at once.
        ArrayList<AVIMMessageBean> list = new ArrayList<AVIMMessageBean>();
        msg.setMessageId(Utils.myUUID());
        msg.setConversationId(mConvId);
        msg.setMessageStatus(msgStatus);
        msg.setTimestamp(System.currentTimeMillis());
        AVIMMessageBean bean = new AVIMMsgWrapper(msg).getAVIMMessageBean();
        bean.setMsgFrom(mSelfId);
        if(msg instanceof AVIMImageMessage){
            bean.setFilePath(filePath);
        }
        list.add(bean);
        MyProviderHelp.insertMessage(list);
        showHideRoom();
        EventBus.getDefault().post(new MsgSendEvent(bean));
    }
}
