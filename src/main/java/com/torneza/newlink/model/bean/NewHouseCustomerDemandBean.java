/*
 * Wraps a NewHouseCustomerDemandForm, given once through the constructor, together with the
 * selection state an editor keeps beside it: chosen locations keyed by mode, shown and selected
 * intended communities, an open flag, map district and business-circle indexes, bedroom range
 * indexes and chosen option lists.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 2.0客源客户需求bean
 */
public class NewHouseCustomerDemandBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held by reference, so changes made through this bean and through the caller's copy land in
     * the same form.
     */
    public NewHouseCustomerDemandForm customerDemandForm;
    // 1、区域板块   2、地图
    public HashMap<Integer, List<Integer>> selectLocation;
    // 展示的意向小区
    public List<String> showIntentResblock;
    // 选择的意向小区
    public List<NewHousesSugItem> selectedResblock;
    // 区域板块展开状态
    public boolean open;
    //地图选择城区index
    public int distrintIndex;
    //地图选择商圈index
    public ArrayList<Integer> bisCycleIndexList;
    //卧室
    public int bedRoomLowIndex;
    //租金
    public int bedRoomHighIndex;
    public String districtId;
    public String districtName;
    //板块
    public List<String> businessAreaName;
    //装修
    public List<String> decoration;
    //户型
    public List<String> property;
    //面积
    public String bedroomLow;
    public String bedroomHigh;

    public List<String> orientation;
    public List<String> floor;


    //支付方式
    public String paymentType;

    /**
     * Only the form is set; every other field stays null, false or 0 until assigned.
     */
    public NewHouseCustomerDemandBean(NewHouseCustomerDemandForm customerDemandForm) {
        this.customerDemandForm = customerDemandForm;
    }

    @Override
    public String toString() {
        // Prints only the district, business areas and map indexes, leaving out the form and the
        // other selections.
        return "NewHouseCustomerDemandBean{" +
                "district_id='" + districtId + '\'' +
                ", district_name='" + districtName + '\'' +
                ", businessAreaName=" + businessAreaName +
                ", distrintIndex=" + distrintIndex+
                ", bisCycleIndexList=" + bisCycleIndexList +
                '}';
    }
}
