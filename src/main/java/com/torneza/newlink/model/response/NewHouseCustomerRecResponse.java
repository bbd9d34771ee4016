package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseRecommandVo;

/**
 * @desc 新房客源推荐resp
 */
public class NewHouseCustomerRecResponse extends BaseResultDataInfo<BaseListResponse<NewHouseRecommandVo>> {

}
