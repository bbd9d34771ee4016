/*
 * Serializable buy or rent demand sent when adding a customer. Ranges are stored as low and high
 * pairs: prices and areas as ints, bedrooms as strings. The district is an int, the business
 * circles are Integer IDs, orientation and decoration are string lists, and the check-in time is a
 * nullable Long timestamp.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerDemandForm implements Serializable {
    private static final long serialVersionUID = -6465237897027410019L;

    /**
     * 产权
     */
    public String tenancy;

    /**
     * 朝向
     */
    public ArrayList<String> orientation;

    /**
     * 区域ID
     */
    public int districtId;

    /**
     * 需求类型
     */
    public int demandType;

    /**
     * 需求的意向商圈
     */
    public ArrayList<Integer> businessArea;

    /**
     * 装修状况
     */
    public ArrayList<String> decoration;

    /**
     * 卧室最小数
     */
    public String bedroomLow;

    /**
     * 卧室最大数
     */
    public String bedroomHigh;

    /**
     * 付款方式
     */
    public String paymentType;

    /**
     * 入住时间->时间戳
     */
    public Long checkinTime;

    /**
     * 期望价格的最低值
     */
    public int expectedPriceLow;

    /**
     * 期望价格的最高值
     */
    public int expectedPriceHigh;

    /**
     * 房屋面积的最小值
     */
    public int houseAreaLow;

    /**
     * 房屋面积的最大值
     */
    public int houseAreaHigh;

    /**
     * 备注
     */
    public String note;

    /**
     * Lists every field, with the district under the key district_id rather than districtId;
     * string fields are quoted, so a null tenancy prints as tenancy='null'.
     */
    @Override
    public String toString() {
        return "CustomerDemandForm{" +
                "tenancy='" + tenancy + '\'' +
                ", paymentType='" + paymentType + '\'' +
                ", orientation=" + orientation +
                ", note='" + note + '\'' +
                ", houseAreaLow=" + houseAreaLow +
                ", houseAreaHigh=" + houseAreaHigh +
                ", expectedPriceLow=" + expectedPriceLow +
                ", expectedPriceHigh=" + expectedPriceHigh +
                ", district_id=" + districtId +
                ", demandType=" + demandType +
                ", decoration=" + decoration +
                ", checkinTime=" + checkinTime +
                ", businessArea=" + businessArea +
                ", bedroomLow='" + bedroomLow + '\'' +
                ", bedroomHigh='" + bedroomHigh + '\'' +
                '}';
    }
}
