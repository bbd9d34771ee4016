/*
 * Serializable share payload carrying a title, an H5 URL, a head image URL, a description and
 * optional SMS text. These values come only from the constructors, since the class has no setters,
 * and they are read back through getters whose names differ from the fields.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class SharePublicEntity implements Serializable {

    private static final long serialVersionUID = -9040344092320416747L;

    /**
     * 专属渠道：url 参数中手动拼接 channel=XXXX
     */
    private String channel;

    // 文章标题(动态推广/资讯首分享内容)或楼盘名称或城市
    private String articleTitle;

    // H5链接
    private String requestUrl;

    // 头部图片url,如楼盘图片、资讯首图，租房的图片
    private String headImageUrl;

    /**
     * 文章简介或楼盘文案
     */
    private String articleDiscription;

    // 分享短信的短信内容
    private String smsContent;

    public SharePublicEntity(String articleTitle,
                             String requestUrl,
                             String headImageUrl,
                             String discription,
                             String smsContent) {
        this.articleTitle = articleTitle;
        this.requestUrl = requestUrl;
        this.headImageUrl = headImageUrl;
        this.articleDiscription = discription;
        this.smsContent = smsContent;
    }

    /**
     * Leaves smsContent null, so getSmsContent returns null for entities built this way.
     */
    public SharePublicEntity(String articleTitle, String requestUrl, String headImageUrl, String discription) {
        this.articleTitle = articleTitle;
        this.requestUrl = requestUrl;
        this.headImageUrl = headImageUrl;
        this.articleDiscription = discription;
    }

    /**
     * getTitle, getWebUrl, getImageUrl and getDiscription return articleTitle, requestUrl,
     * headImageUrl and articleDiscription in that order.
     */
    public String getTitle() {
        return articleTitle;
    }

    public String getWebUrl() {
        return requestUrl;
    }

    public String getImageUrl() {
        return headImageUrl;
    }

    public String getDiscription() {
        return articleDiscription;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getChannel() {
        return channel;
    }
}
