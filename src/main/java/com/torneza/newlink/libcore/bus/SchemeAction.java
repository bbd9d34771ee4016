/*
 * Turns a URI tapped in a message into an app action. The four doUriAction overloads narrow down
 * to one dispatcher. It sends http and https links to a web view and shows a toast for any other
 * foreign scheme. For the app's own scheme, it selects a handler by host and then by path, and the
 * private doAction helpers read the query parameters they need. Any host or path that no case
 * claims is handed to RouterBus as a full URI string.
 */
package com.torneza.newlink.libcore.bus;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.newlink.libcore.config.Config;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.libcore.ui.share.ShareDialog;
import com.torneza.newlink.libcore.util.IntentUtil;
import com.torneza.newlink.libcore.util.PhotoUtils;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.router.router.RouterBus;

import java.io.File;

/**
 * @description:点击消息中的URI时，执行不同的操作的封装类
 */
public class SchemeAction {

    /**
     * Only URIs whose scheme equals this value exactly are dispatched by host and path; anything
     * else is treated as a plain web link or rejected.
     */
    public static final String SCHEME_LINK = Config.SCHEME;

    /**
     * Base class for result callbacks. Subclasses must override onResponse, because the default
     * body throws a RuntimeException.
     */
    public static class UriActionCallback{
        public void onResponse(Result result, int type){
            throw new RuntimeException("please override method");
        }

    }

    /**
     * 跳转地址分类
     * host层分类
     */
    public interface ACTION_URL {
        // 电话
        String HOST_TEL = "tel";
        // 工具
        String HOST_TOOLS = "universalTool";
        // 网页
        String HOST_WEB = "web_path_compaign";
        // 团队
        String HOST_BOX_ADDRLIST = "colleague";
        // 消息卡片
        String HOST_IM = "im";
        // 请求
        String HOST_REQUEST = "request";

        // 组件
        String HOST_COMPONENT = "component";

        // Toast 组件
        String HOST_TOAST = "toast";

        //********************************网页****************************************
        //活动
        String PATH_WEB_COMPAIGN = "/compaign";
        // 分享到平台
        String PATH_WEB_SHARED_2_PLATFORM = "/share";
        // 分享给经纪人
        String PATH_WEB_SHARED_2_AGENT = "/sharetoim";
        // 关闭当前页面
        String PATH_WEB_CLOSE = "/web_path_close";

        //********************************组件****************************************
        // 图片保存
        String PATH_COMPONENT_SAVE_IMG = "/saveimage";
        /**
         * Matches the component host only. Unlike the saveimage path, this one expects a remote
         * image_url and shows a progress bar while downloading.
         */
        String SAVE_IMAGE_URL = "/saveimage_url";
        //图片查看器
        String PATH_COMPONENT_IMG_BROWSER = "/imgbrowser";
        // 图片查看器：炫酷模式
        String PATH_COMPONENT_IMG_BROWSER_MAGIC = "/imgbrowser/magic";


        //*********************************IM**************************************
        // 分享
        String PATH_IM_SHARE = "/share";
        // 每日一图
        String PATH_IM_PICTURE_EVERYDAY = "/subscription";


        //*********************************电话******************************************
        // 打电话
        String PATH_TEL_TEL = "/tel";
        // 发短信
        String PATH_TEL_MESSAGE = "/message";

        //*********************************工具******************************************
        //复制字符串
        String PATH_TOOLS_COPY_STRING = "/copyString";

    }

    /**
     * Compared with the whole scheme string, so a URI with scheme https matches the second
     * constant and not the first.
     */
    public static final String HTTP_PREFIX = "http";
    public static final String HTTPS_PREFIX = "https";

    public static final String KEY_SHOW_PUZZLE = "puzzle";
    public static final String KEY_SHOW_MAGIC = "show_magic";
    public static final String KEY_IMAGE_URL = "image_url";
    public static final String KEY_INDEX_INDICATOR = "show_index_indicator";
    public static final String KEY_INDEX = "index";

    /**
     * Parses the string and then dispatches; all three shorter overloads end in the four-argument
     * version with a null callback and toErshouWebView false.
     */
    public static void doUriAction(Context context, String url) {
        doUriAction(context, Uri.parse(url));
    }

    public static void doUriAction(Context context, Uri uri) {
        doUriAction(context, uri, null);
    }

