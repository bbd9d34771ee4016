/*
 * Describes one recommended layout of a one-price building: its keys, price and area ranges,
 * image, sale status and unit counts. Every value, numbers included, is held as a string, so
 * callers have to parse it before doing any arithmetic.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * @description:  一价房楼盘信息
 */
public class NewHouseOnePriceFrameBean implements Serializable {
    private static final long serialVersionUID = -8193149040466224212L;

    /**
     * 户型key
     */
    public String frameNameKey;
    /**
     * 户型风格key
     */
    public String frameStyleKey;
    /**
     * 总价范围
     */
    public String priceMin;
    /**
     * Upper end of the total price range that priceMin begins.
     */
    public String priceMax;
    /**
     * 建面范围
     */
    public String buildArea;
    /**
     * 户型图图片地址
     */
    public String img;
    /**
     * 显示户型名
     */
    public String name;
    /**
     * 显示面积文案
     */
    public String showAreaDesc;
    /**
     * 户型开售状态描述
     */
    public String saleStatusTxt;

    /**
     * 具体的在售套数
     */
    public String sale;
    /**
     * 户型结构描述
     */
    public String structure;
    /**
     * 总套数
     */
    public String allNum;
    /**
     * 已售套数
     */
    public String saledNum;
    /**
     * 真实筛选的类型
     */
    public String filterName;
}
