/*
 * One row of the building list: location, property type, area range, tags, special, discount and
 * one-price flags, room-type counts, price range and display settings, sale and cooperation
 * status, and recent viewing and deal counts.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘列表信息对象
 *
 */

public class NewhousesItem implements Serializable {

    public String projectId;
    public String districtName;
    public String resblockName;
    public String propertyType;
    public String areaDesc;
    public double minArea;
    public double maxArea;

    public String tags[];

    public String locationInfo;
    public String districtId;
    public int isSpecial;
    public int isDiscount;
    public int isOnePrice;
    public List<NewHouseRoomsType> rooms;

    /**
     * Room types sort in descending order of room number: comparing 2 with 3 gives 3 - 2 = 1, so
     * the two-room entry sorts after the three-room one.
     */
    public static class NewHouseRoomsType implements Serializable,Comparable<NewHouseRoomsType> {
        public int room;
        public int count;
        @Override
        public int compareTo(NewHouseRoomsType another){
            return another.room-room;
        }
    }

    public double maxTotalPrice;
    public double minTotalPrice;
    public long priceUpdateTime;
    public int avgPriceTrend;
    public int avgPriceAreaRank;
    public int status; //销售状态
    public String commissionRule;
    public boolean hasDatum;
    public int isMain;
    public int isCooperate; //是否合作

    public int showPrice; //价格展示方式
    public String showPriceUnit; //单价或是总价格的单位
    public String showPriceDesc; // 展示出来的价格描述，单位之前
    public String cityName;
    public int areaTotalCount;
    /**
     * -1 here and in lastMonthDeal means no figure was supplied, which is distinct from a real
     * zero.
     */
    public int lastMonthSee = -1; //近一月带看量
    public int lastMonthDeal = -1; //成交户数


}
