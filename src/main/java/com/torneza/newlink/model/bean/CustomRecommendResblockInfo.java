/*
 * Serializable set of recommended communities for one scene. It holds a source code, a message, a
 * link for loading more, and a list of items. Each item carries the community's name, building
 * age, area range, average price, IDs, match percentages, a rank, a new-version flag, a total and
 * reason tags.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description:推荐小区信息
 */
public class CustomRecommendResblockInfo implements Serializable {

    private static final long serialVersionUID = 8387694905797684324L;


    public int source; // 用于区分场景

    //推荐小区列表
    public List<RecommendResblockItem> list;

    public String feedbackUrl;      // 点击更多的加载链接

    public String message;

    /**
     * Static nested class, Serializable with its own serialVersionUID, so each list element is
     * serialized along with the outer object.
     */
    public static class RecommendResblockItem implements Serializable {

        private static final long serialVersionUID = 6587313745390415275L;

        //小区名称
        public String resblockName;
        //楼龄
        public String buildingType;
        //面积范围
        public String buildingArea;
        //平均价格
        public String avgPrice;
        //小区id
        public String id;
        //匹配需求
        public int matchPercent;
        //需求小区匹配用户需求
        public int interestPercent;
        //需求房源数量
        public int demandPercent;
        //排名
        public int rank;
        //项目id
        public String projectId;

        /**
         * Stays false unless it is assigned.
         */
        public boolean isNew = false;    //是否新版

        public int total;//标签和总长度

        public List<String> reasons;// 标签们

    }
}
