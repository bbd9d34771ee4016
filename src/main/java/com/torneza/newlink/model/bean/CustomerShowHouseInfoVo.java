/*
 * Serializable summary of one house shown in a viewing: the ID, community, business circle, rooms,
 * area and total price as doubles, unit price as an int, picture URL, sale or rent type, and
 * feedback.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class CustomerShowHouseInfoVo implements Serializable {
    private static final long serialVersionUID = -6465237897027410019L;

    /**
     * 房源ID
     */
    public String houseId;
    /**
     * 小区名称
     */
    public String resblock;
    /**
     * 商圈名称
     */
    public String bizcircleName;
    /**
     * 居室
     */
    public String room;
    /**
     * 面积
     */
    public double buildSize;
    /**
     * 单价
     */
    public int avgPrice;
    /**
     * 总价
     */
    public double totalPrice;
    /**
     * 图片url
     */
    public String picUrl;

    /**
     * 售租类型
     */
    public String houseType;

    /**
     * 反馈
     */
    public String feedbackType;
}
