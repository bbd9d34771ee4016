/*
 * Holds the full detail of one building, parsed with Gson: location, prices, property facts,
 * cooperation and visit rules, commission, selling points, incentives, related recommendations,
 * images, agents, and the one-price, selling-layout, discount and new-dynamic modules. Several
 * rule groups appear twice, once as flat fields and once as a nested object whose link comes from
 * the JSON key schema, so code that reads them must know which form the data fills. Fields
 * initialized to -1 or 1 keep that value when the JSON omits them, because Gson builds the object
 * through the no-argument constructor.
 */
package com.torneza.newlink.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 楼盘详情信息对象
 *
 */
public class NewHouseResBlockDetailBean implements Serializable {

    private static final long serialVersionUID = 5783761579333689746L;

    public String projectId;

    public String projectName;

    public String name;

    public String cityName;

    public String stateFunction;

    public String stateFunctionName;

    public String stationName;

    public int areaTotalCount;

    public String resblockId;

    public double latitude;// 纬度

    public double longtitude;// 经度
    public int avgPriceAreaRank;

    public String subwayDistance;

    public String areaLocation;// 项目所在位置

    public String locationInfoUrl;

    public int registerEnabled;
    public String locationInfo;
    public int avgPriceTrend;
    public double avgPrice;

    public long priceUpdateTime;

    /**
     * -1 marks a follow state that was not supplied, so it stays distinct from any value the data
     * sends.
     */
    public int isFollow = -1;

    // 是否已经打开过开盘期望弹层，及是否选中
    public int openExpectSign = -1;

    // 是否打开过交房期望弹层，及是否选中
    public int handOverExpectSign = -1;
    public boolean hasDatum;

    public boolean hasNewDatum;

    public boolean canRegister;

    public List<String> tags;

    public String state;

    // 开发商
    public String develop;

    //风格Code
    public String fitmentType;

    //供暖方式Code
    public String warmType;

    //建筑类型名
    public String buildTypeName;

    //建筑类型
    public String buildType;

    public String otherFee; //其他费用说明

    public String fitmentRemark;

    public String propertyCompany;
    // 物业公司名称

    public double propertyFee;
    // 物业费价格

    public double maxTotalPrice;

    public double minTotalPrice;

    public String propertyYear; //物业年代
    public float beginDayTime;
    public float endDayTime;

    public int showPrice;

    public String showPriceUnit;
    public String showPriceDesc;

    public double fitmentPrice;

    public long openDate;

    public double greenRate;//绿化率

    public double cubage;//容积率

    public int planRoom;

    public int planParking;

    public String area;

    // 合作时间
    public long cooperateDateStart;
    public long cooperateDateEnd;
    public long cooperationStartForreg;
    public long cooperationEndForreg;

    //约访须知
    public String custRuleShowDate;
    public String custRuleRegistAll;
    public String custRulePreRegist;
    /**
     * Boxed Longs, so a missing cooperation start or end stays null rather than becoming zero.
     */
    public Long custRuleCoopStart;
    public Long custRuleCoopEnd;
    public String custRuleUrl;

    /**
     * The same visit rules as the flat custRule fields, grouped together; the link is read from
     * the JSON key schema into custRuleUrl.
     */
    public static class CustomerRule implements Serializable {
        @SerializedName("schema")
        public String custRuleUrl;
        public String custRuleShowDate;
        public String custRuleRegistAll;
        public String custRulePreRegist;
        public Long custRuleCoopStart;
        public Long custRuleCoopEnd;
    }

    public CustomerRule customerRule;

    public int sameOpenCount;// 同期开盘

    public String comRuleGroupPurch;
    public String comRulePostRe;
    public String comRulePerform;
    public String comRuleUrl;

    /**
     * Commission rules grouped like the flat comRule fields, with the link read from schema into
     * comRuleUrl.
     */
    public static class CommissionRule implements Serializable {
        public String comRuleGroupPurch;
        public String comRulePostRe;
        public String comRulePerform;
        @SerializedName("schema")
        public String comRuleUrl;
    }
    public CommissionRule commissionRule;
    //卖点
    public String soldCharact;
    public String saleFeatureUrl;

    /**
     * Selling point text and its link, with the link read from the key schema.
     */
    public static class SaleFeature implements Serializable {
        public String soldCharact;
        @SerializedName("schema")
        public String saleFeatureUrl;
    }
    public SaleFeature saleFeature;
    //激励政策
    public String excitationPolicy;
    public String excitationPolicyUrl;

    /**
     * Incentive policy text and its link, also read from schema.
     */
    public static class IncentivePolicy implements Serializable {
        public String excitationPolicy;
        @SerializedName("schema")
        public String excitationPolicyUrl;
    }
    public IncentivePolicy incentivePolicy;
    public NewHouseRecommendResblockInfo recommendResblock;

    public List<NewHouseAlbumImageBean> images;

    public List<NewHouseAgentItem> agentList; //经纪人列表

    /**
     * -1 means the nearby count was not supplied, which differs from a real count of zero.
     */
    public int nearByCount = -1; // 周边楼盘数量
    public double nearbyResblockAvgPrice;

    public String DMUrl;
    public String resblockAddr;

    // 周边楼盘参考均价
    public double referenceAvgPrice;

    public String storeLongitude; //查询离店距离的位置信息-经度
    public String storeLatitude; //查询离店距离的位置信息-纬度

    // 售楼处电话
    public String salesOfficePhone;
    /**
     * The maintenance flag that follows starts at 1, so a response without it reads as 1, not the
     * int default of 0.
     */
    public String salesAddr; // 售楼处地址
    // 售楼处是否维护
    public int isMaintain = 1;

    // ------------------一价房模块 ---------------
    public NewHouseOnePriceInfoBean onePriceInfo;

    // ----------- 现售户型 -------------
    public ArrayList<NewHouseFrameBean> sellingFrame;

    // ----------- 优惠信息 -------------
    public List<String> discountTags;

    // ----------- 优惠房间信息 -------------
    public List<NewHouseResblockDiscountRoomBean> discountRoom;
    public String discountInfoUrl; // 优惠房详情页
    /**
     * A count sent by the data and held apart from discountRoom, whose size need not match it.
     */
    public int discountRoomTotal;   // 特低价房总数量

    //新开盘楼盘信息
    public NewDynamic newDynamic;

    /**
     * New-dynamic module: a total, the dynamic entries and a link whose JSON key is schema.
     */
    public static class NewDynamic implements Serializable {
        public int total;
        public List<NewHouseResblocDynamicBean> list;
        @SerializedName("schema")
        public String scheme;
    }

    //最早开盘
    public long mostEarlyLauch;

    //最新开盘
    public long mostNewResblock;
}
