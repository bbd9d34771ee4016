/*
 * Binds the result envelope to a BaseListResponse of NewHouseSPCustomerBean items.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseSPCustomerBean;

public class NewHouseSPCustomerListResponse extends BaseResultDataInfo<BaseListResponse<NewHouseSPCustomerBean>>  {

}
