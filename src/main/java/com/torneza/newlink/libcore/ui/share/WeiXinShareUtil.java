/*
 * Shares text, local images and web pages to WeChat, either to a single chat or to the timeline.
 * Each public method builds a WXMediaMessage with the matching media object and hands it to
 * shareToWechat. shareToWechat creates the API client, checks that WeChat is installed, registers
 * the app id and sends the request. The image path shrinks the inline JPEG bytes below
 * IMAGE_SIZE_LIMIT before sending. The web page overload that takes an image URL first loads the
 * thumbnail through Picasso behind a progress dialog, and keeps its Target in a static set until a
 * callback runs.
 */
package com.torneza.newlink.libcore.ui.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.torneza.im.wxapi.WXEntryActivity;
import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.BitmapUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class WeiXinShareUtil {


    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String NEW_APP_ID = "YOUR_NEW_WECHAT_APP_ID";

    /**
     * Holds Picasso targets strongly while a load is in flight, because Picasso keeps only weak
     * references to targets; without this set the anonymous target could be collected before any
     * callback fires. The loaded and failed callbacks each remove their own target.
     */
    private static final Set<Target> sPendingTargets = new HashSet<>();


    public static void shareTextToWechat(Context context, final String content, final boolean addToFriendsCircle) {

        // Null or empty text sends nothing and gives the caller no signal.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = content;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = content;
        shareToWechat(context, "text", msg, addToFriendsCircle);


    }

    /**
     * Cap on the inline JPEG bytes: 512 * 1024 = 524288 bytes.
     */
    public static final int IMAGE_SIZE_LIMIT = 512 * 1024;

    /**
     * Returns false when the path is null, the file is missing or the file cannot be decoded as a
     * bitmap; otherwise returns whatever shareToWechat reports for the send.
     */
    public static boolean shareImgToWechat(final Context context, String filePath, final boolean addToFriendsCircle) {

        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return false;
        }

        WXImageObject imgObj = new WXImageObject();
        // The path is set before any bytes, so the object still carries the file if no encoding
        // fits under the limit.
        imgObj.setImagePath(filePath);

        Bitmap originBitmap = BitmapFactory.decodeFile(filePath);

        if (originBitmap == null) {
            return false;
        }

        // Lowers JPEG quality by 10 from 100 down to 50, which is at most six tries (100, 90, 80,
        // 70, 60, 50), and keeps the first encoding under the limit. For example, a bitmap that
        // encodes to 700 KB at 100 and 450 KB at 90 stops at 90.
        int quality = 100;
        while (quality >= 50) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            originBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            imgObj.imageData = baos.toByteArray();

            try {
                baos.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }

            // An encoding at or over the limit is dropped, so if every quality fails, imageData
            // ends as null.
            if (imgObj.imageData == null || imgObj.imageData.length < IMAGE_SIZE_LIMIT) {
                break;
            } else {
                imgObj.imageData = null;
            }
            quality -= 10;
        }
        // When no quality fit, the image is sent by file path alone.
        if (imgObj.imageData == null) {
            imgObj.setImagePath(filePath);
        }

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // A separate thumbnail is decoded from the same file and compressed into thumbData with
        // the arguments 150 and 20. The temporary bitmap is recycled right after.
        Bitmap bmp = BitmapUtil.getBitmapFromFile(filePath, 150);
        if (bmp != null) {
            msg.thumbData = BitmapUtil.compressBitmapToBytes(bmp, 150, 20);
            if (null != bmp) {
                bmp.recycle();
            }
        }
        return shareToWechat(context, "img", msg, addToFriendsCircle);
    }


    /**
     * Returns without sending when url is empty. The thumb is optional; when present it is
     * compressed into thumbData. The result of shareToWechat is dropped.
     */
    public static void shareWebpageToWechat(final Context context, String url, String title, String description, Bitmap thumb, final boolean addToFriendsCircle) {

        if (TextUtils.isEmpty(url)) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            msg.thumbData = BitmapUtil.compressBitmapToBytes(thumb, 150, 20);
        }
        shareToWechat(context, "webpage", msg, addToFriendsCircle);


    }

    /**
     * Always uses APP_ID. When WeChat is not installed, it shows a toast through Entry's context
     * and returns false. After a send that is accepted, it stores the scene in
     * WXEntryActivity.sChannel: 1 for the timeline, 0 for a chat.
     */
    private static boolean shareToWechat(Context context, String type, WXMediaMessage msg, final boolean addToFriendsCircle) {

        boolean success = false;
        String appId = APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);

        if (api.isWXAppInstalled()) {

            api.registerApp(appId);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction(type);
            req.message = msg;
            req.scene = addToFriendsCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            success = api.sendReq(req);
            if (success) {
                int channel = addToFriendsCircle ? 1 : 0;
                WXEntryActivity.sChannel = channel;
            }

        } else {
            ToastUtil.toast(Entry.getContext(), R.string.uninstall_wechat);
        }
        return success;

    }

    private static String buildTransaction(final String type) {
        // Builds the transaction id as the type prefix plus the current milliseconds, so "img" at
        // 123 ms gives "img123". A null type gives the milliseconds alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * With no image URL it shares at once without a thumbnail. Otherwise the share waits for
     * Picasso: a loaded bitmap becomes the thumbnail, and a failed load shares without one, so
     * both outcomes end in a share.
     */
    public static void shareWebpageToWechat(final Context context, final String url, final String title, final String des, String imgUrl, final boolean addToFriendsCircle) {
        if (TextUtils.isEmpty(imgUrl)) {
            shareWebpageToWechat(context, url, title, des, (Bitmap) null, addToFriendsCircle);
        } else {
            final Dialog progressDialog = new MyProgressBar(context);
            progressDialog.show();

            final Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    sPendingTargets.remove(this);
                    progressDialog.dismiss();
                    shareWebpageToWechat(context, url, title, des, bitmap, addToFriendsCircle);
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    sPendingTargets.remove(this);
                    progressDialog.dismiss();
                    shareWebpageToWechat(context, url, title, des, (Bitmap) null, addToFriendsCircle);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    progressDialog.dismiss();
                }
            };
            // The target is added before into(), so it is held strongly for the whole load.
            sPendingTargets.add(target);
            Picasso.with(context.getApplicationContext()).load(imgUrl).into(target);
        }
    }

}
