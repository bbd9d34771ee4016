/*
 * Converts one SDK typed message into an AVIMMessageBean, copying the common header fields first
 * and then the type-specific content chosen by the message's type number. Text and image messages
 * use the SDK's built-in classes. Custom types arrive as the SDK's unsupported category; they are
 * told apart by comparing the raw type number with MessageItemType constants, and each is cast to
 * its own message class. Any attribute map found is then scanned for a read-marking flag, and each
 * call builds a fresh bean from the wrapped message.
 */
package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.torneza.im.sdk.util.PathUtils;

import java.util.Map;

public class AVIMMsgWrapper {

    private final static String TAG = AVIMMsgWrapper.class.getSimpleName();

    private AVIMTypedMessage mAVIMTypedMessage;

    public AVIMMsgWrapper(AVIMTypedMessage msg) {
        mAVIMTypedMessage = msg;
    }

    /**
     * Requires a non-null wrapped message with a non-null IO type and status, since both are
     * dereferenced before the type switch.
     */
    public AVIMMessageBean getAVIMMessageBean() {
        AVIMMessageBean avimMessageBean = new AVIMMessageBean();
        avimMessageBean.setMessageId(mAVIMTypedMessage.getMessageId());
        avimMessageBean.setConversationId(mAVIMTypedMessage.getConversationId());
        avimMessageBean.setTimestamp(mAVIMTypedMessage.getTimestamp());
        avimMessageBean.setMsgFrom(mAVIMTypedMessage.getFrom());
        avimMessageBean.setMsgIOType(mAVIMTypedMessage.getMessageIOType().getIOType());
        avimMessageBean.setMsgType(mAVIMTypedMessage.getMessageType());
        // A receipt time of 0 or less is replaced by the current clock, so a message with no
        // receipt yet still gets a positive value.
        avimMessageBean.setReceiptTimestamp(mAVIMTypedMessage.getReceiptTimestamp() > 0 ? mAVIMTypedMessage
                .getReceiptTimestamp() : System.currentTimeMillis());
        avimMessageBean.setStatus(mAVIMTypedMessage.getMessageStatus().getStatusCode());
        Map<String, Object> map = null;
        // Selects how content is read; the resulting attribute map, if any, feeds the
        // need_mark_read check after the switch.
        switch (AVIMReservedMessageType.getAVIMReservedMessageType(mAVIMTypedMessage.getMessageType())) {
            case TextMessageType:
                avimMessageBean.setContent(((AVIMTextMessage) mAVIMTypedMessage).getText());
                map = ((AVIMTextMessage) mAVIMTypedMessage).getAttrs();
                avimMessageBean.setAttrs(map);
                break;
            case ImageMessageType:
                avimMessageBean.setFileUrl(((AVIMImageMessage) mAVIMTypedMessage).getFileUrl());
                // The local path is computed from the message id alone via PathUtils, while the
                // URL comes from the message itself.
                avimMessageBean.setFilePath(PathUtils.getChatFilePath(((AVIMImageMessage) mAVIMTypedMessage).getMessageId()));
                map = ((AVIMImageMessage) mAVIMTypedMessage).getAttrs();
                avimMessageBean.setAttrs(map);
                break;
            case UnsupportedMessageType:
                // Custom numbers are checked in turn: 1, 6, 105, 5, 106, 107, 99 and 109; each
                // branch reads text and attributes from its own subclass.
                if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_HOUSE) {
                    avimMessageBean.setContent(((AVIMHouseCardMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMHouseCardMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                } else if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_NEWHOUSE) {
                    avimMessageBean.setContent(((AVIMNewHouseCardMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMNewHouseCardMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                } else if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_AUTOREPLY) {
                    avimMessageBean.setContent(((AVIMAutoReplyMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMAutoReplyMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                } else if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_ARRANGE) {
                    avimMessageBean.setContent(((AVIMArrangeCardMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMArrangeCardMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                } else if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_SURVEY) {
                    avimMessageBean.setContent(((AVIMCustomerArrangeMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMCustomerArrangeMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                } else if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_PUBLIC_EYE) {
                    avimMessageBean.setContent(((AVIMPublicEyeMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMPublicEyeMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                } else if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_PUBLIC_CARD) {
                    avimMessageBean.setContent(((AVIMPublicEyeCardMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMPublicEyeCardMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                } else if (mAVIMTypedMessage.getMessageType() == MessageItemType.MESSAGE_EMOJI) {
                    avimMessageBean.setContent(((AVIMEmojiMessage) mAVIMTypedMessage).getText());
                    map = ((AVIMEmojiMessage) mAVIMTypedMessage).getAttrs();
                    avimMessageBean.setAttrs(map);
                }else {
                    avimMessageBean.setMsgType(AVIMReservedMessageType.TextMessageType.getType());
                    avimMessageBean.setContent("[消息类型未知，暂不支持查看]");
                }
                break;
            // Other SDK types leave content, URL and attributes unset, so the bean carries only
            // the header fields.
            default:
                break;
        }
        // Runs only when a branch supplied attributes; a key present with a null value sets 0,
        // while {need_mark_read: 1} gives 1.
        if(map != null && map.containsKey("need_mark_read")) {
            Integer val = (Integer) map.get("need_mark_read");
            avimMessageBean.setNeedMarkRead(val == null ? 0 : val.intValue());
        }
        return avimMessageBean;
    }
}
