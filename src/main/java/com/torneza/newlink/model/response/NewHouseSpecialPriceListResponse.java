/*
 * Binds the result envelope to a BaseListResponse of NewHouseSpecialPriceBean items.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseSpecialPriceBean;

public class NewHouseSpecialPriceListResponse extends BaseResultDataInfo<BaseListResponse<NewHouseSpecialPriceBean>> {

}
