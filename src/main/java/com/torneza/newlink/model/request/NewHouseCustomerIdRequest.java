/*
 * Serializable holder of a single customer id string, assigned through the public field.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * 就客户id
 */
public class NewHouseCustomerIdRequest implements Serializable {

    private static final long serialVersionUID = 673258292795827664L;
    public String customerId;
}
