/*
 * Wraps a single list of new-house private-customer state entries.
 */
package com.torneza.newlink.model.bean;

import java.util.List;

public class PrivateCustomerFilterList {

    public List<NewHousePrivateCustomerStateVo> status_list;
}
