/*
 * Shows a bottom-anchored share sheet with two horizontal rows of targets and runs whichever share
 * the user taps. The constructor fills the first row with share types 0 to 4. It fills the second
 * row from the showShareLink flag and from whether the ShareToThirdAppBean carries an image URL.
 * onCreate hands each list to its own ShareItemAdapter, and both adapters report taps to the
 * single mItemClickListener. That listener switches on the tapped item's share type, calls one
 * doShare method and then dismisses the dialog. The share methods read the shared mShareBean or
 * mSmsBean, and several report their outcome through onShareComplete using the tapped item's type
 * number.
 */
package com.torneza.newlink.libcore.ui.share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.libcore.R;
import com.torneza.newlink.libcore.base.BaseDialog;
import com.torneza.newlink.libcore.bus.IMHandler;
import com.torneza.newlink.libcore.bus.router.ModuleUri2;
import com.torneza.newlink.libcore.config.Entry;
import com.torneza.newlink.libcore.util.CydetecImageLoader;
import com.torneza.newlink.libcore.view.MyProgressBar;
import com.cydetec.common.ui.utils.ToastUtil;
import com.cydetec.common.utils.base.BitmapUtil;
import com.cydetec.common.utils.base.StringUtil;
import com.cydetec.common.utils.json.JsonTools;
import com.cydetec.router.router.RouterBus;
import com.cydetec.sdk.analytics.gradle.AnalyticsEventsBridge;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 第三方分享弹窗
 */
public class ShareDialog extends BaseDialog {

    private static final String TAG = "ShareDialog";
    /**
     * Written under KEY_TYPE into the routed bundle, so the receiving page can tell whether the
     * card keys or KEY_BITMAP_PATH were filled.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_BITMAP = 1;

    /**
     * Picasso holds a Target only weakly, so a cover download's target is kept here until it
     * reports back.
     */
    private static final Set<Target> sPendingTargets = new HashSet<>();

    /**
     * Kept alongside getContext() so isActivityFinish can test the caller's own Context; most
     * share paths also start their screens from it.
     */
    private Context mContext;
    private List<ItemInfo> mShareInfoList;
    private List<ItemInfo> mToolsInfoList;
    /**
     * Must be non-null, because the constructor reads its mShareImgUrl before any share method
     * runs.
     */
    private ShareToThirdAppBean mShareBean;
    /**
     * May be null; doShareSms then only shows share_lack_data.
     */
    private ShareToSmsBean mSmsBean;

    /**
     * Bundle keys under which shareToWeibo and sharePictureToWeibo hand their data to the page
     * behind ModuleUri2.Main.URL_SHARE_WEIBO.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_THUMB_DATA = "thumb_data";
    private static final String KEY_BITMAP_PATH = "bitmap_path";
    private static final String KEY_TYPE = "type";


    /**
     * Image-only share with no SMS bean. When imgUrl is non-null, the tool row can hold at most
     * the IM item.
     */
    public ShareDialog(Context context, String imgUrl, boolean showShareLink) {
        this(context, new ShareToThirdAppBean(imgUrl), null, showShareLink);
    }

