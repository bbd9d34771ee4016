/*
 * Holds a chat sticker's id, name, pack id and remote URL as strings. They are either passed in
 * directly or copied from a StickerMangaeBean.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class ChatStickerBean implements Serializable {

    public String emoticonId;
    public String emoticonName;
    public String emoticonBagId;
    public String emoticonRemoteUrl;

    /**
     * The first parameter fills emoticonId and the second fills emoticonName.
     */
    public ChatStickerBean(String id, String name, String emoticonBagId, String emoticonRemoteUrl) {
        this.emoticonId = id;
        this.emoticonName = name;
        this.emoticonBagId = emoticonBagId;
        this.emoticonRemoteUrl = emoticonRemoteUrl;
    }

    /**
     * Turns the source's id and pId into text with String.valueOf and copies name and url as they
     * are.
     */
    public ChatStickerBean(StickerMangaeBean mangaeBean) {
        this.emoticonId = String.valueOf(mangaeBean.id);
        this.emoticonName = mangaeBean.name;
        this.emoticonBagId = String.valueOf(mangaeBean.pId);
        this.emoticonRemoteUrl = mangaeBean.url;
    }

    public String getId() {
        return this.emoticonId;
    }

    public String getName() {
        return this.emoticonName;
    }

    public String getEmoticonBagId() {
        return emoticonBagId;
    }

    public String getEmoticonRemoteUrl() {
        return emoticonRemoteUrl;
    }
}
