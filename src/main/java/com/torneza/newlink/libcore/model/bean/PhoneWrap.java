package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

/**
 * One phone number of a customer as the server lists it: the number, its type and whether it may
 * be called (1) or not (0).
 */
public class PhoneWrap implements Serializable {
    public String phone;
    public int type;
    public int is_enable = 1;

    public PhoneWrap() {
    }

    public PhoneWrap(String phone) {
        this.phone = phone;
    }
}
