/*
 * Static entry points that open screens in other modules or plugins. They use RouterBus builders
 * keyed by route constants, Router with scheme strings, Factory for a plugin activity, and a plain
 * intent for the auth screen. They also show a share dialog whose in-app link option goes through
 * IMHandler. The class keeps no state beyond constants. Each method builds its navigation request
 * and fires it at once.
 */
package com.torneza.newlink.libcore.bus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.telreza.fxb.platform.main.ui.AuthActivity;
import com.cydetec.i.Factory;
import com.torneza.newlink.FunctionMain;
import com.torneza.newlink.utils.PluginAskMain;
import com.torneza.newlink.libcore.bus.function.FunctionService;
import com.torneza.newlink.libcore.bus.router.ModuleUri;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;
import com.torneza.newlink.libcore.config.CurrentAppConfig;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.libcore.ui.webview.CommonWebActivity;
import com.cydetec.common.android.lib_webview.model.SharePublicEntity;
import com.cydetec.router.router.RouterBus;
import com.cydetec.router2.Router;

/**
 * 跨进程 静态常用方法工具类
 */

public class BusUtil {

    private static final String AgentManager = "com.torneza.newlink.AgentManager";

    private static final String PLUGIN_PLATFORM = "link";

    public static FunctionMain getMainFunction() {
        return FunctionService.getMainFunction();
    }

    /**
     * 公众号信息: the IM plug-in's page of the official account ucId.
     */
    public static void goToOfficialAccountProfile(Activity context, String ucId) {
        Intent intent = new Intent();
        // The IM plugin reads the account id from this extra key.
        intent.putExtra("com.cydetec.sdk.chatui.conv.account.ucid", ucId);
        Factory.startActivity(context, intent, "linkim", PluginAskMain.ACTIVITY_OFFICIALACCOUNTS, Integer.MIN_VALUE);
    }

    public static void doUriAction(Context context, String urlWithParams) {
        SchemeAction.doUriAction(context, urlWithParams);
    }

    public static void doErUriAction(Context context, String urlWithParams, boolean isWebUri) {
        // The string is parsed into a Uri before the handoff; Uri.parse does not reject malformed
        // text.
        Uri uri = Uri.parse(urlWithParams);
        SchemeAction.doUriAction(context, uri, null, true);
    }

    public static void goto2WebViewActivity(Context context, String url, String title) {
        new RouterBus.Builder(context, ModuleUri2.Platform.URL_COMMON_WEBVIEW)
                .withString("url", url)
                .withString("title", title)
                .build().startActivity();
    }

    public static void gotoWebViewActivity(Context context, String url, String title) {
        gotoWebViewActivity(context, url, title, false);
    }

    /**
     * With isWebUri true in an app where isBaiChuanApp is false, the routed web view opens. In
     * every other case CommonWebActivity opens.
     */
    public static void gotoWebViewActivity(Context context, String url, String title, boolean isWebUri) {
        if (isWebUri && !CurrentAppConfig.isBaiChuanApp()) {
            goto2WebViewActivity(context, url, title);
        } else {
            CommonWebActivity.startActivity(context, url, title);
        }

    }


    public static void askUserProfileOfMain(String id) {
        // Uses the context from Entry, so callers do not pass one.
        new RouterBus.Builder(Entry.getContext(), ModuleUri2.Platform.URL_MAIN_USER)
                .withString("id", id)
                .build().startActivity();
    }


    /**
     * 主界面（宿主的 tab 容器）
     */
    public static void startMainActivity(Context context) {
        new RouterBus.Builder(context, ModuleUri2.Main.URL_MAIN_ACTIVITY).build().startActivity();
    }

    public static void goToLogin(Context context) {
        // Navigates by scheme string through Router rather than by a route constant.
        Router.create("lianjiaatom://login").navigate(context);
    }

    public static void goToPassword(Context context) {
        Router.create("lianjiaatom://password").navigate(context);
    }

    public static void goToUserDetail(Context context, String id) {
        Router.create("lianjiaatom://agent/detail").with("id", id).navigate(context);
    }

    public static void goToAuth(Context context) {
        context.startActivity(new Intent(context, AuthActivity.class));
    }

    /**
     * 跳转到楼盘详情
     */
    public static void goToHouseDetail(Context context, String projectId) {
        new RouterBus.Builder(context, ModuleUri.Work.House.URL_HOUSE_DETAIL)
                .withString("projectId", projectId)
                .build().startActivity();
    }


    /**
     * 跳转到客源详情
     *
     * @param customId 客源编号
     * @param isShared 是否为共享中
     */
    public static void goToCustomDetail(Context context, String customId, boolean isShared) {
        // A shared customer opens the share-pool detail route. Both routes receive the id under
        // "customerId".
        String path = isShared ? ModuleUri.Work.URL_SHAREPOOL_DETAIL : ModuleUri.Work.URL_CUSTOM_DETAIL;
        new RouterBus.Builder(context, path)
                .withString("customerId", customId)
                .build().startActivity();
    }
    public static void toShared(Activity context, final SharePublicEntity sharePublicEntity) {
        // A null entity returns without showing a dialog.
        if (sharePublicEntity == null) return;
        ShareDialog.ShareToThirdAppBean bean = new ShareDialog.ShareToThirdAppBean(
                sharePublicEntity.getTitle(),
                sharePublicEntity.getDiscription(),
                sharePublicEntity.getWebUrl(),
                sharePublicEntity.getImageUrl());
        bean.channel = sharePublicEntity.getChannel();
        String smsContent = sharePublicEntity.getSmsContent();
        // When no SMS text is supplied, one is built from the title and link. For title "A" and
        // link "u" the text is 【暖心分享】A!你也来看看吧!u.
        if (TextUtils.isEmpty(smsContent)) {
            smsContent = "【暖心分享】" + sharePublicEntity.getTitle() + "!你也来看看吧!" + sharePublicEntity.getWebUrl();
        }
        // An anonymous subclass sends the in-app link option to IMHandler.chooseToShare. The
        // entity parameter is final so that subclass can capture it.
        ShareDialog dialog = new ShareDialog(context,
                bean,
                new ShareDialog.ShareToSmsBean(smsContent), true) {
            @Override
            protected void doShareLink() {
                IMHandler.chooseToShare(sharePublicEntity);
            }
        };
        dialog.show();
    }

}
