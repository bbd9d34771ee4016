/*
 * Binds a list of Msgs chat records to ListView rows, one row per message. Messages sent by the
 * logged-in user sit on the right and the other party's on the left. getView reuses a recycled row
 * only when both its side and its message type match; otherwise newView inflates a side-specific
 * base layout and plugs a type-specific content layout into it. bindView then fills the shared
 * time header and avatar, hands off to one init method per message type, and for own messages sets
 * delivery and read labels. Every click and long press goes to an OnChatContentClickListener that
 * the constructing Context must implement. The adapter keeps state across rows (the newest
 * delivered and newest read own messages, and which auto-reply message carries the settings link),
 * so labels depend on the order in which rows get bound.
 */
package com.torneza.newlink.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torneza.im.sdk.bean.AVIMMessageBean;
import com.torneza.im.sdk.bean.MessageItemType;
import com.torneza.im.sdk.dbWrapper.Msgs;
import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.config.BaseSharedPreferences;
import com.torneza.newlink.model.bean.AgentInfoVo;
import com.torneza.newlink.model.bean.ArrangeCardBean;
import com.torneza.newlink.model.bean.ChatStickerBean;
import com.torneza.newlink.model.bean.NewHouseCardBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.response.HouseCardBean;
import com.torneza.newlink.ui.app.self.AutoReplyActivity;
import com.torneza.newlink.ui.base.BaseActivity;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.DensityUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.MyClickableSpan;
import com.torneza.newlink.utils.PhotoUtils;
import com.torneza.newlink.utils.SkipLongPressLinkMovementMethod;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;
import com.torneza.newlink.utils.UriUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 聊天内容适配器
 */
public class ChatAdapter extends BaseListAdapter<Msgs> {
    /**
     * Matches the two ViewType values, ME and AGENT. The ListView pools recycled rows by these two
     * types only, which is why getView also checks the item-type tag before reusing a row.
     */
    private static final int VIEW_TYPE_COUNT = 2;
    private BaseSharedPreferences mSharedPreferencesFactory;
    /**
     * Id of the own auto-reply message chosen to carry the settings link. The first own auto-reply
     * row bound while mShowAutoReplyHint is true sets it, and after that only a message with that
     * id gets the link.
     */
    String showHintMsgId = "";
    /**
     * Loaded once in the constructor from shared preferences. initAutoReplyTextChat writes false
     * back to preferences but leaves this field as it is, so the hint keeps working for this
     * adapter while adapters built later start with false.
     */
    private boolean mShowAutoReplyHint = true;

    /**
     * Row sides returned by getItemViewType. Own messages use ME; all others use AGENT, including
     * every message when no login info is stored.
     */
    private interface ViewType {
        int ME = 0;
        int AGENT = 1;
    }

    /**
     * Caches the views of one row. Lookups for ids that are absent from the base and content
     * layouts inflated in newView return null, so on a given row many fields are null. Each init
     * method touches only the fields of its own content layout.
     */
    public static class ViewHolder {
        // 鸽贴带图
        protected ImageView pigeonImageIv;
        protected LinearLayout pigeonImageProgress;
        protected TextView pigeonImageCountTv;
        // 鸽贴发布
        protected LinearLayout pigeonCardRootView;
        protected TextView pigeonCardTitleTv;
        protected TextView pigeonCardDateTv;
        protected ImageView pigeonCardIv;
        protected TextView pigeonCardContentTv;
        protected TextView pigeonCardDetailTv;

        // 鸽子认证左侧分享卡片
        protected LinearLayout publicShareRootL;
        protected TextView publicShareTitleTvL;
        protected ImageView publicShareThumbIvL;
        protected TextView publicShareDesTvL;
        // 鸽子认证右侧分享卡片
        protected LinearLayout publicShareRootR;
        protected TextView publicShareTitleTvR;
        protected ImageView publicShareThumbIvR;
        protected TextView publicShareDesTvR;

        //gif 表情
        protected GifImageView mStickerView;

        public LinearLayout ll_chat_container;
        public ImageView icon_chat_avatar;
        public TextView tv_chat_time;
        public TextView tv_chat_item;
        public ImageView iv_chat_item;
        public LinearLayout view_housecard;
        public LinearLayout view_newhousecard;
        public TextView tv_house_title;
        public TextView tv_house_info;
        public TextView tv_house_price;
        public ImageView iv_house_img;
        public ImageView iv_card_divider;
        public LinearLayout ll_house_card_function;
        public TextView tv_homelink_look;
        public TextView tv_link_look;
        public LinearLayout view_chat_item_base_time;
        public ProgressBar prbar_status_send;
        public ImageView icon_status_send_failed;
        public LinearLayout ll_progress_iv;
        public TextView view_no_housecard;

        /**
         * 约看日程卡片
         */
        public ImageView house_showing_imcard_img;
        public TextView house_showing_imcard_title;
        public TextView house_showing_imcard_seecount;
        public TextView house_showing_imcard_seetime;
        public TextView house_showing_imcard_location;
        public ViewGroup view_arrangecard;
        /**
         * 新房卡片
         */
        public TextView tv_house_area;
        public TextView tv_house_location;
        public TextView tv_house_room;

        /**
         * 状态
         */
        public TextView tv_chat_status;
        public LinearLayout view_chat_item_blocked_notice;

