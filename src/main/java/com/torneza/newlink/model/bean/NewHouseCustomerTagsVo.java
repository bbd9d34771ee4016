/*
 * Holds a customer's tags split into system and custom string lists.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class NewHouseCustomerTagsVo implements Serializable {
    private static final long serialVersionUID = 1L;

    public ArrayList<String> system;
    public ArrayList<String> custom;
}
