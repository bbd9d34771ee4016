package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * Request fields for moving a second-hand-house customer to new house. type is boxed, so it can be
 * left null.
 */
public class SecondHouseCustomerToNewHouseRequest implements Serializable {
    public String customerId;   // "id1", 客户ID
    public boolean isRetain;    // true, 是否保留二手房客户
    public Integer type;        // 1, 二手房类别：1、出售；2、出租；3、求购；4、求租
}
