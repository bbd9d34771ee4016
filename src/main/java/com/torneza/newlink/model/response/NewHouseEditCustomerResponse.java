/*
 * Binds the generic result envelope to a NewHouseCustomerInfoForm payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseCustomerInfoForm;

public class NewHouseEditCustomerResponse extends BaseResultDataInfo<NewHouseCustomerInfoForm> {
}
