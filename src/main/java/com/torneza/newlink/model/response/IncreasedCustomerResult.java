/*
 * Private-customer list plus three count fields held as strings, which callers must parse before
 * doing arithmetic.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.ListVo;

public class IncreasedCustomerResult extends ListVo<NewHousePrivateCustomerBean> {

    private static final long serialVersionUID = -4962554898455265931L;
    public String newCount;//新增的数量
    public String validCount;//剩余可报备的数量
    public String duplicatedCount;//重复的数量
}
