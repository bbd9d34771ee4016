/*
 * Recommendation result holding a message, a source code, a feedback URL and a list of recommended
 * residential blocks.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class SharePoolRecommendResblockInfo {

    public String message;
    public int source; //1:需求有效 2：无效需求 3:自动 4:不更新需求 5新客
    public String feedbackUrl;
    public List<RecommendResblockItem> list;

    /**
     * One recommended block with display text, reason strings, three percentage scores, and its
     * rank out of total.
     */
    public static class RecommendResblockItem {
        public boolean isNew;
        public String buildingType;
        public String buildingArea;
        public String resblockName;
        public String avgPrice;
        public List<String> reasons;
        public int matchPercent;
        public int interestPercent;
        public int demandPercent;
        public String projectId;
        public String id;
        public int rank;
        public int total;
    }
}
