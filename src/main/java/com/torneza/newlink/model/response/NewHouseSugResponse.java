/*
 * Binds the result envelope to a BaseListResponse of NewHousesSugItem items.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHousesSugItem;

public class NewHouseSugResponse extends BaseResultDataInfo<BaseListResponse<NewHousesSugItem>> {
}
