/*
 * Renders the home Message list, one row per conversation. getView sorts each ChatPersonBean into
 * one of three row kinds: a fixed-icon feed entry (matched by a localized sender title), a
 * public-eye item (matched by messageType), or an ordinary chat. It hands the row to initFeedData,
 * initPublicEyeItem or initChatData, then fills the timestamp, unread indicators and failed-send
 * icon that all kinds share. Rows are recycled through ItemHolder, so every branch must set the
 * visibility of each view it touches.
 */
package com.torneza.newlink.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torneza.newlink.MyApplication;
import com.torneza.newlink.R;
import com.torneza.newlink.config.BaseSharedPreferences;
import com.torneza.newlink.model.bean.ChatStickerBean;
import com.torneza.newlink.model.bean.PublicEyeEntity;
import com.torneza.newlink.model.response.ChatPersonBean;
import com.torneza.newlink.utils.ConstantUtil;
import com.torneza.newlink.utils.CropCircleTransformation;
import com.torneza.newlink.utils.DataUtil;
import com.torneza.newlink.utils.DateUtil;
import com.torneza.newlink.utils.CydetecImageLoader;
import com.torneza.newlink.utils.Tools;
import com.torneza.newlink.utils.UIUtils;

/**
 * 首页Message模块 adapter
 */
public class MessageListAdapter extends BaseListAdapter<ChatPersonBean> {

    public MessageListAdapter(Context context) {
        super(context);
    }

    /**
     * Uses the tag-stored holder to skip repeated findViewById calls. Each call rewrites every
     * varying field of the row, so nothing from a previously bound conversation shows through.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.fragment_message_list_item, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        ChatPersonBean personBean = getItem(position);
        String msgFrom = Tools.trim(personBean.msgFrom);
        // The three feed titles are tested before messageType, so a row whose trimmed msgFrom
        // matches one of them never reaches the public-eye or chat branches, whatever its type.
        if (UIUtils.getString(R.string.customer_feed).equals(msgFrom)) {
            initFeedData(holder, personBean, R.drawable.icon_customer_feed);
        } else if (UIUtils.getString(R.string.newhouse_house_msgtitle).equals(msgFrom)) {
            initFeedData(holder, personBean, R.drawable.icon_newhouse_dynamic);
        } else if (UIUtils.getString(R.string.newhouse_customer_helper).equals(msgFrom)) {
            initFeedData(holder, personBean, R.drawable.icon_newhouse_customerhelper);
        } else {
            if (ConstantUtil.PUBLIC_EYE_TYPE.equals(personBean.messageType) || ConstantUtil.PUBLIC_EYE_OLD_TYPE.equals(personBean.messageType)) {
                initPublicEyeItem(holder, personBean);
            } else {
                initChatData(holder, personBean);
            }
        }

        // 最后一条消息时间
        holder.tv_timestamp.setText(DateUtil.getChatTime(personBean.timestamp));

        // The stored push-feed data decides the timestamp. For the new-house dynamic and
        // customer-feed rows, an absent msgFeedBean blanks the time. Every other row keeps
        // DateUtil.getChatTime(timestamp).
        BaseSharedPreferences pref = MyApplication.getInstance().mSharedPreferencesFactory;
        // 无动态数据时不显示会话时间
        if (UIUtils.getString(R.string.newhouse_house_msgtitle).equals(msgFrom) && (pref.getNewhouseHousePushFeedData().msgFeedBean == null)) {
            holder.tv_timestamp.setText("");
        } else if (UIUtils.getString(R.string.customer_feed).equals(msgFrom) && (pref.getNewHouseCustomerPushFeedData().msgFeedBean == null)) {
            // 新房客户 无客户 也不显示会话时间
            holder.tv_timestamp.setText("");
        } else {
            holder.tv_timestamp.setText(DateUtil.getChatTime(personBean.timestamp));
        }

        // 未读消息条数
        holder.tv_unread_count.setVisibility(View.GONE);
        // 未读消息小红点
        holder.iv_point.setVisibility(View.GONE);
        // Both indicators were hidden just above, because a recycled row may still show the
        // previous row's badge. The two feed titles only ever get the dot. Other rows get a
        // numeric badge, e.g. unreadCount 3 shows "3", while 0 or a negative count shows nothing.
        if (UIUtils.getString(R.string.newhouse_house_msgtitle).equals(msgFrom) || UIUtils.getString(R.string.customer_feed).equals(msgFrom)) {
            if (personBean.unreadCount > 0) {
                holder.iv_point.setVisibility(View.VISIBLE);
            }
        } else {
            if (personBean.unreadCount > 0) {
                holder.tv_unread_count.setVisibility(View.VISIBLE);
                holder.tv_unread_count.setText(personBean.unreadCount + "");
            }
        }

        // 消息发送状态，4 为发送失败
        boolean isSendFail = (personBean.msgStatus == 4);
        // Set on every bind in both directions, so a recycled row never keeps a stale failure
        // icon.
        holder.iv_msg_status.setVisibility(isSendFail ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /**
     * Loads the bean's avatar path, normalized by checkAndHandleUrl, into a circular,
     * center-cropped image fitted to the view. The given default drawable stands in both while
     * loading and when the load fails.
     */
    private void displayAvatar(ImageView imageView, ChatPersonBean personBean, final int defaultAvatar) {
        CydetecImageLoader.getInstance(context)
                .load(CydetecImageLoader.checkAndHandleUrl(personBean.avastarPath))
                .placeholder(defaultAvatar)
                .error(defaultAvatar)
                .transform(new CropCircleTransformation())
                .centerCrop()
                .fit()
                .into(imageView);
    }

