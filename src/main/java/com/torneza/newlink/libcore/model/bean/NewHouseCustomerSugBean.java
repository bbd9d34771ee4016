package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

/**
 * A customer found by the customer search: id, name, phone and remark.
 */
public class NewHouseCustomerSugBean implements Serializable {
    public String customerId;
    public String name;
    public String phone;
    public String remark;
}
