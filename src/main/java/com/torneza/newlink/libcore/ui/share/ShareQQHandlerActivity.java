/*
 * Acts as a short-lived screen that carries out one QQ or Qzone share through the Tencent SDK and
 * then closes. The static shareToQQ and shareToQzone helpers put either a local image path or
 * webpage fields, plus a type, into an Intent and start this Activity. onCreate reads those extras
 * back, builds the SDK parameter Bundle and starts the share with a QQShareCallBack. The SDK
 * answers through onActivityResult, which forwards the result to that callback and finishes the
 * Activity. The callback posts a ShareEvent on the default EventBus and shows a toast.
 */
package com.torneza.newlink.libcore.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.BaseActivity;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.util.ConstantUtil;
import com.cydetec.common.ui.utils.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享到QQ的中间页面
 */
public class ShareQQHandlerActivity extends BaseActivity {

    public static final int TYPE_QQ = 0;
    public static final int TYPE_QZONE = 1;
    /**
     * Intent extra keys shared by the static launch helpers and onCreate; a non-null
     * KEY_IMAGE_PATH alone selects image mode.
     */
    public static final String KEY_TYPE = "type";
    public static final String KEY_IMAGE_PATH = "image_path";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUMMERY = "summery";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE_URL = "image_url";

    // 分享时显示的应用名
    private static final String APP_NAME = ConstantUtil.APP_NAME;
    /**
     * Process-wide SDK instance, created lazily by getTencent.
     */
    private static Tencent sTencent;


    /**
     * Double-checked creation: the first caller's context builds the instance, and every later
     * call returns that same instance whatever context it passes.
     */
    public static Tencent getTencent(Context context) {
        if (sTencent == null) {
            synchronized (ShareQQHandlerActivity.class) {
                if (sTencent == null) {
                    sTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
                }
            }
        }
        return sTencent;
    }

    /**
     * The image helpers set no title, summary or URL, so onCreate takes its image branch only
     * because KEY_IMAGE_PATH is present.
     */
    public static void shareToQQ(Context context, String imagePath) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imagePath);
        intent.putExtra(KEY_TYPE, TYPE_QQ);
        context.startActivity(intent);
    }

    public static void shareToQzone(Context context, String imagePath) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_IMAGE_PATH, imagePath);
        intent.putExtra(KEY_TYPE, TYPE_QZONE);
        context.startActivity(intent);
    }

    public static void shareToQzone(Context context, String title, String summery, String url, String imageUrl) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SUMMERY, summery);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_TYPE, TYPE_QZONE);
        context.startActivity(intent);
    }

    public static void shareToQQ(Context context, String title, String summery, String url, String imageUrl) {
        Intent intent = new Intent(context, ShareQQHandlerActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_SUMMERY, summery);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_IMAGE_URL, imageUrl);
        intent.putExtra(KEY_TYPE, TYPE_QQ);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the SDK result to the same callback object that started the share, then closes;
        // this is the only place the Activity finishes itself.
        Tencent.onActivityResultData(requestCode, resultCode, data, mCallBack);
        finish();
    }

    /**
     * Assigned in onCreate before any share starts, so it is set by the time onActivityResult
     * runs.
     */
    private QQShareCallBack mCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String imagePath = intent.getStringExtra(KEY_IMAGE_PATH);
        // A missing type defaults to TYPE_QQ.
        int type = intent.getIntExtra(KEY_TYPE, TYPE_QQ);

        // Channels 2 and 3 match the share types of the QQ and QZone items in ShareDialog. Any
        // type other than TYPE_QQ gets channel 3, though only TYPE_QQ and TYPE_QZONE start a share
        // below.
        if (type == TYPE_QQ) {
            mCallBack = new QQShareCallBack(2);
        } else {
            mCallBack = new QQShareCallBack(3);
        }
        if (imagePath != null) {
            if (type == TYPE_QQ) {
                Bundle bundle = new Bundle();
                bundle.putString("imageLocalUrl", imagePath);
                bundle.putString("appName", APP_NAME);
                bundle.putInt("req_type", 5);

                getTencent(this).shareToQQ(this, bundle, mCallBack);
            } else if (type == TYPE_QZONE) {
                Bundle params = new Bundle();
                params.putString("imageLocalUrl", imagePath);
                params.putString("appName", APP_NAME);
                params.putInt("req_type", 5);
                // A local image sent to Qzone also goes through shareToQQ; the extra cflag entry
                // is all that sets it apart from the QQ branch.
                params.putInt("cflag", 1);
                getTencent(this).shareToQQ(this, params, mCallBack);
            }
        } else {
            String title = intent.getStringExtra(KEY_TITLE);
            String summery = intent.getStringExtra(KEY_SUMMERY);
            String url = intent.getStringExtra(KEY_URL);
            String imageUrl = intent.getStringExtra(KEY_IMAGE_URL);
            if (type == TYPE_QQ) {
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", summery);
                params.putString("targetUrl", url);
                params.putString("imageUrl", imageUrl);
                params.putString("appName", APP_NAME);
                getTencent(this).shareToQQ(this, params, mCallBack);
            } else if (type == TYPE_QZONE) {
                Bundle params = new Bundle();
                params.putInt("req_type", 1);
                // Unlike the QQ branch, this one replaces null title, summary and URL with empty
                // strings. It sends the image as a list that stays empty when imageUrl is empty.
                params.putString("title", title == null ? "" : title);
                params.putString("summary", summery == null ? "" : summery);

                params.putString("targetUrl", url == null ? "" : url);
                ArrayList<String> imageUrls = new ArrayList<>();
                if (!TextUtils.isEmpty(imageUrl)) {
                    imageUrls.add(imageUrl);
                }
                params.putStringArrayList("imageUrl", imageUrls);

                getTencent(this).shareToQzone(this, params, mCallBack);
            }
        }

    }

    public static class QQShareCallBack implements IUiListener {

        private int mChannel;

        public QQShareCallBack(int channel) {
            mChannel = channel;
        }

        @Override
        public void onComplete(Object o) {
            // Success posts the event with this callback's channel before showing the toast.
            EventBus.getDefault().post(new ShareEvent(mChannel, true));
            ToastUtil.toast(Entry.getContext(), R.string.share_success);
        }

        @Override
        public void onError(UiError uiError) {
            // Failure posts the event first, then shows the SDK's own error message when there is
            // one, falling back to share_failed.
            EventBus.getDefault().post(new ShareEvent(mChannel, false));
            if (uiError != null && !TextUtils.isEmpty(uiError.errorMessage)) {
                ToastUtil.toast(Entry.getContext(), uiError.errorMessage);
            } else {
                ToastUtil.toast(Entry.getContext(), R.string.share_failed);
            }
        }

        @Override
        public void onCancel() {
            // Cancel only shows a toast; no ShareEvent is posted.
            ToastUtil.toast(Entry.getContext(), R.string.share_cancel);
        }

    }
}
