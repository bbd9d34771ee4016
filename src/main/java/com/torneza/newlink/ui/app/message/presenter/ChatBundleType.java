/*
 * Constants for incoming chat bundles. The int codes, read from the "info" extra, choose how
 * ChatPresenter.handeBundle handles a bundle. The string keys name the extras that carry the
 * person, text, card, sticker or image path.
 */
package com.torneza.newlink.ui.app.message.presenter;

public interface ChatBundleType {

    String PERSON = "person";

    int person = 0;
    int housecard = 1;
    int notify = 2;
    int folio = 3;
    int folio_houseshare = 4;
    int text = 5;
    int arrange_share = 6;
    /**
     * Codes 7 and 8 belong to PUBLIC_EYE and PUBLIC_EYE_SHARE below, and all int codes here are
     * distinct, as the switch in handeBundle requires.
     */
    int newhousecard = 9;
    int folio_newhouseshare = 10;

    int PUBLIC_EYE = 7;// 公众号
    int PUBLIC_EYE_SHARE = 8;// 分享公众号
    int STICKER = 11;// 表情包
    int WEB_CARD = 12;

    String IMAGE_PATH = "imagepath";// 图片

    int IMAGE = 13;// 拍照、图库

    String TEXT = "text";// 文字
    String STICKERS = "sticker";// 表情
    String HOUSECARD = "housecard";// 房源分享房源
    String FOLIO = "folio";// 活动分享
    String ARRANGECARD = "arrangecard";// 行程卡片
    String NOTIFY = "notify";// 通知消息
    String NEWHOUSECARD = "newhousecard";// 新房卡片
    String PUBLIC_EYE_CARD = "publicEyeCard";// 公众号消息
    String TO_WEB_CARD = "toWebCard";// 网页卡片
}