    public ShareDialog(Context context, ShareToThirdAppBean shareToThirdAppBean, ShareToSmsBean shareToSmsBean, boolean showShareLink) {
        super(context);
        setIsWidthWrap(false);
        setGravity(Gravity.BOTTOM);
        mContext = context;
        mShareBean = shareToThirdAppBean;
        mSmsBean = shareToSmsBean;

        // These type numbers double as the ShareEvent channel numbers reported later, so they must
        // stay in step with the cases in mItemClickListener.
        mShareInfoList = new ArrayList<>();
        mShareInfoList.add(new ItemInfo(0, R.string.wechat, R.drawable.share_icon_weixin));
        mShareInfoList.add(new ItemInfo(1, R.string.wechat_circle, R.drawable.share_icon_friend));
        mShareInfoList.add(new ItemInfo(2, R.string.qq, R.drawable.share_icon_qq));
        mShareInfoList.add(new ItemInfo(3, R.string.qzone, R.drawable.share_icon_qzone));
        mShareInfoList.add(new ItemInfo(4, R.string.weibo, R.drawable.share_icon_weibo));

        mToolsInfoList = new ArrayList<>();
        // Type 5 is added only on request, before any other tool, so it always comes first when
        // present.
        if (showShareLink) mToolsInfoList.add(new ItemInfo(5, R.string.im, R.drawable.share_icon_link));
        // Copy link, SMS and browser (types 7, 6, 8, shown in that order) appear only for a bean
        // without an image URL. For example, new ShareDialog(ctx, imgUrl, false) with a non-null
        // imgUrl leaves the second row empty.
        if (shareToThirdAppBean.mShareImgUrl == null) {
            mToolsInfoList.add(new ItemInfo(7, R.string.copy_link, R.drawable.share_icon_copy_link));
            mToolsInfoList.add(new ItemInfo(6, R.string.sms, R.drawable.share_icon_sms));
            mToolsInfoList.add(new ItemInfo(8, R.string.open_in_browser, R.drawable.share_icon_browser));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both rows get identical horizontal layout managers and the same listener; only the item
        // list differs, so a tap in either row ends in mItemClickListener.
        setContentView(R.layout.share_dialog_layout);
        //第一行
        RecyclerView recyclerViewFirstLine = findViewById(R.id.share_item_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewFirstLine.setLayoutManager(layoutManager);
        ShareItemAdapter adapter = new ShareItemAdapter(getContext(), mShareBean, mShareInfoList, mItemClickListener);
        recyclerViewFirstLine.setAdapter(adapter);
        //第二行
        RecyclerView recyclerViewSecondLine = findViewById(R.id.tool_item_list);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSecondLine.setLayoutManager(layoutManager2);
        ShareItemAdapter adapter2 = new ShareItemAdapter(getContext(), mShareBean, mToolsInfoList, mItemClickListener);
        recyclerViewSecondLine.setAdapter(adapter2);
    }

    @Override
    public void show() {
        // Skipped while the owning Activity is finishing, since adding a dialog window to a
        // finishing Activity can fail.
        if (!isActivityFinish()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        // Also skipped while the Activity finishes, leaving the dialog to go down with it.
        if (!isActivityFinish()) {
            super.dismiss();
        }
    }

    /**
     * True only when mContext is an Activity that is finishing; any non-Activity Context counts as
     * not finished.
     */
    private boolean isActivityFinish() {
        Context context = mContext;
        if (context instanceof Activity) {
            boolean isFinish = ((Activity) context).isFinishing();
            if (isFinish) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty hook, called with the item's share type and a success flag by doShareLink, doShareSms,
     * doCopyLink and doShareBrowser; subclasses can override it to react.
     */
    public void onShareComplete(ShareEvent shareEvent) {
    }

    /**
     * 分享到微信
     */
    private void doShareWeiXin() {
        // The order of the checks picks the share form: an image URL wins, then an in-memory
        // bitmap used as the webpage thumbnail, else the mImageUrl string.
        if (mShareBean == null) {
            ToastUtil.toast(Entry.getContext(), R.string.share_lack_data);
        } else if (mShareBean.mShareImgUrl != null) {
            // doShareFriendCircle makes the same three calls with true as the last argument
            // instead of false; that flag is the only difference between the two methods.
            WeiXinShareUtil.shareImgToWechat(mContext, mShareBean.mShareImgUrl, false);
        } else if (mShareBean.mBitmap != null) {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mBitmap, false);
        } else {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mImageUrl, false);
        }

    }

    /**
     * 分享到IM好友
     */
    protected void doShareLink() {
        // Packs the webpage fields into a URL card and passes it as JSON to the chat picker.
        // Success is reported as soon as the picker is asked for, not when a chat is chosen.
        IMHandler.UrlCardBean cardBean = new IMHandler.UrlCardBean();
        cardBean.title = mShareBean.mTitle;
        cardBean.content = mShareBean.mDesc;
        cardBean.coverUrl = mShareBean.mImageUrl;
        cardBean.url = mShareBean.mWebUrl;
        IMHandler.goToChooseChatUserActivity(99, JsonTools.toJson(cardBean));
        onShareComplete(new ShareEvent(5, true));
    }

    /**
     * 分享到微信朋友圈
     */
    private void doShareFriendCircle() {
        if (mShareBean == null) {
            ToastUtil.toast(Entry.getContext(), R.string.share_lack_data);
        } else if (mShareBean.mShareImgUrl != null) {
            WeiXinShareUtil.shareImgToWechat(mContext, mShareBean.mShareImgUrl, true);
        } else if (mShareBean.mBitmap != null) {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mBitmap, true);
        } else {
            WeiXinShareUtil.shareWebpageToWechat(mContext, mShareBean.mWebUrl, mShareBean.mTitle,
                    mShareBean.mDesc, mShareBean.mImageUrl, true);
        }
    }

    /**
     * 分享到QZone
     */
    private void doShareQzone() {
        // Unlike the WeiXin paths, mBitmap is never read here, so a bitmap-only bean shares its
        // page with a null image URL.
        if (mShareBean == null) {
            ToastUtil.toast(Entry.getContext(), R.string.share_lack_data);
        } else if (mShareBean.mShareImgUrl != null) {
            ShareQQHandlerActivity.shareToQzone(mContext, mShareBean.mShareImgUrl);
        } else {
            ShareQQHandlerActivity.shareToQzone(mContext, mShareBean.mTitle, mShareBean.mDesc, mShareBean.mWebUrl, mShareBean.mImageUrl);
        }
    }

    /**
     * 分享到QQ
     */
    private void doShareQQ() {
        // Same selection as doShareQzone, routed to the QQ entry points of ShareQQHandlerActivity.
        if (mShareBean == null) {
            ToastUtil.toast(Entry.getContext(), R.string.share_lack_data);
        } else if (mShareBean.mShareImgUrl != null) {
            ShareQQHandlerActivity.shareToQQ(mContext, mShareBean.mShareImgUrl);
        } else {
            ShareQQHandlerActivity.shareToQQ(mContext, mShareBean.mTitle, mShareBean.mDesc, mShareBean.mWebUrl, mShareBean.mImageUrl);
        }
    }

    /**
     * 分享到短信
     */
    protected void doShareSms() {
        if (mSmsBean == null) {
            ToastUtil.toast(Entry.getContext(), R.string.share_lack_data);
        } else {
            try {
                Intent sendIntent = null;
                // With no phone number, the messaging app is opened by MIME type and the user
                // picks the recipient; otherwise an smsto: URI addresses the trimmed number
                // directly.
                if (TextUtils.isEmpty(mSmsBean.mPhone)) {
                    sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setType("vnd.android-dir/mms-sms");
                } else {
                    Uri smsToUri = Uri.parse("smsto:" + StringUtil.trim(mSmsBean.mPhone));
                    sendIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                }
                // Both intent forms carry the text in the sms_body extra.
                sendIntent.putExtra("sms_body", StringUtil.trim(mSmsBean.mSmsString));
                // Set unconditionally here, unlike doShareBrowser, which adds the new-task flag
                // only for a non-Activity mContext.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(sendIntent);
                onShareComplete(new ShareEvent(6, true));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtil.toast(Entry.getContext(), R.string.no_sms_service);
                onShareComplete(new ShareEvent(6, false));
            }

        }
    }

    /**
     * 复制链接
     */
    private void doCopyLink() {
        // Without a bean or web URL, nothing happens, not even a toast, and the tap still
        // dismisses the dialog.
        if (mShareBean != null && !TextUtils.isEmpty(mShareBean.mWebUrl)) {
            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("text", mShareBean.mWebUrl);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.toast(getContext(), R.string.save_to_clipbroad_success);
            onShareComplete(new ShareEvent(7, true));
        }
    }

    /**
     * 使用浏览器打开
     */
    private void doShareBrowser() {
        if (mShareBean != null && !TextUtils.isEmpty(mShareBean.mWebUrl)) {
            // Two different toasts: share_url_error for a URL that fails isValidUrl, and
            // share_lack_data for a missing bean or empty URL.
            if (isValidUrl(mShareBean.mWebUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mShareBean.mWebUrl));
                // Starting an activity from a non-Activity Context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (!(mContext instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                try {
                    mContext.startActivity(intent);
                    onShareComplete(new ShareEvent(8, true));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    onShareComplete(new ShareEvent(8, false));
                }
            } else {
                ToastUtil.toast(Entry.getContext(), R.string.share_url_error);
            }
        } else {
            ToastUtil.toast(Entry.getContext(), R.string.share_lack_data);
        }

    }

