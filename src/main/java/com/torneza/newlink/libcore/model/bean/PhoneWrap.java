package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

/**
 * One phone number of a customer.
 */
public class PhoneWrap implements Serializable {
    public String phone;

    public PhoneWrap() {
    }

    public PhoneWrap(String phone) {
        this.phone = phone;
    }
}
