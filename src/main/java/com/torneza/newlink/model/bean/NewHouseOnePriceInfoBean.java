/*
 * Groups the one-price module of a building: sale totals in a nested bean and a list of
 * recommended layouts. Both classes are Serializable, and the nested bean has to stay Serializable
 * for the outer one to serialize.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 一价房信息
 */
public class NewHouseOnePriceInfoBean implements Serializable {
    private static final long serialVersionUID = -6869973069754577278L;

    //一价房楼盘各类型的总数信息
    public NewHouseOnePriceSaleInfoBean saleInfo;
    //一价房楼盘对应的户型推荐信息
    public List<NewHouseOnePriceFrameBean> frames;


    /**
     * Sale counts are held as strings, not numbers, so they need parsing before any comparison or
     * sum.
     */
    public static class NewHouseOnePriceSaleInfoBean implements Serializable {
        private static final long serialVersionUID = -4936021764020035899L;

        /**
         * 本月已成交数
         */
        public String currentMonthDellNum;

        /**
         * 昨日成交数
         */
        public String yesterdaySellNum;

        /**
         * 近7日成交数
         */
        public String pastSevenSellNum;

        /**
         * 可售总量
         */
        public String canSellHouseNum;

        /**
         * 楼盘总量
         */
        public String totalHouseNum;
    }



}
