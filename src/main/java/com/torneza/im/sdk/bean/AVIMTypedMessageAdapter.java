/*
 * Abstract adapter adding type queries, with the SDK mapping the raw type number to its reserved
 * type. Both queries read mAdaptee directly with no null fallback, so instances need a wrapped
 * message.
 */
package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

public abstract class AVIMTypedMessageAdapter extends AVIMMessageAdpter {

    private static final String TAG = AVIMTypedMessageAdapter.class.getSimpleName();

    public AVIMTypedMessageAdapter(AVIMTypedMessage typedMessage) {
        super(typedMessage);
    }

    public int getMessageType() {
        return mAdaptee.getMessageType();
    }

    public AVIMReservedMessageType getAVIMReservedMessageType() {
        return AVIMReservedMessageType.getAVIMReservedMessageType(mAdaptee.getMessageType());
    }
}
