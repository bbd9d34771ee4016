/*
 * Text variant of the typed adapter: getText reads the wrapped message as an AVIMTextMessage, so
 * it needs one wrapped; setText only stores mText, which getText does not read.
 */
package com.torneza.im.sdk.bean;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

public class AVIMTextMessageAdpter extends AVIMTypedMessageAdapter {

    private static final String TAG = "AVIMMessageAdpter";
    private String mText;

    public AVIMTextMessageAdpter(AVIMTypedMessage typedMessage) {
        super(typedMessage);
    }

    public void setText(String text) {
        this.mText = text;
    }

    public String getText() {
        return ((AVIMTextMessage) mAdaptee).getText();
    }
}