        /**
         * isMe decides whether the send-status views are looked up. On other-party rows
         * tv_chat_status and view_chat_item_blocked_notice stay null, and the code reaches them
         * only from own-message branches.
         */
        private ViewHolder(View view, boolean isMe) {
            // 鸽贴带图
            pigeonImageIv = (ImageView) view.findViewById(R.id.chat_pigeon_image_item_iv);
            pigeonImageProgress = (LinearLayout) view.findViewById(R.id.chat_pigeon_image_item_progress_ll);
            pigeonImageCountTv = (TextView) view.findViewById(R.id.chat_pigeon_image_item_count_tv);
            // 鸽贴发布
            pigeonCardRootView = (LinearLayout) view.findViewById(R.id.chat_item_pigeon_card_root_view);
            pigeonCardTitleTv = (TextView) view.findViewById(R.id.chat_item_pigeon_card_title_tv);
            pigeonCardDateTv = (TextView) view.findViewById(R.id.chat_item_pigeon_card_date_tv);
            pigeonCardIv = (ImageView) view.findViewById(R.id.chat_item_pigeon_card_iv);
            pigeonCardContentTv = (TextView) view.findViewById(R.id.chat_item_pigeon_card_content_tv);
            pigeonCardDetailTv = (TextView) view.findViewById(R.id.chat_item_pigeon_card_detail_tv);
            // 鸽子认证Public card
            publicShareRootL = (LinearLayout) view.findViewById(R.id.view_chat_item_public_left_root_view);
            publicShareTitleTvL = (TextView) view.findViewById(R.id.view_chat_item_public_left_title_tv);
            publicShareThumbIvL = (ImageView) view.findViewById(R.id.view_chat_item_public_left_thumb_iv);
            publicShareDesTvL = (TextView) view.findViewById(R.id.view_chat_item_public_left_des_tv);

            publicShareRootR = (LinearLayout) view.findViewById(R.id.view_chat_item_public_right_root_view);
            publicShareTitleTvR = (TextView) view.findViewById(R.id.view_chat_item_public_right_title_tv);
            publicShareThumbIvR = (ImageView) view.findViewById(R.id.view_chat_item_public_right_thumb_iv);
            publicShareDesTvR = (TextView) view.findViewById(R.id.view_chat_item_public_right_des_tv);

            //gif表情
            mStickerView = (GifImageView) view.findViewById(R.id.view_chat_item_gif_emoji);

            // 文本框
            ll_chat_container = (LinearLayout) view.findViewById(R.id.ll_chat_container);
            icon_chat_avatar = (ImageView) view.findViewById(R.id.icon_chat_avatar);
            tv_chat_time = (TextView) view.findViewById(R.id.tv_chat_time);
            tv_chat_item = (TextView) view.findViewById(R.id.tv_chat_item);
            // 图片
            iv_chat_item = (ImageView) view.findViewById(R.id.iv_chat_item);
            // 卡片
            view_housecard = (LinearLayout) view.findViewById(R.id.view_housecard);
            view_newhousecard = (LinearLayout) view.findViewById(R.id.view_newhousecard);
            tv_house_title = (TextView) view.findViewById(R.id.tv_house_title);
            tv_house_info = (TextView) view.findViewById(R.id.tv_house_info);
            tv_house_price = (TextView) view.findViewById(R.id.tv_house_price);
            iv_house_img = (ImageView) view.findViewById(R.id.iv_house_img);
            iv_card_divider = (ImageView) view.findViewById(R.id.iv_card_divider);
            ll_house_card_function = (LinearLayout) view.findViewById(R.id.ll_house_card_function);
            tv_homelink_look = (TextView) view.findViewById(R.id.tv_homelink_look);
            tv_link_look = (TextView) view.findViewById(R.id.tv_link_look);
            view_chat_item_base_time = (LinearLayout) view.findViewById(R.id.view_chat_item_base_time);
            prbar_status_send = (ProgressBar) view.findViewById(R.id.prbar_status_send);
            icon_status_send_failed = (ImageView) view.findViewById(R.id.icon_status_send_failed);
            ll_progress_iv = (LinearLayout) view.findViewById(R.id.ll_progress_iv);
            view_no_housecard = (TextView) view.findViewById(R.id.view_no_housecard);

            /**
             * 约看日程卡片
             */
            house_showing_imcard_img = (ImageView) view.findViewById(R.id.house_showing_imcard_img);
            house_showing_imcard_title = (TextView) view.findViewById(R.id.house_showing_imcard_title);
            house_showing_imcard_seecount = (TextView) view.findViewById(R.id.house_showing_imcard_seecount);
            house_showing_imcard_seetime = (TextView) view.findViewById(R.id.house_showing_imcard_time);
            house_showing_imcard_location = (TextView) view.findViewById(R.id.house_showing_imcard_location);
            view_arrangecard = (ViewGroup) view.findViewById(R.id.view_arrangecard);

            /**
             * 新房卡片
             */
            tv_house_area = (TextView) view.findViewById(R.id.tv_house_area);
            tv_house_location = (TextView) view.findViewById(R.id.tv_house_location);
            tv_house_room = (TextView) view.findViewById(R.id.tv_house_room);
            view_newhousecard = (LinearLayout) view.findViewById(R.id.view_newhousecard);

            /**
             * 发送状态
             */
            if (isMe) {
                tv_chat_status = (TextView) view.findViewById(R.id.tv_chat_status);
                view_chat_item_blocked_notice = (LinearLayout) view.findViewById(R.id.view_chat_item_blocked_notice);
            }

        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnChatContentClickListener {
        /**
         * 带有图片的卡片的点击事件。有两个参数，对应为本地路径path和网络路径url
         */
        void onImageItemClick(String path, String url);

        /**
         * Receives the whole message for pigeon image and image-set rows, as wired by
         * setAlbumsClickListener.
         */
        void onAlbumsViewClick(Msgs msgs);

        /**
         * 头像点击，返回userId
         */
        void onAvastarClick(String avastarPath);

        /**
         * 发送失败按钮点击事件。返回的都是content, content 可能是文本也可能是卡片，所有使用Object 类型
         */
        void onSendFailedButtonClick(Object content, int itemType, String msgId);

        /**
         * Called on long press of a text bubble with the text as shown, including any auto-reply
         * prefix.
         */
        void menuText(String textStr);

        void menuHouseCard(HouseCardBean houseCard);

        void menuNewHouseCard(NewHouseCardBean newHouseCard);

        /**
         * isMe tells the receiver whether the tapped new-house card was sent by the logged-in
         * user.
         */
        void onNewHouseCardClick(NewHouseCardBean newHouseCardBean, boolean isMe);

        void onArrangeCardClick(ArrangeCardBean arrangeCard);

        void onPublicEyeCardClick(PublicEyeEntity eyeEntity);

        void onPublicEyeCardLongClick(PublicEyeEntity eyeEntity);

        void onPublicEyeShareCardClick(PublicEyeEntity eyeEntity);

        void onPublicEyeShareCardLongClick(PublicEyeEntity eyeEntity);

    }

    /**
     * Invoked by every click and long-press handler in this adapter. Each handler checks it for
     * null at click time, so it can be replaced or cleared after rows are bound.
     */
    private OnChatContentClickListener mOnChatContentClickListener;

    /**
     * Newest own message seen with status 5 during binding, compared by timestamp. Only the row
     * with this id gets the read label.
     */
    private AVIMMessageBean mLastReadMsg;
    /**
     * Newest own message seen with status 3 during binding. Only the row with this id gets the
     * delivery label.
     */
    private AVIMMessageBean mLastSentMsg;

    private Pattern mPhonePattern = Pattern.compile("([0-9]{7,13})");
    private LayoutInflater mInflater;
    /**
     * Avatar URL of the logged-in user, copied from login info in the constructor; it stays null
     * when no login info is stored.
     */
    private String mMyselfAvatarUrl;
    /**
     * Avatar of the other party, set through setmAvastarPath. setSexAndType and setUc_Id supply
     * its default image and its click id, and binding reads all three directly, so they should be
     * set before rows are bound.
     */
    private String mAvatorPath;
    private String mSex;
    private int mType;
    private String uc_Id;
    private DataUtil mDataUtil;
    private AgentInfoVo mLoginInfo;


    public interface ViewLoadListener {
        void getHouseCardIfEmpty(String channel, String houseId);
    }

    /**
     * The Context must implement OnChatContentClickListener, because it is cast and registered as
     * the listener; otherwise construction fails with ClassCastException. Login info and the
     * auto-reply hint flag are read once here from the application's shared preferences.
     */
    public ChatAdapter(Context context) {
        super(context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setOnChatContentClickListener((OnChatContentClickListener) context);
        mDataUtil = new DataUtil();
        mLoginInfo = MyApplication.getInstance().mSharedPreferencesFactory.getLoginResultInfo();
        if (mLoginInfo != null) {
            mMyselfAvatarUrl = mLoginInfo.avatar;
        }
        mSharedPreferencesFactory = MyApplication.getInstance().mSharedPreferencesFactory;
        mShowAutoReplyHint = mSharedPreferencesFactory.getShowAutoReplySettingInChat();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A recycled row is reused only when its side tag and its message-type tag both match this
        // position. The ListView recycles within only two view types, so a row built for an image
        // message may be offered for a text message, and reusing it would leave the text fields
        // null.
        if (convertView != null
                && ((Integer) convertView.getTag(R.id.viewtype)) == getItemViewType(position)
                && ((Integer) convertView.getTag(R.id.itemtype)) == getItemType(position)) {
            view = convertView;
        } else {
            view = newView(getContext(), position, parent);
        }
        // Every row, new or reused, is fully rebound, so each bind method must set or reset every
        // view it depends on.
        bindView(view, getContext(), position);
        return view;
    }

    /**
     * Builds a row in two layers. A right or left base layout holds the time header, avatar and
     * status views, and a content layout chosen by item type is inflated into
     * lyt_chat_item_content. The holder and both type tags are stored on the row for getView's
     * reuse check.
     */
    @SuppressLint("InflateParams")
    public View newView(Context context, int pos, ViewGroup viewGroup) {

        final boolean isMe = isMe(pos);
        int viewType = getItemViewType(isMe);
        View view;
        int resId = 0;
        if (isMe) {
            // Inflated with a null parent, so the root's layout params from XML are not resolved
            // against the list; the suppressed lint warning refers to this.
            view = mInflater.inflate(R.layout.view_chat_item_base_right, null);
        } else {
            view = mInflater.inflate(R.layout.view_chat_item_base_left, null);
        }

        int itemType = getItemType(pos);
        switch (itemType) {
            case MessageItemType.MESSAGE_TEXT:
                if (isMe) {
                    resId = R.layout.view_chat_item_text_right;
                } else {
                    resId = R.layout.view_chat_item_text_left;
                }
                break;
            case MessageItemType.MESSAGE_IMG:
                if (isMe) {
                    resId = R.layout.view_chat_item_img_right;
                } else {
                    resId = R.layout.view_chat_item_img_left;
                }
                break;
            case MessageItemType.MESSAGE_NEWHOUSE:
                if (isMe) {
                    resId = R.layout.view_chat_item_newhouse_right;
                } else {
                    resId = R.layout.view_chat_item_newhouse_left;
                }
                break;
            // Public-eye text always uses the left text layout, even inside a right-side base
            // layout.
            case MessageItemType.MESSAGE_PUBLIC_EYE_PUBLIC_TEXT:
                resId = R.layout.view_chat_item_text_left;
                break;
            case MessageItemType.MESSAGE_HOUSE:
                if (isMe) {
                    resId = R.layout.view_chat_item_house_right;
                } else {
                    resId = R.layout.view_chat_item_house_left;
                }
                break;
            case MessageItemType.MESSAGE_ARRANGE:
                if (isMe) {
                    resId = R.layout.view_chat_item_arrange_right;
                } else {
                    resId = R.layout.view_chat_item_arrange_left;
                }
                break;
            //pigeon对应新IM消息类型
            case MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE:
            // Single images and image sets share one layout; initPublicEyeCardChat hides or fills
            // the count label.
            case MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET:
                resId = R.layout.view_chat_item_pigeon_img;
                break;
            case MessageItemType.MESSAGE_PUBLIC_EYE_PUBLIC_CARD:
            case MessageItemType.MESSAGE_PUBLIC_EYE_SECRET_CARD:
                resId = R.layout.view_chat_item_pigeon_card;
                break;
            case MessageItemType.MESSAGE_PUBLIC_CARD:
                if (isMe) {
                    resId = R.layout.view_chat_item_public_right;
                } else {
                    resId = R.layout.view_chat_item_public_left;
                }
                break;
            case MessageItemType.MESSAGE_EMOJI:
                if (isMe) {
                    resId = R.layout.view_chat_item_emoji_right;
                } else {
                    resId = R.layout.view_chat_item_emoji_left;
                }
                break;
            // Unlisted types, including MESSAGE_AUTOREPLY, get the plain text layout, which
            // provides the tv_chat_item that initAutoReplyTextChat fills.
            default:
                if (isMe) {
                    resId = R.layout.view_chat_item_text_right;
                } else {
                    resId = R.layout.view_chat_item_text_left;
                }
                break;
        }
        LinearLayout lyt_content = (LinearLayout) view.findViewById(R.id.lyt_chat_item_content);
        // Removes any children the base layout defines in the slot, so the type's content layout
        // is the only child.
        lyt_content.removeAllViews();
        // Inflated with the slot as parent but not attached, so its root keeps LinearLayout params
        // from the XML; addView then attaches it.
        lyt_content.addView(mInflater.inflate(resId, lyt_content, false));

        // The holder must be created after the content layout is added, or lookups of the content
        // ids would return null.
        ViewHolder holder = new ViewHolder(view, isMe);
        view.setTag(holder);
        view.setTag(R.id.viewtype, viewType);
        view.setTag(R.id.itemtype, itemType);

        return view;
    }

    /**
     * Appends the auto-reply settings text to originalString and makes only the appended part
     * clickable. If originalString has 10 characters and the appended text has 4, the span covers
     * indices 10 to 14. A tap casts the adapter's Context to BaseActivity and opens
     * AutoReplyActivity, so the Context must be a BaseActivity.
     */
    private SpannableString getClickableSpan(String originalString) {
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getContext()).goToOthers(AutoReplyActivity.class);
            }
        };
        SpannableString spannableString = new SpannableString(originalString + UIUtils.getString(R.string.chat_set_auto_reply));
        int start = originalString.length();
        int end = spannableString.length();
        spannableString.setSpan(new MyClickableSpan(l), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Fills a row built by newView for the same side and item type. The time header and avatar are
     * bound for every type before the type-specific init. Send status comes last and only for own
     * messages, since it reads and updates mLastSentMsg and mLastReadMsg.
     */
    public void bindView(View view, final Context context, final int pos) {
        final ViewHolder viewHolder = (ViewHolder) view.getTag();
        final boolean isMe = isMe(pos);
        final int itemType = getItemType(pos);
        Msgs message = getItem(pos);
        // A missing message throws instead of binding; getItemType, called just before, already
        // throws for the same position.
        if (message == null) {
            throw new IllegalStateException("bindView pos:" + pos + " message == null");
        }

        final String msgId = message.getMsg_id();
        final int sendStatus = message.getStatus();
        final String time = message.getTime();
        initChatTime(viewHolder, pos, time);
        initAvatar(viewHolder, pos, isMe);

        // MESSAGE_HOUSE rows get a layout in newView but have no case here. Like any other
        // unlisted type, only their time, avatar and status parts are bound.
        switch (itemType) {
            case MessageItemType.MESSAGE_TEXT:
                initTextChat(viewHolder, message, isMe, itemType, sendStatus, msgId);
                break;
            case MessageItemType.MESSAGE_AUTOREPLY:
                initAutoReplyTextChat(viewHolder, message, isMe, itemType, sendStatus, msgId);
                break;
            case MessageItemType.MESSAGE_IMG:
                initImageChat(viewHolder, message, isMe, itemType, sendStatus, msgId);
                break;
            case MessageItemType.MESSAGE_NEWHOUSE:
                initNewHouseCardChat(viewHolder, message, isMe, itemType, sendStatus, msgId);
                break;
            case MessageItemType.MESSAGE_ARRANGE:
                initArrangeCardChat(viewHolder, message, isMe, itemType, sendStatus, msgId);
                break;
            case MessageItemType.MESSAGE_PUBLIC_CARD:
                initPublicEyeShareCardChat(viewHolder, message, isMe, itemType, sendStatus, msgId);
                break;
            case MessageItemType.MESSAGE_EMOJI:
                initSticker(viewHolder, message, isMe, itemType, sendStatus, msgId);
                break;
            // All five public-eye kinds share one binder, which switches again on originId from
            // the content JSON.
            case MessageItemType.MESSAGE_PUBLIC_EYE_PUBLIC_TEXT:
            case MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE:
            case MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET:
            case MessageItemType.MESSAGE_PUBLIC_EYE_PUBLIC_CARD:
            case MessageItemType.MESSAGE_PUBLIC_EYE_SECRET_CARD:
                initPublicEyeCardChat(viewHolder, message);
                break;
            default:
                break;
        }

        if (isMe) {// 初始化发送状态
            initSendChatStatus(viewHolder, message, sendStatus, msgId, time);
        }
    }


    /**
     * Parses the message content as PublicEyeEntity and fills the pigeon layouts according to
     * fromUserId.originId. This is the same value getItemType returned for the row, so the case
     * taken here matches the layout chosen in newView. Empty content throws
     * IllegalArgumentException.
     */
    @SuppressLint("SetTextI18n")
    private void initPublicEyeCardChat(ViewHolder viewHolder, Msgs message) {
        String contentJson = message.getContent();
        if (TextUtils.isEmpty(contentJson)) {
            throw new IllegalArgumentException("contentJson is null");
        }

        PublicEyeEntity eyeEntity = mDataUtil.getData(contentJson, PublicEyeEntity.class);
        PublicEyeEntity.FromUserId fromUserId = eyeEntity.getFromUserId();
        PublicEyeEntity.FromUserId.ExtendMap extendMap = fromUserId.getExtendMap();
        // Formats epoch milliseconds as month.day hour:minute in the default time zone, for
        // example 03.15 09:05.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd HH:mm");
        switch (fromUserId.originId) {
            case MessageItemType.MESSAGE_PUBLIC_EYE_PUBLIC_TEXT:
                // Turns off the TextView's own link detection so that only the two Linkify passes
                // below add links, each prefixed with its custom scheme.
                viewHolder.tv_chat_item.setAutoLinkMask(0);
                viewHolder.tv_chat_item.setText(Tools.trim(extendMap.content));
                Linkify.addLinks(viewHolder.tv_chat_item, mPhonePattern, "calllink://");
                Linkify.addLinks(viewHolder.tv_chat_item, Patterns.WEB_URL, "chatlink://");
                viewHolder.tv_chat_item.setLinkTextColor(Color.BLACK);
                viewHolder.tv_chat_item.setOnLongClickListener(new MyOnLongClickListener(extendMap.content));
                break;
            case MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE:
                // Single images hide the count label that the image-set case fills, because both
                // share the pigeon image layout and rows are reused.
                viewHolder.pigeonImageCountTv.setVisibility(View.GONE);
                setAlbumsClickListener(viewHolder.pigeonImageIv, message);
                CydetecImageLoader.getInstance(getContext())
                        .load(CydetecImageLoader.checkAndHandleUrl(extendMap.images))
                        .placeholder(R.drawable.img_defult)
                        .error(R.drawable.img_defult)
                        .fit()
                        .noFade()
                        .tag(getContext())
                        .into(viewHolder.pigeonImageIv);
                break;
            case MessageItemType.MESSAGE_PUBLIC_EYE_IMAGE_SET:
                // Shows the number of image URLs followed by the count suffix; three URLs give
                // '3张'.
                viewHolder.pigeonImageCountTv.setText(extendMap.images.length + "张");
                setAlbumsClickListener(viewHolder.pigeonImageIv, message);
                CydetecImageLoader.getInstance(getContext())
                        .load(CydetecImageLoader.checkAndHandleUrl(extendMap.images))
                        .placeholder(R.drawable.img_defult)
                        .error(R.drawable.img_defult)
                        .fit()
                        .noFade()
                        .tag(getContext())
                        .into(viewHolder.pigeonImageIv);
                break;
            case MessageItemType.MESSAGE_PUBLIC_EYE_PUBLIC_CARD:
                viewHolder.pigeonCardTitleTv.setText(extendMap.title);
                // The message time must be a numeric string of epoch milliseconds, or
                // Long.parseLong throws NumberFormatException.
                viewHolder.pigeonCardDateTv.setText(sdf.format(new Date(Long.parseLong(message.getTime()))));
                viewHolder.pigeonCardContentTv.setText(extendMap.content);
                viewHolder.pigeonCardDetailTv.setText(getContext().getResources().getText(R.string.link_pigeon_secret_detail));
                CydetecImageLoader.getInstance(getContext())
                        .load(CydetecImageLoader.checkAndHandleUrl(extendMap.images))
                        .placeholder(R.drawable.icon_moren)
                        .error(R.drawable.icon_moren)
                        .fit()
                        .noFade()
                        .into(viewHolder.pigeonCardIv);
                setOncPublicEyeCardClickListener(viewHolder.pigeonCardRootView, eyeEntity);
                viewHolder.pigeonCardRootView.setOnLongClickListener(new MyOnLongClickListener(eyeEntity));
                break;
            case MessageItemType.MESSAGE_PUBLIC_EYE_SECRET_CARD:
                viewHolder.pigeonCardTitleTv.setText(getContext().getResources().getText(R.string.link_pigeon_secret_title));
                viewHolder.pigeonCardDateTv.setText(sdf.format(new Date(Long.parseLong(message.getTime()))));
                viewHolder.pigeonCardContentTv.setText(getContext().getResources().getText(R.string.link_pigeon_secret_content));
                viewHolder.pigeonCardDetailTv.setText(getContext().getResources().getText(R.string.link_pigeon_secret_detail));
                // Secret cards carry no image, so the image view is hidden and no long-press
                // listener is set; only a tap is forwarded.
                viewHolder.pigeonCardIv.setVisibility(View.GONE);
                setOncPublicEyeCardClickListener(viewHolder.pigeonCardRootView, eyeEntity);
                break;
        }
    }

    /**
     * init chat time
     *
     * @param viewHolder
     * @param pos
     * @param time
     */
    private void initChatTime(final ViewHolder viewHolder, int pos, final String time) {
        String lastTime = null;
        // lastTime stays null for the first row, which already shows the header through the pos ==
        // 0 test.
        if (pos - 1 >= 0) {
            Msgs lastMessage = getItem(pos - 1);
            lastTime = lastMessage.getTime();
        }
        if (pos == getCount() - 1) {
            viewHolder.ll_chat_container.setPadding(0, 0, 0, UIUtils.getDimens(R.dimen.msg_card_margin_top));
        } else {
            viewHolder.ll_chat_container.setPadding(0, 0, 0, 0);
        }
        if (time != null
                && (pos == 0 || lastTime == null || DateUtil.haveTimeGap(lastTime, time))) {
            viewHolder.view_chat_item_base_time.setVisibility(View.VISIBLE);
            // The time is parsed with Long.valueOf, so a non-numeric time throws
            // NumberFormatException.
            viewHolder.tv_chat_time.setText(DateUtil.getChatTime(Long.valueOf(time)));
        } else {
            viewHolder.view_chat_item_base_time.setVisibility(View.GONE);
        }
    }

    /**
     * init avatar
     *
     * @param viewHolder
     * @param pos
     * @param isMe
     */
    private void initAvatar(final ViewHolder viewHolder, int pos, final boolean isMe) {
        loadAvatar(isMe ? mMyselfAvatarUrl : mAvatorPath, viewHolder, isMe);
        setAvastarOnClickListener(viewHolder.icon_chat_avatar, isMe ? mLoginInfo.id : uc_Id);
    }

    /**
     * load avastar image
     *
     * @param url
     * @param viewHolder
     */
    private void loadAvatar(final String url, final ViewHolder viewHolder, boolean isLoginInfo) {
        int defaultImg;
        if (isLoginInfo) {
            defaultImg = Tools.getDefaultAvator(Tools.trim(mLoginInfo.sex), mLoginInfo.type);
        } else {
            defaultImg = Tools.getDefaultAvator(mSex, mType);
        }
        CydetecImageLoader.getInstance(getContext()).load(CydetecImageLoader.checkAndHandleUrl(url))
                .placeholder(defaultImg)
                .error(defaultImg)
                .transform(new CropCircleTransformation())
                .centerCrop()
                .fit()
                .into(viewHolder.icon_chat_avatar);

    }

    /**
     * Forwards the whole Msgs rather than a single image URL. setOnClickListener replaces the
     * previous listener on each bind, so a reused row always reports its current message.
     */
    private void setAlbumsClickListener(ImageView imageView, final Msgs msg) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChatContentClickListener != null) {
                    mOnChatContentClickListener.onAlbumsViewClick(msg);
                }
            }
        });
    }

    /**
     * init text chat
     *
     * @param viewHolder
     * @param message
     * @param isMe
     */
    private void initTextChat(final ViewHolder viewHolder, Msgs message, boolean isMe, int itemType, int sendStatus, String msgId) {
        String contentString = message.getContent();
        // 自动回复消息加提示前缀
        if (itemType == 105) {
            contentString = UIUtils.getString(R.string.chat_auto_replay_hint) + contentString;
        }

        // Clearing autoLink before setText keeps the TextView from creating its own links, so only
        // the custom-scheme links added by Linkify are present. It also clears a mask left on a
        // reused row.
        viewHolder.tv_chat_item.setAutoLinkMask(0);
        viewHolder.tv_chat_item.setText(contentString);
        // Each addLinks call works on the text now in the view and sets a link movement method
        // when links are added, which makes them tappable.
        Linkify.addLinks(viewHolder.tv_chat_item, mPhonePattern, "calllink://");
        Linkify.addLinks(viewHolder.tv_chat_item, Patterns.WEB_URL, "chatlink://");
        viewHolder.tv_chat_item.setOnLongClickListener(new MyOnLongClickListener(contentString));
        viewHolder.tv_chat_item.requestLayout();

        if (isMe) {
            viewHolder.tv_chat_item.setLinkTextColor(UIUtils.getColor(R.color.white));
            setStatusViewsVisible(viewHolder.prbar_status_send, viewHolder.icon_status_send_failed,
                    sendStatus);
            setBlockedNoticeVisible(viewHolder.view_chat_item_blocked_notice, sendStatus);
            setSendFailedBtnListener(viewHolder.icon_status_send_failed, contentString, itemType, msgId);
        } else {
            viewHolder.tv_chat_item.setLinkTextColor(UIUtils.getColor(R.color.black));
        }
    }

    /**
     * * init image chat
     *
     * @param viewHolder
     * @param message
     * @param isMe
     * @param itemType
     * @param sendStatus
     * @param msgId
     */
    private void initImageChat(final ViewHolder viewHolder, Msgs message, boolean isMe, int itemType, int sendStatus, String msgId) {
        String contentUrl = message.getFile_url();
        String contentPath = message.getFile_path();
        PhotoUtils.displayImageCacheElseNetwork(viewHolder.iv_chat_item, contentPath, contentUrl);
        setImageOnClickListener(viewHolder.iv_chat_item, contentPath, contentUrl);

        if (isMe) {
            setStatusViewsVisible(viewHolder.ll_progress_iv, viewHolder.icon_status_send_failed,
                    sendStatus);
            setBlockedNoticeVisible(viewHolder.view_chat_item_blocked_notice, sendStatus);
            setSendFailedBtnListener(viewHolder.icon_status_send_failed, contentPath, itemType, msgId);
        }
    }

    /**
     * Loads a GIF sticker from the CydetecSticker folder in the app's files directory, named by
     * the sticker id from the content JSON; id 12 gives CydetecSticker/12.gif. The retry button
     * receives the parsed ChatStickerBean.
     */
    private void initSticker(final ViewHolder viewHolder, Msgs message, boolean isMe, int itemType, int sendStatus, String msgId) {
        String contentString = message.getContent();
        ChatStickerBean bean = mDataUtil.getData(contentString, ChatStickerBean.class);
        String relativePath = getContext().getFilesDir() + "/CydetecSticker";
        File gifFile = new File(relativePath, bean.getId() + ".gif");
        GifDrawable drawable = null;
        try {
            drawable = new GifDrawable(gifFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the file could not be opened, the IOException has been printed and drawable is still
        // null. Setting null clears the view, so a reused row does not keep the previous sticker.
        viewHolder.mStickerView.setImageDrawable(drawable);

        if (isMe) {
            setStatusViewsVisible(viewHolder.ll_progress_iv,
                    viewHolder.icon_status_send_failed, sendStatus);
            setBlockedNoticeVisible(viewHolder.view_chat_item_blocked_notice, sendStatus);
            setSendFailedBtnListener(viewHolder.icon_status_send_failed, bean, itemType, msgId);
        }
    }

    /**
     * 新房卡片
     *
     * @param viewHolder
     * @param message
     * @param isMe
     * @param itemType
     * @param sendStatus
     * @param msgId
     */
    private void initNewHouseCardChat(final ViewHolder viewHolder, Msgs message,
                                      boolean isMe, int itemType, int sendStatus, String msgId) {
        String contentString = message.getContent();
        if (!TextUtils.isEmpty(contentString)) {
            NewHouseCardBean newHouseCardBean = mDataUtil.getData(contentString,
                    NewHouseCardBean.class);
            if (newHouseCardBean != null) {
                viewHolder.view_no_housecard.setVisibility(View.GONE);
                viewHolder.view_newhousecard.setVisibility(View.VISIBLE);
                viewHolder.tv_house_title.setText(newHouseCardBean.name);
                viewHolder.tv_house_price.setText(newHouseCardBean.avgPrice);
                // Requests a square thumbnail by appending '.WxH.jpg' to imageUrl, with both sides
                // set to DensityUtil.dip2px of 65. If that returns 130, the URL ends in
                // '.130x130.jpg'.
                String thumbUrl = newHouseCardBean.imageUrl + "." + DensityUtil.dip2px(getContext(), 65.0F)
                        + "x" + DensityUtil.dip2px(getContext(), 65.0F) + ".jpg";
                CydetecImageLoader.getInstance(getContext())
                        .load(thumbUrl)
                        .placeholder(R.drawable.img_defult)
                        .error(R.drawable.img_defult)
                        .centerCrop()
                        .fit()
                        .tag(getContext())
                        .into(viewHolder.iv_house_img);
                viewHolder.tv_house_area.setText(newHouseCardBean.area);
                viewHolder.tv_house_location.setText(newHouseCardBean.location);
                viewHolder.tv_house_room.setText(newHouseCardBean.roomType);
                if (newHouseCardBean.mUrl == null) {
                }
                setNewHouseCardOnClickListener(viewHolder.view_newhousecard, newHouseCardBean, isMe);
                // A long press sends the card to menuNewHouseCard; MyOnLongClickListener matches
                // it by the view_newhousecard id.
                viewHolder.view_newhousecard.setOnLongClickListener(new MyOnLongClickListener(newHouseCardBean));
                if (isMe) {
                    setStatusViewsVisible(viewHolder.prbar_status_send,
                            viewHolder.icon_status_send_failed, sendStatus);
                    setBlockedNoticeVisible(viewHolder.view_chat_item_blocked_notice, sendStatus);
                    setSendFailedBtnListener(viewHolder.icon_status_send_failed, newHouseCardBean, itemType, msgId);
                }
            }
        }
    }

    /**
     * 初始化约看卡片
     *
     * @param viewHolder
     * @param message
     * @param isMe
     * @param itemType
     * @param sendStatus
     * @param msgId
     */
    private void initArrangeCardChat(final ViewHolder viewHolder, Msgs message,
                                     boolean isMe, int itemType, int sendStatus, String msgId) {

        String contentString = message.getContent();
        if (!TextUtils.isEmpty(contentString)) {
            ArrangeCardBean arrangeCardBean = mDataUtil.getData(contentString,
                    ArrangeCardBean.class);
            // start_time and end_time are epoch milliseconds, read into Calendars in the default
            // time zone.
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(arrangeCardBean.start_time);
            Calendar end = Calendar.getInstance();
            end.setTimeInMillis(arrangeCardBean.end_time);

            // Six values go to the arrange_card_im_share template: month, day, start hour, start
            // minute, end hour and end minute. Calendar.MONTH counts from 0, hence the +1. A start
            // on March 5 at 14:30 ending at 16:00 gives 3, 5, 14, 30, 16, 0.
            viewHolder.house_showing_imcard_seetime.setText(Tools.getReleaseString(UIUtils
                    .getString(R.string.arrange_card_im_share), new Object[]{start.get(Calendar.MONTH) + 1,
                    start.get(Calendar.DATE), start.get(Calendar.HOUR_OF_DAY),
                    start.get(Calendar.MINUTE), end.get(Calendar.HOUR_OF_DAY),
                    end.get(Calendar.MINUTE)}).toString());
            viewHolder.house_showing_imcard_title.setText(arrangeCardBean.title);
            // Shows house_count with the '套' suffix; 3 gives '3套'.
            viewHolder.house_showing_imcard_seecount.setText(arrangeCardBean.house_count + "套");
            viewHolder.house_showing_imcard_location.setText(arrangeCardBean.address);
            // The URL is set on the parsed bean only; the message content string is not changed.
            if (arrangeCardBean.getUrl() == null) {
                arrangeCardBean.setUrl(getArrangeCardUri(arrangeCardBean.getRecord_id()));
            }
            setArrangeCardOnClickListener(viewHolder.view_arrangecard, arrangeCardBean);
            if (isMe) {
                setStatusViewsVisible(viewHolder.prbar_status_send,
                        viewHolder.icon_status_send_failed, sendStatus);
                setBlockedNoticeVisible(viewHolder.view_chat_item_blocked_notice, sendStatus);
                setSendFailedBtnListener(viewHolder.icon_status_send_failed, arrangeCardBean, itemType, msgId);
            }
        }
    }

    /**
     * 鸽子认证分享卡片消息
     *
     * @param viewHolder
     * @param message
     * @param isMe
     * @param itemType
     * @param sendStatus
     * @param msgId
     */
    private void initPublicEyeShareCardChat(final ViewHolder viewHolder, Msgs message,
                                            boolean isMe, int itemType, int sendStatus, String msgId) {
        String contentString = message.getContent();
        if (!TextUtils.isEmpty(contentString)) {
            PublicEyeEntity content = mDataUtil.getData(Tools.trim(contentString), PublicEyeEntity.class);
            if (content != null) {
                PublicEyeEntity.FromUserId fromUserId = content.getFromUserId();
                if (fromUserId != null) {
                    PublicEyeEntity.FromUserId.ExtendMap extendMap = fromUserId.getExtendMap();
                    if (extendMap != null) {
                        String[] images = extendMap.images;
                        if (!isMe) {//agent
                            viewHolder.publicShareTitleTvL.setText(extendMap.title);
                            viewHolder.publicShareDesTvL.setText(extendMap.content);
                            CydetecImageLoader.getInstance(getContext())
                                    .load(CydetecImageLoader.checkAndHandleUrl(images))
                                    .placeholder(R.drawable.img_defult)
                                    .error(R.drawable.img_defult)
                                    .noFade()
                                    .fit()
                                    .into(viewHolder.publicShareThumbIvL);
                            setPublicShareCardOnClickListener(viewHolder.publicShareRootL, content);
                            viewHolder.publicShareRootL.setOnLongClickListener(new MyOnLongClickListener(content));
                        } else {//自己
                            // Only the own side sets the status views and the retry button, and it
                            // does so before filling the card fields.
                            setStatusViewsVisible(viewHolder.prbar_status_send,
                                    viewHolder.icon_status_send_failed, sendStatus);
                            setBlockedNoticeVisible(viewHolder.view_chat_item_blocked_notice, sendStatus);
                            setSendFailedBtnListener(viewHolder.icon_status_send_failed, content, itemType, msgId);

                            viewHolder.publicShareTitleTvR.setText(extendMap.title);
                            viewHolder.publicShareDesTvR.setText(extendMap.content);
                            CydetecImageLoader.getInstance(getContext())
                                    .load(CydetecImageLoader.checkAndHandleUrl(images))
                                    .placeholder(R.drawable.img_defult)
                                    .error(R.drawable.img_defult)
                                    .noFade()
                                    .fit()
                                    .into(viewHolder.publicShareThumbIvR);
                            setPublicShareCardOnClickListener(viewHolder.publicShareRootR, content);
                            viewHolder.publicShareRootR.setOnLongClickListener(new MyOnLongClickListener(content));
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the auto-reply prefix plus a clickable settings link on a single own auto-reply
     * message. Every other auto-reply row falls back to initTextChat with the same itemType.
     */
    private void initAutoReplyTextChat(final ViewHolder viewHolder, Msgs message, boolean isMe, int itemType, int sendStatus, String msgId) {
        if (mShowAutoReplyHint) {
            // Persists false as soon as any auto-reply row is bound while the flag is on, even
            // when that row is not own. The field itself keeps the hint for this adapter.
            mSharedPreferencesFactory.setShowAutoReplySettingInChat(false);
        }
        // The first own auto-reply row bound claims the hint by storing its id. Later binds of
        // that same row, such as after scrolling, show the hint again, while other ids go to plain
        // text.
        if (mShowAutoReplyHint && (showHintMsgId == "" || showHintMsgId.compareTo(msgId) == 0) && isMe) {
            showHintMsgId = msgId;
            setBlockedNoticeVisible(viewHolder.view_chat_item_blocked_notice, sendStatus);

            String contentString = UIUtils.getString(R.string.chat_auto_replay_hint) + message.getContent();
            // getClickableSpan appends the settings link after the prefixed message text.
            viewHolder.tv_chat_item.setText(getClickableSpan(contentString));
            // Sets a movement method so that taps reach the clickable settings span.
            viewHolder.tv_chat_item.setMovementMethod(SkipLongPressLinkMovementMethod.getInstance());
            Linkify.addLinks(viewHolder.tv_chat_item, mPhonePattern, "calllink://");
            Linkify.addLinks(viewHolder.tv_chat_item, Patterns.WEB_URL, "chatlink://");
            viewHolder.tv_chat_item.setOnLongClickListener(new MyOnLongClickListener(contentString));

            viewHolder.tv_chat_item.requestLayout();
        } else {
            initTextChat(viewHolder, message, isMe, itemType, sendStatus, msgId);
        }
    }

    /**
     * Holds one payload, chosen by the constructor: text, a new-house card or a public-eye entity.
     * On long press it picks the callback by the pressed view's id, so the id must match the
     * payload. tv_chat_item goes with text, view_newhousecard with a card, and the pigeon card and
     * share card roots with an entity; any other id dispatches nothing.
     */
    private class MyOnLongClickListener implements View.OnLongClickListener {
        private String mText;
        private NewHouseCardBean mNewCard;
        private PublicEyeEntity eyeEntity;

        public MyOnLongClickListener(String text) {
            mText = text;
        }

        public MyOnLongClickListener(PublicEyeEntity eyeEntity) {
            this.eyeEntity = eyeEntity;
        }

        public MyOnLongClickListener(NewHouseCardBean newCard) {
            mNewCard = newCard;
        }

        @Override
        public boolean onLongClick(View v) {
            if (null != mOnChatContentClickListener) {
                switch (v.getId()) {
                    case R.id.tv_chat_item:
                        mOnChatContentClickListener.menuText(mText);
                        break;
                    case R.id.view_newhousecard:
                        mOnChatContentClickListener.menuNewHouseCard(mNewCard);
                        break;
                    case R.id.chat_item_pigeon_card_root_view:
                        mOnChatContentClickListener.onPublicEyeCardLongClick(eyeEntity);
                        break;
                    case R.id.view_chat_item_public_left_root_view:
                    case R.id.view_chat_item_public_right_root_view:
                        mOnChatContentClickListener.onPublicEyeShareCardLongClick(eyeEntity);
                        break;
                }
            }
            // Returns true even when no callback ran, so the long press is always consumed and no
            // click follows it.
            return true;
        }
    }

    /**
     * Moves mLastSentMsg for status 3 and mLastReadMsg for status 5 whenever this message is newer
     * by time. It then shows the delivery label only on the row matching mLastSentMsg and the read
     * label only on the row matching mLastReadMsg. Because the markers move as rows are bound, an
     * earlier-bound row keeps its label until it is rebound. For example, binding delivered A at
     * time 100 labels A; binding B at 200 then moves the marker to B.
     */
    @SuppressLint("SetTextI18n")
    private void initSendChatStatus(final ViewHolder viewHolder, Msgs message, int sendStatus, String msgId, String time) {
        // 3: 已送达，5: 已读
        if (sendStatus == 3) {
            // The time must be numeric, or Long.valueOf throws. With equal timestamps the
            // earlier-bound message keeps the marker.
            if (mLastSentMsg == null) {
                mLastSentMsg = new AVIMMessageBean();
                mLastSentMsg.setMessageId(msgId);
                mLastSentMsg.setTimestamp(Long.valueOf(time));
            } else if (mLastSentMsg.getTimestamp() < Long.valueOf(time)) {
                mLastSentMsg.setMessageId(msgId);
                mLastSentMsg.setTimestamp(Long.valueOf(time));
            }

        } else if (sendStatus == 5) {
            if (mLastReadMsg == null) {
                mLastReadMsg = new AVIMMessageBean();
                mLastReadMsg.setMessageId(msgId);
                mLastReadMsg.setTimestamp(Long.valueOf(time));
            } else if (mLastReadMsg.getTimestamp() < Long.valueOf(time)) {
                mLastReadMsg.setMessageId(msgId);
                mLastReadMsg.setTimestamp(Long.valueOf(time));
            }
        }

        // Hides the label on every other own row, which also clears it on reused rows.
        if (mLastSentMsg != null) {
            if (mLastSentMsg.getMessageId().equals(msgId)) {
                viewHolder.tv_chat_status.setVisibility(View.VISIBLE);
                viewHolder.tv_chat_status.setText(R.string.delivery);
            } else {
                viewHolder.tv_chat_status.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tv_chat_status.setVisibility(View.GONE);
        }

        // Checked after the delivery label, so a read marker overrides it on the same row.
        if (mLastReadMsg != null && mLastReadMsg.getMessageId().equals(msgId)) {
            // mark_read_time must be a numeric string. A value of zero or less shows the read text
            // without a time.
            long markReadTime = Long.parseLong(message.getMark_read_time());
            viewHolder.tv_chat_status.setVisibility(View.VISIBLE);
            if (markReadTime > 0) {
                viewHolder.tv_chat_status.setText(DateUtil.getMarkReadTime(markReadTime) + " " + UIUtils.getString(R.string.mark_read));
            } else {
                viewHolder.tv_chat_status.setText(R.string.mark_read);
            }


        }

    }

    /**
     * 设置头像点击响应事件
     *
     * @param icon_chat_avatar
     */
    private void setAvastarOnClickListener(ImageView icon_chat_avatar, final String uc_Id) {
        icon_chat_avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnChatContentClickListener) {
                    mOnChatContentClickListener.onAvastarClick(uc_Id);
                }
            }
        });
    }

    /**
     * 设置发送失败按钮的监听器
     */
    private void setSendFailedBtnListener(ImageView icon_status_send_failed, final Object content,
                                          final int itemType, final String msgId) {
        icon_status_send_failed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChatContentClickListener) {
                    mOnChatContentClickListener.onSendFailedButtonClick(content, itemType, msgId);
                }
            }
        });
    }

    /**
     * 设置：发送状态图标是否可见
     */
    private void setStatusViewsVisible(View prbar_status_send, View icon_status_send_failed,
                                       int sendStatus) {
        switch (sendStatus) {
            case 0:
                prbar_status_send.setVisibility(View.GONE);
                icon_status_send_failed.setVisibility(View.GONE);
                break;
            case 1:
                prbar_status_send.setVisibility(View.VISIBLE);
                icon_status_send_failed.setVisibility(View.GONE);
                break;
            case 2:
                prbar_status_send.setVisibility(View.GONE);
                icon_status_send_failed.setVisibility(View.GONE);
                break;
            case 3:
                prbar_status_send.setVisibility(View.GONE);
                icon_status_send_failed.setVisibility(View.GONE);
                break;
            case 4:
                prbar_status_send.setVisibility(View.GONE);
                icon_status_send_failed.setVisibility(View.VISIBLE);
                break;
            case 6://BLOCKED
                prbar_status_send.setVisibility(View.GONE);
                icon_status_send_failed.setVisibility(View.VISIBLE);
                break;
            default:
                prbar_status_send.setVisibility(View.GONE);
                icon_status_send_failed.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only status 6 shows the blocked notice; any other status hides it.
     */
    private void setBlockedNoticeVisible(LinearLayout linearLayout, int sendStatus) {
        switch (sendStatus) {
            case 6:
                linearLayout.setVisibility(View.VISIBLE);
                break;
            default:
                linearLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 设置带图卡片的事件
     */
    private void setOncPublicEyeCardClickListener(LinearLayout pigeonCardRootView, final PublicEyeEntity eyeEntity) {
        pigeonCardRootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnChatContentClickListener != null) {
                    mOnChatContentClickListener.onPublicEyeCardClick(eyeEntity);
                }
            }
        });

    }

    /**
     * 设置新房卡片的事件
     *
     * @param view_housecard
     */
    private void setNewHouseCardOnClickListener(LinearLayout view_housecard, final NewHouseCardBean bean, final boolean isMe) {
        view_housecard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnChatContentClickListener) {
                    mOnChatContentClickListener.onNewHouseCardClick(bean, isMe);
                }
            }
        });
    }

    /**
     * 设置约看日程卡片的响应事件
     */
    private void setArrangeCardOnClickListener(ViewGroup view_arrange,
                                               final ArrangeCardBean arrangeCardBean) {
        view_arrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChatContentClickListener) {
                    mOnChatContentClickListener.onArrangeCardClick(arrangeCardBean);
                }
            }
        });
    }

    /**
     * Used for both the left and the right share card roots.
     */
    private void setPublicShareCardOnClickListener(LinearLayout rootView, final PublicEyeEntity eyeEntity) {
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnChatContentClickListener) {
                    mOnChatContentClickListener.onPublicEyeShareCardClick(eyeEntity);
                }
            }
        });
    }

    /**
     * 设置图片消息的点击事件，需要同时提供本地路径和网络路径
     *
     * @param iv_chat_item
     */
    private void setImageOnClickListener(ImageView iv_chat_item, final String path, final String url) {
        iv_chat_item.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mOnChatContentClickListener) {
                    mOnChatContentClickListener.onImageItemClick(path, url);
                }
            }
        });
    }

    /**
     * Together with isEnabled returning false, rows are neither selectable nor clickable as list
     * items; all interaction comes from listeners on child views.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * Throws when no data list is set; otherwise returns the row's side, ME or AGENT.
     */
    @Override
    public int getItemViewType(int position) {

        if (getDatas() == null) {
            throw new IllegalStateException("no data");
        }
        return getItemViewType(isMe(position));
    }

    /**
     * True only when login info exists and the message's sender equals the logged-in id; a null
     * message counts as not own.
     */
    private boolean isMe(int pos) {
        boolean isMe = false;
        if (mLoginInfo != null) {
            Msgs message = getItem(pos);
            if (message != null && mLoginInfo.id.equals(message.getMsg_from())) {
                isMe = true;
            }
        }
        return isMe;
    }

    public int getItemViewType(boolean isMe) {
        return isMe ? ViewType.ME : ViewType.AGENT;
    }

    /**
     * Returns the message's own type, except for the two public-eye message types, whose real type
     * is the originId inside the content JSON. That inner value drives both the layout choice in
     * newView and the binding in bindView. getView calls this at least twice per row, and for
     * public-eye messages each call parses the JSON again.
     */
    public int getItemType(int pos) {
        Msgs message = getItem(pos);
        if (message == null) {
            throw new IllegalStateException("pos:" + pos + " message==null");
        }
        int msgType;
        if (ConstantUtil.PUBLIC_EYE_TYPE.equals(message.getMsg_type())
                || ConstantUtil.PUBLIC_EYE_OLD_TYPE.equals(message.getMsg_type())) {
            PublicEyeEntity eyeEntity = mDataUtil.getData(Tools.trim(message.getContent()), PublicEyeEntity.class);
            msgType = Tools.trimInteger(eyeEntity.getFromUserId().originId);
        } else {
            msgType = message.getMsg_type();
        }
        return msgType;
    }

    public void setmAvastarPath(String mAvastarPath) {
        mAvatorPath = mAvastarPath;
    }

    /**
     * Sex and type of the other party, which loadAvatar uses to pick that side's default avatar.
     */
    public void setSexAndType(String chatSex, int chatType) {
        mSex = chatSex;
        mType = chatType;
    }

    public void setUc_Id(String uc_Id) {
        this.uc_Id = uc_Id;
    }

    public void setOnChatContentClickListener(OnChatContentClickListener onChatContentClickListener) {
        mOnChatContentClickListener = onChatContentClickListener;
    }

    /**
     * Returns null when either argument is null. housecode must have at least two characters. Its
     * first two characters, lowercased, fill the first placeholder of
     * UriUtil.formatHouseUriString, the channel from getChannelByHousetype fills the second, and
     * the full code the third. For example, 'AB1234' with 'sell' gives 'ab', 'ershoufang' and
     * 'AB1234'.
     */
    public String makeHouse(String housecode, String housetype) {
        return (housecode == null || housetype == null) ? null : String.format(
                UriUtil.formatHouseUriString,
                housecode.substring(0, 2).toLowerCase(),
                getChannelByHousetype(housetype),
                housecode);
    }

    /**
     * Returns null for an empty record id; otherwise formats the id into
     * UriUtil.arrangeCardUriString.
     */
    public String getArrangeCardUri(String record_id) {
        if (Tools.isEmpty(record_id)) {
            return null;
        }
        return String.format(UriUtil.arrangeCardUriString, record_id);
    }

    /**
     * @param souceType
     * @return 该方法传入的是houseType，为sell/rent, 转化为url中的path
     */
    public String getChannelByHousetype(String souceType) {
        String channel = null;
        if (souceType != null) {
            if (souceType.equals("sell") || souceType.equals("ershoufang")) {
                channel = "ershoufang";
            } else if (souceType.equals("rent") || souceType.equals("zufang")) {
                channel = "zufang";
            }
        }
        return channel;
    }

    /**
     * Draws URL spans with the normal link style but without an underline.
     */
    private class URLSpanNoUnderline extends URLSpan {

        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            //去除链接下划线
            ds.setUnderlineText(false);
        }

    }

    /**
     * remove underline of links
     *
     * @param textView
     */
    private void stripUnderlines(TextView textView) {
        Spannable s = new SpannableString(textView.getText());
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

        for (URLSpan span : spans) {
            // Start and end are read before removeSpan, since getSpanStart and getSpanEnd return
            // -1 for a span that is no longer attached.
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
        }

        textView.setText(Tools.trim(s.toString()));
    }

}
