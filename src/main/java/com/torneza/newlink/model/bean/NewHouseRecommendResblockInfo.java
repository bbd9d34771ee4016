/*
 * Holds the buildings attached to a recommendation card: a list of recommended items, the item the
 * user started from, a tip, the card source and a feedback link. Each item gives name, area,
 * price, property type, highlights, ranking, distance and similarity.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘推荐卡片 关联楼盘
 */
public class NewHouseRecommendResblockInfo implements Serializable {
    private static final long serialVersionUID = -8156147389363959601L;

    public List<ResblockRecommendationItem> list; //推荐楼盘列表
    public ResblockRecommendationItem self;  //自己发起的推荐楼盘
    public String tips;
    // 推荐卡片来源
    public String source;
    public String feedbackUrl;

    public static class ResblockRecommendationItem implements Serializable{
        private static final long serialVersionUID = -2920989680498758644L;

        public String id;
        public String resblockName;
        public String projectId;
        public String area;
        public String price;
        public String propertyType;  //物业类型名
        public List<String> highlights;
        public String ranking;
        public String distance;
        public boolean isNew; //是否是新房
        public String areaType; //面积范围类型
        /**
         * Primitive, so it reads as zero when the data leaves it out.
         */
        public int similarity;  //相似度
    }
}
