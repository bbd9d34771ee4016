/*
 * Result envelope whose payload is a customer tags value object.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.NewHouseCustomerTagsVo;

public class NewHouseGetTagsListResult extends Result<NewHouseCustomerTagsVo> {
}
