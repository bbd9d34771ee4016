/*
 * Binds the generic result envelope to a NewHouseHomePageVo payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseHomePageVo;

public class NewHouseMainResponse extends BaseResultDataInfo<NewHouseHomePageVo> {
}