    public static void doUriAction(Context context, Uri uri, UriActionCallback callback){
        doUriAction(context,uri,callback,false);
    }

    /**
     * Host and path are compared with exact string equality. A URI whose host matches but whose
     * path has no case falls through to the RouterBus call at the end, instead of being dropped.
     */
    public static void doUriAction(Context context, Uri uri, UriActionCallback callback,boolean toErshouWebView) {
        if (!TextUtils.equals(uri.getScheme(), SCHEME_LINK)) {
            if (TextUtils.equals(uri.getScheme(), HTTP_PREFIX) || TextUtils.equals(uri.getScheme(), HTTPS_PREFIX)) {
                // An empty string is passed as the title, and toErshouWebView is forwarded so the
                // caller can choose which web view to open.
                BusUtil.gotoWebViewActivity(context, uri.toString(), "",toErshouWebView);
            } else {
                ToastUtil.toast(context, "uri scheme must be " + SCHEME_LINK + "or http" + uri + uri.toString());
            }
        } else {
            String host = uri.getHost();

            //************IM*************
            String path;
            // Host im: share and subscription each return after handling. Any other path opens a
            // chat when agent_id is present and then breaks, so it also reaches the router call
            // below.
            if (TextUtils.equals(host, ACTION_URL.HOST_IM)) {
                path = uri.getPath();
                switch (path) {
                    case ACTION_URL.PATH_IM_SHARE:
                        // Here /share means sending a share model straight to an agent. It is the
                        // same path string as the web host's share-to-platform case, but the host
                        // keeps them apart.
                        doActionShareToLink(uri);
                        return;
                    case ACTION_URL.PATH_IM_PICTURE_EVERYDAY:
                        doActionGoToChat(context,uri);
                        return;
                    default:
                        String agentId = uri.getQueryParameter("agent_id");
                        if (!TextUtils.isEmpty(agentId)) {
                            IMHandler.goToChat(agentId, null);
                        }
                        break;
                }
            }
            //***********活动网页**********
            else if (TextUtils.equals(host, "web")) {
                path = uri.getPath();
                switch (path) {
                    case "/compaign":
                        String url = uri.getQueryParameter("htmlurlstring");
                        if (!TextUtils.isEmpty(url)) {
                            BusUtil.gotoWebViewActivity(context, url, "",toErshouWebView);
                        }
                        return;
                }
            }
            //***********Web**********
            else if (TextUtils.equals(host, ACTION_URL.HOST_WEB)) {
                path = uri.getPath();
                switch (path) {

                    // This case opens the page through doActionGoToWebView, which calls the
                    // three-argument BusUtil method with the URI's title.
                    case ACTION_URL.PATH_WEB_COMPAIGN:
                        doActionGoToWebView(context, uri, toErshouWebView);
                        return;
                    case ACTION_URL.PATH_WEB_SHARED_2_PLATFORM:
                        doActionShareToPlatform(context, uri);
                        return;
                    case ACTION_URL.PATH_WEB_SHARED_2_AGENT:
                        doActionShareToAgent(uri);
                        return;
                    case ACTION_URL.PATH_WEB_CLOSE:
                        // This has an effect only when the dispatcher was called with an Activity
                        // context.
                        doActionCloseTheCurrentPage(context);
                        return;
                }
            }
            //********************Component********************
            else if (ACTION_URL.HOST_COMPONENT.equals(host)) {
                path = uri.getPath();
                switch (path) {
                    case ACTION_URL.PATH_COMPONENT_SAVE_IMG:
                        doActionSavePicture(context, uri);
                        return;
                    case ACTION_URL.SAVE_IMAGE_URL:
                        String image_url = uri.getQueryParameter("image_url");
                        // The progress bar is created before the URL check but shown only when
                        // there is a URL to download. Both listener callbacks dismiss it, so it
                        // cannot stay on screen after either outcome.
                        final MyProgressBar progressBar = new MyProgressBar(context);
                        if (!TextUtils.isEmpty(image_url)) {

                            PhotoUtils.SaveListener saveListener = new PhotoUtils.SaveListener() {
                                @Override
                                public void onSuccess(File file) {
                                    progressBar.dismiss();
                                    ToastUtil.toast(context, "图片已保存到" + file.getAbsolutePath());
                                    // The media scanner broadcast asks the system to index the
                                    // saved file, so it can appear in gallery apps.
                                    context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                                }

                                @Override
                                public void onFailed() {
                                    progressBar.dismiss();
                                    ToastUtil.toast(context, "图片保存失败");
                                }
                            };
                            progressBar.show();
                            PhotoUtils.saveImageFromUrl(context, image_url, saveListener);
                        }
                        return;
                    default:
                }
            }

            //***********电话*************
            else if (ACTION_URL.HOST_TEL.equals(host)) {
                path = uri.getPath();
                switch (path) {
                    case ACTION_URL.PATH_TEL_TEL:
                        doActionGoToCall(context, uri);
                        return;

                    case ACTION_URL.PATH_TEL_MESSAGE:
                        doActionGoToSendMessage(context, uri);
                        return;
                    default:
                }
            }
            //******************工具************
            else if (ACTION_URL.HOST_TOOLS.equals(host)) {
                path = uri.getPath();
                switch (path) {
                    case ACTION_URL.PATH_TOOLS_COPY_STRING:
                        doActionCopyString(context, uri);
                        return;
                    default:
                }
            }//******************Toast******************
            else if (ACTION_URL.HOST_TOAST.equals(host)) {
                // A toast is shown only for a non-empty message, but the branch returns in every
                // case, so toast URIs never reach the router.
                String text = uri.getQueryParameter("message");
                if (!TextUtils.isEmpty(text)) {
                    ToastUtil.toast(context, text);
                }
                return;
            }
            // This fallback is reached by unmatched paths under known hosts, by the im default
            // branch, and by any unknown host. The whole URI string is handed to the router.
            RouterBus.startActivity(context,uri.toString());
        }

    }


