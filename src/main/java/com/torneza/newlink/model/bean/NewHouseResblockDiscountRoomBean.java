package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 *  优惠房间标签信息
 */

public class NewHouseResblockDiscountRoomBean implements Serializable {
    /**
     * Prices and size are doubles and read 0 when unset; no serialVersionUID is declared.
     */
    public double oriPrice;// 原价
    public double presentPrice; //优惠价
    public int sellStatus; //销售状态
    public String frameDetail; //户型格局
    public String frameName;//户型名
    public String resblockNum; //楼盘id
    public String houseNum; //房号id
    public String image;// 优惠房间图
    public double size; // 面积
}
