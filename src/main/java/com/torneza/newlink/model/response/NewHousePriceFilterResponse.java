/*
 * Binds the result envelope to a BaseListResponse of NewHousePriceVo items.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHousePriceVo;

public class NewHousePriceFilterResponse extends BaseResultDataInfo<BaseListResponse<NewHousePriceVo>> {
}
