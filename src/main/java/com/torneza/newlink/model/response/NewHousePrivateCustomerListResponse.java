/*
 * Result envelope wrapping a ListVo of private-customer beans, with no added fields.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.bean.NewHousePrivateCustomerBean;
import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;

public class NewHousePrivateCustomerListResponse extends Result<ListVo<NewHousePrivateCustomerBean>> {

}
