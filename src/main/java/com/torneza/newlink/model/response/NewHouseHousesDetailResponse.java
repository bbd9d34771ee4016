/*
 * Binds the generic result envelope to a NewHouseResBlockDetailBean payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseResBlockDetailBean;

public class NewHouseHousesDetailResponse extends BaseResultDataInfo<NewHouseResBlockDetailBean> {
}
