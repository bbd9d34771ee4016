/*
 * A name and value pair for one call result choice.
 */
package com.torneza.newlink.model.bean;

/**
 * 电话溯源 详情界面拨打结果
 *
 */

public class NewHousePrivateCustomerStateVo {
    public String name;
    public String value;

}
