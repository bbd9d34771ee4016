/*
 * Summary of one customer: name, id, sex, intention, demand info, a reason and the number of days
 * spent in the pool.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.NewHouseCustomerDemandInfoVo;

import java.io.Serializable;

/**
 *
 * 客户信息
 */

public class NewHouseSPCustomerBean implements Serializable {
    public String name;
    public String customerId;
    public int sex;
    public int intention;
    public NewHouseCustomerDemandInfoVo demandInfo;
    public String reason;
    public  int inPoolDay;
}
