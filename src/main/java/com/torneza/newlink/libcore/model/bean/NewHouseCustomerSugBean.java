package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

/**
 * One customer suggested while searching the private customers: id, name, phone and remark.
 */
public class NewHouseCustomerSugBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String customerId;
    public String name;
    public String phone;
    public String remark;
}
