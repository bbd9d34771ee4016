/*
 * Holds a customer's housing demand as text fields, plus a check-in time stored as a long.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseCustomerDemandInfoVo implements Serializable{
    public String price;
    public String tenancy;
    public String room;
    public String payment;
    public String decoration;
    public String area;
    public String face;
    public String bizcircleInfo;
    public long checkinTime;
}
