package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

public class NewHouseCustomerDemandInfoVo implements Serializable {

    /**
     * room : 两室
     * area : 65平米以下
     * bizcircleInfo : 嵩明,呈贡新城
     * price : 2000以下
     * decoration : 精装修
     * face : 东南方
     * tenancy : 整租
     * payment : 全款
     * checkinTime : 1441185188410
     */

    public String room;
    public String area;
    public String bizcircleInfo;
    public String price;
    public String decoration;
    public String face;
    public String tenancy;
    public String payment;
    /**
     * Epoch milliseconds, as the 13-digit sample above shows; 0 when unset.
     */
    public long checkinTime;
}
