/*
 * Holds a customer's new-house demand as form values, several starting at sentinels that mean
 * unset: budgetType 2, decorationType -2, and -1 for person count, purpose and check-in type.
 * isEmpty compares the fields against those starting values to tell whether anything was filled
 * in.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 2.0客源客户需求form
 */
public class NewHouseCustomerDemandForm implements Serializable {
    private static final long serialVersionUID = 1L;
    //付款方式
    public int paymentType;
    //面积
    public int houseAreaLow,houseAreaHigh;
    //预算区间
    public int expectedPriceLow,expectedPriceHigh;
    //预算类型
    public int budgetType = 2;
    //城区
    public String districtId,districtName;
    //板块
    public ArrayList<String> bizcircleName;
    //地图区域选择
    public List<AddressInfo> businessAreaInfo;
    //朝向
    public List<Integer> orientation;
    //楼层
    public List<Integer> floor;
    //类型
    public List<String> propertyTypes;
    //意向小区
    public List<String> favouriteProjects;
    public List<NewHousesSugItem> favouriteProjectList;
    //房型
    public String bedroomLow,bedroomHigh;
    //居住人数
    public int checkinPersonCount = -1;
    //装修
    public ArrayList<String> decoration;
    //装修类型
    public int decorationType = -2;
    //购房用途
    public int purpose = -1;
    //入住时间
    public int checkinType = -1;

    /**
     * Neither projectId nor resblockName is checked by isEmpty, so a form holding only these still
     * counts as empty.
     */
    public String projectId;
    public String resblockName;

    /**
     * Only null lists pass, so an empty list counts as filled; e.g. a fresh form gives true, but
     * setting floor to an empty list, or budgetType to 1, gives false.
     */
    public boolean isEmpty(){
        if (paymentType==0&&orientation==null&&houseAreaLow==0&&houseAreaHigh==0
                &&expectedPriceLow==0&&expectedPriceHigh==0&&districtId==null
                &&bizcircleName==null&&decoration==null&&businessAreaInfo==null
                &&orientation==null&&floor==null&&propertyTypes==null&&favouriteProjects==null
                &&bedroomLow==null&&bedroomHigh==null&&budgetType==2&&favouriteProjectList==null
                &&checkinPersonCount==-1&&decorationType==-2&&purpose==-1
                &&checkinType==-1&&districtName==null){

            return true;
        }else{
            return false;
        }
    }

    @Override
    public String toString() {
        // Prints only district and area fields; ranges, preferences and sentinels are left out.
        return "NewHouseCustomerDemandForm{" +
                "district_id=" + districtId +
                ", district_name='" + districtName + '\'' +
                ", bizcircleName=" + bizcircleName +
                ", businessArea=" + businessAreaInfo +
                '}';
    }
}
