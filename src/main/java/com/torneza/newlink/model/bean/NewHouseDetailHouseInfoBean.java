package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * 新房详情 基本信息
 *
 */
public class NewHouseDetailHouseInfoBean implements Serializable {

    /**
     * Fixed stream id; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 8981935060503444655L;

    // 项目ID
    public String mProjectId;

    // 楼盘名称
    public String mProjectName;

    // 售楼处地址
    public String mAddress;

    // 坐标
    public double longtitude;
    /**
     * Coordinates are doubles here, while the store position at the end of the class is kept as
     * text.
     */
    public double latitude;

    // 楼盘类型
    public String mType;

    // 标准
    public String mStandard;

    // 状态
    public String mState;

    // 楼盘名称
    public String mName;

    // 收楼时间
    public String mShoulouchu;
    // 年限
    public String mNianxian;
    // 楼盘均价
    public double mJunjia;

    // 开发商
    public String mKaifashang;

    // 户数
    public int mHushu;

    // 物业
    public String mWuyegongsi;
    /**
     * Fee and rate figures are doubles and read 0 when never set, so 0 looks the same as a missing
     * value.
     */
    public double mWuyefei;
    public double mLvhualv;
    public double mRongjilv;
    public int mChewei;

    // 装修
    public String mDecorate_comm;
    public double mDecorate_price;

    // 交房时间是否为预测
    public int mIs_hand_over_predict;

    // 开盘时间是否为预测
    public int mIs_open_date_predict;

    //交房时间
    public String mJiaofang;

    //燃气
    public String mRanqi;

    //供暖
    public String mGongnuan;

    //物业类型
    public String mWuyeleixing;

    // 新房地址
    public String mLocation;

    //新开盘时间
    public String mNewOpen;

    public String storeLongitude; //查询离店距离的位置信息-经度
    public String storeLatitude; //查询离店距离的位置信息-纬度
}
