package com.cydetec.common.android.lib_webview.model;

/**
 * What a web page shares: the app's share entity under the web view library's name.
 */
public class SharePublicEntity extends com.torneza.newlink.model.bean.SharePublicEntity {

    public SharePublicEntity(String articleTitle, String requestUrl, String headImageUrl,
                             String discription, String smsContent) {
        super(articleTitle, requestUrl, headImageUrl, discription, smsContent);
    }

    public SharePublicEntity(String articleTitle, String requestUrl, String headImageUrl, String discription) {
        super(articleTitle, requestUrl, headImageUrl, discription);
    }
}
