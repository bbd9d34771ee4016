/*
 * Opens the chat contact, official-account and Weibo share screens. The two IM methods start an
 * activity by class name in the linkim app through Factory.startActivity, using the application
 * context and Integer.MIN_VALUE as the last argument. The share methods instead go through
 * RouterBus with the ModuleUri2.Main.URL_SHARE_WEIBO route and a Bundle of share fields.
 */
package com.torneza.newlink.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;
import com.cydetec.i.Factory;
import com.cydetec.router.router.RouterBus;

public class PluginAskMain {

    /// 聊天
    public static final String ACTIVITY_CONVERSATIONDETAIL = "com.torneza.ui.app.self.ConversationDetailActivity";
    public static final String ACTIVITY_OFFICIALACCOUNTS = "com.cydetec.sdk.chatui.conv.account.AccountConvDetailActivity";
    public static final String ACTIVITY_WORKMATECONTACT = "com.cydetec.sdk.chatui.contacts.ui.ContactsListActivity";

    // 微博分享
    public static final String ACTIVITY_WEIBOSHARE = "com.torneza.newlink.share.ShareWeiboHandlerActivity";
    public static final String ACTIVITY_USERPROFILE = "com.torneza.newlink.ui.app.UserProfileDetailActivity";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_URL = "url";
    private static final String KEY_THUMB_DATA = "thumb_data";
    private static final String KEY_BITMAP_PATH = "bitmap_path";
    private static final String KEY_TYPE = "type";

    /**
     * 同事联系人
     */
    public static void askWorkmateContactOfIM() {
        Intent intent = new Intent();
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Factory.startActivity(MyApplication.getInstance(), intent, "linkim", ACTIVITY_WORKMATECONTACT, Integer.MIN_VALUE);
    }

    /**
     * 公众号信息
     */
    public static void askOfficialAccountProfile(String ucId) {
        Intent intent = new Intent();
        // The official account's ucId is passed under this fully qualified extra key.
        intent.putExtra("com.cydetec.sdk.chatui.conv.account.ucid", ucId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Factory.startActivity(MyApplication.getInstance(), intent, "linkim", ACTIVITY_OFFICIALACCOUNTS, Integer.MIN_VALUE);
    }

    /**
     * 微博分享
     */
    public static void askWeiboShareActivity(Activity activity, Bundle bundle) {
        new RouterBus.Builder(activity, ModuleUri2.Main.URL_SHARE_WEIBO).setBundle(bundle).build().startActivity();
    }

    /**
     * Packs the share fields under the KEY_ constants, with type fixed at 0, and forwards them to
     * the Bundle overload.
     */
    public static void askWeiboShareActivity(Activity activity, String title, String descriptions, String url, byte[] thumData) {
        Bundle uBundle = new Bundle();
        uBundle.putString(KEY_TITLE, title);
        uBundle.putString(KEY_DESCRIPTION, descriptions);
        uBundle.putString(KEY_URL, url);
        uBundle.putByteArray(KEY_THUMB_DATA, thumData);
        uBundle.putInt(KEY_TYPE, 0);
        PluginAskMain.askWeiboShareActivity(activity, uBundle);
    }

}
