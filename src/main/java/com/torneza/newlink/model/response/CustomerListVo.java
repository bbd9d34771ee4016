/*
 * Private-customer list that also carries two integer counters, both 0 unless set.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.ListVo;

public class CustomerListVo extends ListVo<NewHousePrivateCustomerBean> {

    public int registerEnabled;  //是否可以报备新楼盘
    public int remainingQuota;  //剩余报备配额
}
