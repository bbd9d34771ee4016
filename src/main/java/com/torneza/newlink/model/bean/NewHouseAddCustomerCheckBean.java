/*
 * Result of checking whether a new-house customer can be reported, given in workable.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseAddCustomerCheckBean implements Serializable{
    private static final long serialVersionUID = 979046315479361207L;

    //1是可报备,0是不可报备（超限提示还能录入）
    public int workable;

}