    /**
     * Public-eye rows have no organisation or chat status, so both are hidden. The preview text is
     * the alert field of PublicEyeEntity, parsed from the raw message content by DataUtil.
     */
    private void initPublicEyeItem(ItemHolder holder, ChatPersonBean personBean) {
        holder.tv_org_name.setVisibility(View.GONE);
        holder.tv_chat_status.setVisibility(View.GONE);
        displayAvatar(holder.iv_avatar, personBean, R.drawable.ic_home_box_default);
        holder.tv_agent_name.setText(Tools.trim(personBean.name));
        PublicEyeEntity publicEyeEntity = new DataUtil().getData(personBean.content, PublicEyeEntity.class);
        holder.tv_chat_content.setText(Tools.trim(publicEyeEntity.alert));
    }

    /**
     * Fills an ordinary chat row: avatar default chosen by sex and type, display name,
     * organisation line and a preview of the last message or draft.
     */
    private void initChatData(ItemHolder holder, ChatPersonBean personBean) {
        displayAvatar(holder.iv_avatar, personBean, Tools.getDefaultAvator(personBean.sex, personBean.type));

        // Name priority is remark, then name, then the generic unknown-user string. A remark
        // therefore hides the real name.
        if (!Tools.isEmpty(personBean.remark)) {
            holder.tv_agent_name.setText(Tools.trim(personBean.remark));
        } else if (!Tools.isEmpty(personBean.name)) {
            holder.tv_agent_name.setText(Tools.trim(personBean.name));
        } else {
            holder.tv_agent_name.setText(UIUtils.getString(R.string.unknow_user));
        }
        String orgName = Tools.trim(personBean.orgName);
        // userStatus 2 or 3 replaces the organisation with a left or transferred notice, e.g.
        // status 2 shows the left tip even when orgName is set. Any other status keeps the trimmed
        // orgName, and the line is hidden only when that ends up empty.
        switch (personBean.userStatus) {
            case 2:
                orgName = UIUtils.getString(R.string.dimission_tips); // 已离职
                break;
            case 3:
                orgName = UIUtils.getString(R.string.transfer_tips); // 已转移
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(orgName)) {
            holder.tv_org_name.setVisibility(View.GONE);
        } else {
            holder.tv_org_name.setVisibility(View.VISIBLE);
            holder.tv_org_name.setText(orgName);
        }

        holder.tv_chat_status.setVisibility(View.VISIBLE);
        // The four fixed previews (-2, 1, 6, 99) win over a pending draft. The draft check comes
        // next and wins over a sticker (109). Otherwise the trimmed content is shown.
        if (personBean.messageType == -2) { // 图片消息
            holder.tv_chat_content.setText(R.string.chat_image_content);
        } else if (personBean.messageType == 1) { // 海选房源消息
            holder.tv_chat_content.setText(R.string.chat_house_content);
        } else if (personBean.messageType == 6) { // 新房消息
            holder.tv_chat_content.setText(R.string.chat_newhouse_content);
        } else if (personBean.messageType == 99) { // 客带看日程
            holder.tv_chat_content.setText(R.string.chat_public_schdule);
        } else {
            // 判断最后一条消息是否为草稿
            if (personBean.draftType == -1 && !TextUtils.isEmpty(personBean.draftContent)) {
                // The marker resource is parsed as HTML so its markup becomes styling, then a
                // space and the plain draft text follow, e.g. marker + " " + "see you".
                Spanned spanned = Html.fromHtml(context.getString(R.string.chat_draft_marker));
                SpannableStringBuilder span = new SpannableStringBuilder(spanned);
                span.append(' ');
                span.append(personBean.draftContent);
                holder.tv_chat_content.setText(span);
            } else if (personBean.messageType == 109) { // 表情消息
                ChatStickerBean chatStickerBean = new DataUtil().getData(personBean.content, ChatStickerBean.class);
                holder.tv_chat_content.setText("[" + chatStickerBean.emoticonName + "]");
            } else {
                holder.tv_chat_content.setText(Tools.trim(personBean.content));
            }
        }
    }

    /**
     * Feed rows show a local drawable instead of loading an avatar, and they hide organisation and
     * chat status, which the chat branch sets visible.
     */
    private void initFeedData(ItemHolder holder, ChatPersonBean personBean, int resId) {
        holder.tv_org_name.setVisibility(View.GONE);
        holder.tv_chat_status.setVisibility(View.GONE);
        holder.iv_avatar.setImageResource(resId);
        holder.tv_agent_name.setText(Tools.trim(personBean.name));
        holder.tv_chat_content.setText(Tools.trim(personBean.content));
    }

    /**
     * Caches the row's child views. Created once per inflated row and stored as the row's tag.
     */
    private static class ItemHolder {
        public ImageView iv_avatar;
        public TextView tv_agent_name;
        public TextView tv_org_name;
        public TextView tv_chat_status;
        public TextView tv_timestamp;
        public TextView tv_chat_content;
        public TextView tv_unread_count;
        public ImageView iv_msg_status;

        public View iv_point;

        public ItemHolder(View view) {
            iv_avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tv_agent_name = (TextView) view.findViewById(R.id.tv_agent_name);
            tv_org_name = (TextView) view.findViewById(R.id.tv_org_name);
            tv_chat_status = (TextView) view.findViewById(R.id.tv_chat_status);
            tv_timestamp = (TextView) view.findViewById(R.id.tv_timestamp);
            tv_chat_content = (TextView) view.findViewById(R.id.tv_chat_content);
            tv_unread_count = (TextView) view.findViewById(R.id.tv_unread_count);
            iv_msg_status = (ImageView) view.findViewById(R.id.iv_msg_status);
            iv_point = view.findViewById(R.id.iv_point);
        }
    }
}