    //*********************工具栏**************************//
    /**
     * 发短信
     *
     * @param context
     * @param uri
     */
    private static void doActionGoToSendMessage(Context context, Uri uri) {
        // The number comes from the tel query parameter, not from the path. The second argument to
        // goToSms is null.
        String phoneNumber = uri.getQueryParameter("tel");
        IntentUtil.goToSms(context, null, phoneNumber);
    }

    /**
     * 拨打电话
     *
     * @param context
     * @param uri
     */
    private static void doActionGoToCall(Context context, Uri uri) {
        // The number comes from the tel query parameter. If the parameter is absent, null is
        // passed on to IntentUtil.goToCall.
        String phoneNumber = uri.getQueryParameter("tel");
        IntentUtil.goToCall(context, phoneNumber);
    }

    /**
     * 复制字符串到剪贴板
     *
     * @param context
     * @param uri
     */
    private static void doActionCopyString(Context context, Uri uri) {
        // An absent or empty string parameter copies nothing and shows no toast.
        String string = uri.getQueryParameter("string");
        if (!TextUtils.isEmpty(string)) {
            copyString(context,string);
        }
    }

    /**
     * Public so other code can copy text directly. It puts a plain-text clip labelled text on the
     * clipboard, replacing the current primary clip, and then confirms with a toast.
     */
    public static void copyString(Context context,String string) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", string);
        cm.setPrimaryClip(mClipData);
        ToastUtil.toast(context, "已复制到剪贴板");
    }


    //******************************活动相关**************************************//
    private static void doActionGoToWebView(Context context, Uri uri,boolean toErshouWebView) {
        // htmlurlstring and title are read as given; neither is checked for null before the web
        // view is opened.
        String htmlurlstring = uri.getQueryParameter("htmlurlstring");
        String title = uri.getQueryParameter("title");
        BusUtil.gotoWebViewActivity(context, htmlurlstring, title);
    }

    //******************************网页相关**************************************//

    /**
     * 分享到第三方平台
     *
     * @param uri
     */
    private static void doActionShareToPlatform(Context context, Uri uri) {
        // The parameter names articleTitle, requestUrl, headImageUrl and articleDiscription are
        // spelled as the sending page writes them. Changing them breaks existing links.
        String title = uri.getQueryParameter("articleTitle");
        String url = uri.getQueryParameter("requestUrl");
        String imgUrl = uri.getQueryParameter("headImageUrl");
        String desc = uri.getQueryParameter("articleDiscription");
        ShareDialog.ShareToThirdAppBean bean = new ShareDialog.ShareToThirdAppBean(title, desc, url, imgUrl);
        // The SMS option reuses the bean's web URL, so a text message carries the same link as the
        // third-party share. The final true is passed as given to the dialog.
        ShareDialog dialog = new ShareDialog(context, bean, new ShareDialog.ShareToSmsBean(bean.mWebUrl), true);
        dialog.show();
    }

    /**
     * 分享到会话
     *
     * @param uri
     */
    private static void doActionShareToAgent(Uri uri) {
        // Builds a URL card from the same four query parameters as the platform share. The card is
        // serialized with JsonTools and passed to the chat-user picker together with the fixed
        // value 99.
        IMHandler.UrlCardBean data = new IMHandler.UrlCardBean();
        data.title = uri.getQueryParameter("articleTitle");
        data.content = uri.getQueryParameter("articleDiscription");
        data.coverUrl = uri.getQueryParameter("headImageUrl");
        data.url = uri.getQueryParameter("requestUrl");
        IMHandler.goToChooseChatUserActivity(99, JsonTools.toJson(data));
    }


    //******************************组件相关**************************************//

    /**
     * {"image_data":"","image_url":""}
     */
    private static void doActionSavePicture(final Context context, Uri uri) {
        // Both sources are read up front, and the listener below reports either outcome with a
        // toast.
        String base64 = uri.getQueryParameter("image_data");
        String image_url = uri.getQueryParameter("image_url");

        PhotoUtils.SaveListener listener = new PhotoUtils.SaveListener() {
            @Override
            public void onSuccess(File file) {
                ToastUtil.toast(context, "图片已保存到" + file.getAbsolutePath());
                // Scanning the saved file lets the media store pick it up, the same as in the
                // saveimage_url branch.
                context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            }

            @Override
            public void onFailed() {
                ToastUtil.toast(context, "图片保存失败");
            }
        };

        // Base64 data wins when both parameters are present. If neither is present, nothing is
        // saved and no toast is shown.
        if (!TextUtils.isEmpty(base64)) {
            PhotoUtils.saveImageFromBase64(context, base64, listener);
        } else if (!TextUtils.isEmpty(image_url)) {
            PhotoUtils.saveImageFromUrl(context, image_url, listener);
        }
    }


    //******************************IM相关**************************************//

    /**
     * 转到聊天界面
     *
     * @param uri
     */
    private static void doActionGoToChat(Context context, Uri uri) {
        // The subscription path opens a chat with the id parameter. Unlike the im default case, it
        // reads id rather than agent_id.
        String id = uri.getQueryParameter("id");
        if (!TextUtils.isEmpty(id)) {
            IMHandler.goToChat(id, null);
        }
    }

    private static void doActionGoToChatWithMsg(Uri uri) {
        String ucid = uri.getQueryParameter("ucid");
        String msg = uri.getQueryParameter("message");
        if (!TextUtils.isEmpty(ucid)) {
            IMHandler.goToChatWithText(ucid, msg);
        }
    }


    /**
     * 关闭当前页面
     *
     * @param context
     */
    private static void doActionCloseTheCurrentPage(Context context) {
        // Calls finish only when the context is an Activity. With an application or service
        // context the call does nothing.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 通过Bundle跳转
     *
     * @param context
     * @param url
     * @param result
     */
    private static void doActionGoToActivity(Context context, String url, Bundle result) {
        RouterBus routerBus = new RouterBus.Builder(context, url).setBundle(result).build();
        routerBus.startActivity();
    }

    private static void doActionShareToLink(Uri uri) {
        // All three parameters may be null. agent_id and share_model are passed on to IMHandler
        // unchecked.
        String share_model = uri.getQueryParameter("share_model");
        String agent_id = uri.getQueryParameter("agent_id");
        String jump_conversation = uri.getQueryParameter("jump_conversation");
        boolean jump = false;
        try {
            // Only the exact integer 1 enables the jump. For example, "1" gives true and "0" gives
            // false. A missing parameter makes parseInt throw NumberFormatException, and so does
            // text such as "yes", which the catch turns into false.
            jump = Integer.parseInt(jump_conversation) == 1;
        } catch (NumberFormatException e) {
            jump = false;
        }
        IMHandler.sendMsgDirectly(agent_id, share_model, jump);
    }

}
