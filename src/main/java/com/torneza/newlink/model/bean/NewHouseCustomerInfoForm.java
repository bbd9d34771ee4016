/*
 * Holds a 2.0 customer's info form: identity, main and backup contacts, delegation levels,
 * recommendation, tags, purchase range, personal status fields, address and demand list. Several
 * int fields start at -1 to mean not chosen, while phone starts as an empty list. copy takes a
 * subset of fields from another form, and toString prints most of them for logging.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 2.0客源客户信息form
 */
public class NewHouseCustomerInfoForm implements Serializable {

    private static final long serialVersionUID = -8251429370414518460L;

    public String customerId;
    public String name;
    public int sex;
    /**
     * Starts as an empty list rather than null so entries can be added at once; copy replaces it
     * with the other form's list, which may be null.
     */
    public List<PhoneForm> phone = new ArrayList<>();
    public String backPhone;
    public String backName;
    public int backSex;
    // 一级委托
    public String delegateFirstLevel;
    // 二级委托
    public String delegateSecondLevel;
    //推荐信息
    public String recommendId;
    public int recommendType;
    //系统标签
    public List<String> sysTags;
    //自定义标签
    public List<String> customTags;
    //记录
    public String remark;
    //意向
    public int intention;
    //最小可购买力
    public int minAvailablePurchase;
    //最大可购买力
    public int maxAvailablePurchase;
    // 年龄
    public int age = -1;
    //已有房屋数量
    public int haveRoomNum = -1;
    // 住房情况 -1:无房 0:全款有房 1:按揭有房 2:有贷款 5:有未结清saas存量
    public int propertyStatus = -1;
    // 婚姻状况 1已婚 0未婚
    public int maritalStatus = -1;

    /**
     * -1 means not chosen, matching the other status fields set to -1.
     */
    public int childrenStatus = -1;
    // 是否退休
    public int retired = -1;
    // 资质信息
    public int qualification = -1;

    public AddressInfo addressInfo;
    public List<NewHouseCustomerDemandForm> customerDemandList;
    public HashMap<Integer, List<Integer>> selectAdress;

    /**
     * Assigns by reference, so phone, sysTags and customTags end up as the very list objects of
     * mInfoForm and later edits show in both. Only the listed fields change; customerId,
     * recommendation, remark, age, property, children, retirement, qualification, address, demands
     * and selectAdress keep this form's values. mInfoForm must not be null.
     */
    public void copy(NewHouseCustomerInfoForm mInfoForm) {
        this.name = mInfoForm.name;
        this.sex = mInfoForm.sex;
        this.phone = mInfoForm.phone;
        this.backName = mInfoForm.backName;
        this.backSex = mInfoForm.backSex;
        this.backPhone = mInfoForm.backPhone;
        this.delegateFirstLevel = mInfoForm.delegateFirstLevel;
        this.delegateSecondLevel = mInfoForm.delegateSecondLevel;
        this.sysTags = mInfoForm.sysTags;
        this.customTags = mInfoForm.customTags;
        this.intention = mInfoForm.intention;
        this.minAvailablePurchase = mInfoForm.minAvailablePurchase;
        this.maxAvailablePurchase = mInfoForm.maxAvailablePurchase;
        this.haveRoomNum = mInfoForm.haveRoomNum;
        this.maritalStatus = mInfoForm.maritalStatus;
    }

    @Override
    public String toString() {
        // Leaves out customerId, recommendation, remark, address and the -1 status fields other
        // than haveRoomNum and maritalStatus; customerDemandList prints through each form's own
        // toString.
        return "NewHouseCustomerInfoForm{" +
                "name='" + name + '\'' +
                ", sex=" + sex +
                ", phone=" + phone +
                ", backPhone='" + backPhone + '\'' +
                ", backName='" + backName + '\'' +
                ", backSex=" + backSex +
                ", delegateFirstLevel='" + delegateFirstLevel + '\'' +
                ", delegateSecondLevel='" + delegateSecondLevel + '\'' +
                ", sysTags=" + sysTags +
                ", customTags=" + customTags +
                ", intention=" + intention +
                ", minAvailablePurchase=" + minAvailablePurchase +
                ", maxAvailablePurchase=" + maxAvailablePurchase +
                ", haveRoomNum=" + haveRoomNum +
                ", maritalStatus=" + maritalStatus +
                ", customerDemandList=" + customerDemandList +
                '}';
    }
}