    /**
     * 分享到微博
     */
    private void doShareWeibo() {
        // Same precedence as the WeiXin paths, except that a remote mImageUrl must be downloaded
        // first, because the routed page receives thumbnail bytes, not a URL.
        if (mShareBean == null) {
            ToastUtil.toast(Entry.getContext(), R.string.share_lack_data);
            return;
        }
        //微博分享图片
        if (mShareBean.mShareImgUrl != null) {
            sharePictureToWeibo(mContext, mShareBean.mShareImgUrl);
        } else if (mShareBean.mBitmap != null) {
            // An in-memory bitmap is compressed to bytes right away, with no download or progress
            // bar.
            shareToWeibo(mContext, mShareBean.mTitle, mShareBean.mDesc, mShareBean.mWebUrl
                    , BitmapUtil.compressBitmapToBytes(mShareBean.mBitmap, 150, 20));
        } else if (!TextUtils.isEmpty(mShareBean.mImageUrl)) {
            // This progress bar is separate from the dialog, so it outlives the dismiss() that
            // follows the tap.
            final MyProgressBar progressBar = new MyProgressBar(mContext);
            progressBar.show();

            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Removing itself releases the strong reference once the load has answered.
                    // Success shares the compressed cover; failure below still shares the card,
                    // only without thumbnail bytes.
                    sPendingTargets.remove(this);
                    shareToWeibo(mContext, mShareBean.mTitle, mShareBean.mDesc, mShareBean.mWebUrl
                            , BitmapUtil.compressBitmapToBytes(bitmap, 150, 20));
                    progressBar.dismiss();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    sPendingTargets.remove(this);
                    shareToWeibo(mContext, mShareBean.mTitle, mShareBean.mDesc, mShareBean.mWebUrl, null);
                    progressBar.dismiss();
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                    progressBar.dismiss();
                }
            };
            // Added before the load starts, so the target stays reachable for the whole download.
            sPendingTargets.add(target);
            CydetecImageLoader.getInstance(mContext).load(mShareBean.mImageUrl).into(target);
        } else {
            // No image of any kind: the card is shared with null thumbnail bytes.
            shareToWeibo(mContext, mShareBean.mTitle, mShareBean.mDesc, mShareBean.mWebUrl, null);
        }
    }

    /**
     * 通过路由跳转到微博分享页面
     */
    private void askWeiboShareActivity(Context context, Bundle bundle) {
        // Navigation goes through the router by URL rather than by Activity class, carrying the
        // bundle built by one of the two helpers below.
        new RouterBus.Builder(context, ModuleUri2.Main.URL_SHARE_WEIBO)
                .setBundle(bundle)
                .build().startActivity();
    }

    /**
     * 分享图片到微博
     */
    private void sharePictureToWeibo(Context context, String filePath) {
        Bundle bundle = new Bundle();
        // Image mode sends only the path and TYPE_BITMAP; none of the card keys are set.
        bundle.putString(KEY_BITMAP_PATH, filePath);
        bundle.putInt(KEY_TYPE, TYPE_BITMAP);
        askWeiboShareActivity(context, bundle);
    }

    /**
     * 微博分享
     */
    private void shareToWeibo(Context context, String title, String summary, String webUrl, byte[] bitmapData) {
        // Card mode writes all four card keys, including null values, together with TYPE_CARD.
        Bundle param = new Bundle();
        param.putString(KEY_TITLE, title);
        param.putString(KEY_DESCRIPTION, summary);
        param.putString(KEY_URL, webUrl);
        param.putByteArray(KEY_THUMB_DATA, bitmapData);
        param.putInt(KEY_TYPE, TYPE_CARD);
        askWeiboShareActivity(context, param);
    }

    /**
     * 验证url是否合法
     */
    private boolean isValidUrl(String webUrl) {
        // matches() requires the whole string to fit Patterns.WEB_URL, so a link with surrounding
        // text or spaces is rejected.
        return !TextUtils.isEmpty(webUrl)
                && Patterns.WEB_URL.matcher(webUrl).matches();
    }

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, ItemInfo info) {
            // Dispatch goes by mShareType, not by position, so either row can hold any mix of
            // items.
            switch (info.mShareType) {
                case 0://微信
                    doShareWeiXin();
                    break;
                case 2://QQ
                    doShareQQ();
                    break;
                case 4://微博
                    doShareWeibo();
                    break;
                case 1://朋友圈
                    doShareFriendCircle();
                    break;
                case 3://QZone
                    doShareQzone();
                    break;
                case 5://IM好友
                    doShareLink();
                    break;
                case 6://短信
                    doShareSms();
                    break;
                case 7://复制链接
                    doCopyLink();
                    break;
                case 8://用浏览器打开
                    doShareBrowser();
                    break;

                default:
                    break;
            }
            // Runs after every case, including the asynchronous cover download, which keeps its
            // own progress bar and target alive past this point.
            dismiss();
        }
    };

    /**
     * Describes either an image share (only mShareImgUrl set) or a webpage share (title,
     * description, URL, plus an image URL or a Bitmap); every doShare method branches on which of
     * these fields are non-null.
     */
    public static class ShareToThirdAppBean {

        public String mShareImgUrl;

        String mTitle;
        String mDesc;
        String mImageUrl;
        public String mWebUrl;
        Bitmap mBitmap;


        public String channel; //分享渠道

        public ShareToThirdAppBean(String shareImgUrl) {
            mShareImgUrl = shareImgUrl;
        }

        public ShareToThirdAppBean(String title, String description, String webUrl, String imgUrl) {
            mTitle = title;
            mDesc = description;
            mImageUrl = imgUrl;
            mWebUrl = webUrl;
        }

        public ShareToThirdAppBean(String title, String description, String webUrl, Bitmap bitmap) {
            mTitle = title;
            mDesc = description;
            mBitmap = bitmap;
            mWebUrl = webUrl;
        }

    }

    public interface OnLinkShareClickListener {
        void onLinkShare();
    }

    /**
     * Only the text is required. doShareSms runs both fields through StringUtil.trim and uses the
     * phone only when it is non-empty.
     */
    public static class ShareToSmsBean {
        private String mSmsString;//分享内容
        private String mPhone;//联系人手机号码

        public ShareToSmsBean(String smsString) {
            this.mSmsString = smsString;
        }

        public ShareToSmsBean(String smsString, String phone) {
            this.mSmsString = smsString;
            this.mPhone = phone;
        }

    }

    /**
     * One sheet entry: the share type dispatched on click, plus the label and icon resources bound
     * by ShareItemAdapter.
     */
    private class ItemInfo {
        int mShareType;
        int mStringRes;
        int mDrawableRes;

        ItemInfo(int shareType, int stringRes, int drawableRes) {
            mShareType = shareType;
            mStringRes = stringRes;
            mDrawableRes = drawableRes;
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ItemInfo itemInfo);
    }

    /**
     * Binds each ItemInfo to an inflated share_item_layout row and forwards taps to the listener
     * given at construction.
     */
    static class ShareItemAdapter extends RecyclerView.Adapter<ShareItemAdapter.ShareViewHolder> {

        private final List<ItemInfo> mInfoList;
        private final ShareToThirdAppBean mShareBean;
        private final Context mContext;
        private final ShareDialog.OnItemClickListener mListener;

        ShareItemAdapter(Context context, ShareToThirdAppBean shareToThirdAppBean,
                         List<ItemInfo> infoList, ShareDialog.OnItemClickListener listener) {
            mContext = context;
            mShareBean = shareToThirdAppBean;
            mInfoList = infoList;
            mListener = listener;
        }

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.share_item_layout, parent, false);
            return new ShareViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(final ShareViewHolder holder, int position) {
            // Label, icon and click listener are all set again on every bind, so a recycled holder
            // never keeps an old item's listener.
            ItemInfo itemInfo = mInfoList.get(position);
            holder.mTextView.setText(itemInfo.mStringRes);
            holder.mImageView.setImageResource(itemInfo.mDrawableRes);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is forwarded only when AnalyticsEventsBridge.onViewClick returns
                    // something other than 1.
                    if (1 != AnalyticsEventsBridge.onViewClick(view, this)) {
                        // Reads the holder's position at click time instead of capturing the
                        // bind-time position, which can be stale once the list changes.
                        int adapterPosition = holder.getAdapterPosition();
                        mListener.onItemClick(view, adapterPosition, mInfoList.get(adapterPosition));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mInfoList.size();
        }

        class ShareViewHolder extends RecyclerView.ViewHolder {
            ImageView mImageView;
            TextView mTextView;

            ShareViewHolder(View itemView) {
                super(itemView);
                mTextView = itemView.findViewById(R.id.textview);
                mImageView = itemView.findViewById(R.id.image);
            }

        }

    }
}
