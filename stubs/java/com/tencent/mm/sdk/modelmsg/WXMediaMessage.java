/*
 * Stand-in for the WeChat open SDK, which no registry serves: the called members only. Nothing
 * leaves the machine; WXAPIFactory records each request sent so that a share can be checked.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    /** What a message carries: text, an image or a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
