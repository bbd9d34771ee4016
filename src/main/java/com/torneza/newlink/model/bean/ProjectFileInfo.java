/*
 * Groups project file cards into latest and history lists, each with its own title, along with a
 * load-all flag, a total count and flags for new documents and images.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class ProjectFileInfo {
    /**
     * Non-static inner class, so a Card needs an enclosing ProjectFileInfo instance. size holds
     * display text, while sizeValue holds the numeric size.
     */
    public class Card {
        public int viewCount;
        public int forwardCount;
        public int likeCount;

        public boolean forwardPermission;

        public String fileType;
        public String name;

        public String id;
        public String size;
        public long sizeValue;

        public String time;
        public String url;
        public String downloadUrl;

        public boolean isSelfLiked;
    }

    public String latestTitle;
    public String historyTitle;

    public List<Card> latestList;
    public List<Card> historyList;

    public boolean more; //是否加载全部
    public int total; //文件总数

    public boolean hasNewDocument; //有无新文件
    public boolean hasNewImage; //有无新图片
}
