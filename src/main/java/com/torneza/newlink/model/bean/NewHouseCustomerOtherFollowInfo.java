/*
 * A follow record by another party: process state and date, customer id and area.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseCustomerOtherFollowInfo implements Serializable {
    public String processState;
    public long processDate;
    public long customerId;
    public String area;
}
