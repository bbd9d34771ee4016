package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * 楼盘详情 - 特价房列表项
 *
 */
public class NewHouseSpecialPriceBean implements Serializable {
    // 原价
    public double oriPrice = -1;
    // 现价
    public double presentPrice = -1;
    // 销售状态
    public int sellStatus;
    // 户型格局
    public String frameDetail;
    // 面积
    public double size;
    // 户型名
    public String frameName;
    // 楼盘 id
    public String resblockNum;
    // 房间Id
    public String houseNum;
    // 图片
    public String image;
}
