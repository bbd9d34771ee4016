/*
 * Serializable form for adding a customer. It carries name and sex, delegation type, buy and rent
 * willingness, two source levels, tag IDs and a phone list. It also holds an optional linkman with
 * sex and phone, and separate lists of buy and rent demands. The two source fields are Integer and
 * can stay null, while the int fields default to 0 when unset.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CustomerAddForm implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 名称
     * 如果linkmanName非空为公司名称,否则为username
     */
    public String name;

    /**
     * 性别
     */
    public int sex;

    /**
     * 代理关系
     */
    public int delegateType;

    /**
     * 购房意愿
     */
    public int buyWilling;

    /**
     * 租房意愿
     */
    public int rentWilling;

    /**
     * 客户一级来源
     */
    public Integer delSourceFirst;

    /**
     * 客户二级来源
     */
    public Integer delSourceSecond;

    /**
     * 一个客户可以添加多个标签
     */
    public ArrayList<Long> tags;

    /**
     * 电话list
     */
    public ArrayList<PhoneForm> phoneList;

    /**
     * 如果该字段非空（说明当前是公司性质） linkmanName 为用户姓名（联系人 ）
     */
    public String linkmanName;

    /**
     * 联系人性别
     */
    public int linkmanSex;

    /**
     * 联系人电话
     */
    public PhoneForm linkmanPhone;

    /**
     * 购房  多栏
     */
    public ArrayList<CustomerDemandForm> customerBuyDemands;

    /**
     * 租房多栏
     */
    public ArrayList<CustomerDemandForm> customerRentDemands;
}
