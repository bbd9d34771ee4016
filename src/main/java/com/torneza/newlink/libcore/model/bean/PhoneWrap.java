package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

/**
 * A customer's phone number as the server lists it: the number, its type and whether it may be
 * called (1) or not (0).
 */
public class PhoneWrap implements Serializable {

    private static final long serialVersionUID = 1L;

    public String phone;
    public int type;
    public int is_enable = 1;
}
