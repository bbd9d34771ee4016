package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseAreaSubwayVo;

/**
 * @desc 地铁地点tab的NewHouseAreaFilterResponse
 */

public class NewHouseAreaFilterResponse extends BaseResultDataInfo<NewHouseAreaSubwayVo> {
}
