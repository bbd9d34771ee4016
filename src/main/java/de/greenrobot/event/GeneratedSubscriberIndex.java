/*
 * Supplies a fixed table of EventBus subscriber methods for seven app classes.
 * createSubscribersFor compares the given class against each listed class in turn. On a match it
 * returns a new array of SubscriberMethod entries, each built by createSubscriberMethod from a
 * handler name, an event type and a thread mode.
 */
package de.greenrobot.event;

import com.torneza.im.sdk.chat.MsgEvent;
import com.torneza.im.sdk.chat.MsgReadedEvent;
import com.torneza.im.sdk.chat.MsgSendEvent;
import com.torneza.im.sdk.chat.MsgSentEvent;
import com.torneza.im.sdk.chat.MsgUnreadNumEvent;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.model.event.AddinfoEvent;
import com.torneza.newlink.model.event.AvatorEvent;
import com.torneza.newlink.model.event.BlockedNofityEvent;
import com.torneza.newlink.model.event.FriendlyCompanyEvent;
import com.torneza.newlink.model.event.RemarkEvent;
import com.torneza.newlink.model.event.VocationNotifyEvent;
import com.torneza.newlink.model.response.ImageItem;
import com.torneza.newlink.ui.app.MainActivity;
import com.torneza.newlink.ui.app.message.ChatActivity;
import com.torneza.newlink.ui.app.message.UserAvatorActivity;
import com.torneza.newlink.ui.app.message.UserProfileDetailActivity;
import com.torneza.newlink.ui.app.message.fragment.MessageListFragment;
import com.torneza.newlink.view.RemarkPeerDialog;

/**
 * This class is package-private, so only code inside de.greenrobot.event can create it.
 */
class GeneratedSubscriberIndex extends SubscriberIndex {
    GeneratedSubscriberIndex() {
    }

    @Override
    SubscriberMethod[] createSubscribersFor(Class<?> subscriberClass) {
        // Matching uses ==, so only the exact class matches, and a subclass or any unlisted class
        // gets null. Each entry names a handler method and its event type; for example,
        // ChatActivity gets seven handlers, from onMessageReceived for MsgEvent to
        // onRemarkSetSuccess for RemarkEvent. All handlers use ThreadMode.MainThread, which in
        // EventBus means delivery on the Android main thread. The one exception is
        // MyApplication.receiveIMMsg, which uses PostThread and so runs on whichever thread posted
        // the MsgEvent. Every entry passes 0 and false as its last two arguments.
        return subscriberClass == MainActivity.class?new SubscriberMethod[]{createSubscriberMethod(subscriberClass, "onMessageReceived", MsgEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onMessageUnreadNumClear", MsgUnreadNumEvent.class, ThreadMode.MainThread, 0, false)}:(subscriberClass == RemarkPeerDialog.class?new SubscriberMethod[]{createSubscriberMethod(subscriberClass, "refreshCompanyName", FriendlyCompanyEvent.class, ThreadMode.MainThread, 0, false)}:(subscriberClass == MessageListFragment.class?new SubscriberMethod[]{createSubscriberMethod(subscriberClass, "onMessageReceived", MsgEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onMessageSend", MsgSendEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onMessageSent", MsgSentEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onMessageUnreadNumClear", MsgUnreadNumEvent.class, ThreadMode.MainThread, 0, false)}:(subscriberClass == MyApplication.class?new SubscriberMethod[]{createSubscriberMethod(subscriberClass, "receiveIMMsg", MsgEvent.class, ThreadMode.PostThread, 0, false)}:(subscriberClass == ChatActivity.class?new SubscriberMethod[]{createSubscriberMethod(subscriberClass, "onMessageReceived", MsgEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onMessageReaded", MsgReadedEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onMessageSent", MsgSentEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onMessageSend", MsgSendEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "updateVocation", VocationNotifyEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "updateBlockState", BlockedNofityEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "onRemarkSetSuccess", RemarkEvent.class, ThreadMode.MainThread, 0, false)}:(subscriberClass == UserProfileDetailActivity.class?new SubscriberMethod[]{createSubscriberMethod(subscriberClass, "refreshAvator", AvatorEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "refreshAddInfo", AddinfoEvent.class, ThreadMode.MainThread, 0, false), createSubscriberMethod(subscriberClass, "updateVocation", VocationNotifyEvent.class, ThreadMode.MainThread, 0, false)}:(subscriberClass == UserAvatorActivity.class?new SubscriberMethod[]{createSubscriberMethod(subscriberClass, "setPortraitEvent", ImageItem.class, ThreadMode.MainThread, 0, false)}:null))))));
    }
}
