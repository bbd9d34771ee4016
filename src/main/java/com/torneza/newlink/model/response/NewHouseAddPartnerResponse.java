package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseAgentItem;

/**
 * @desc 新房添加合作人resp
 */
public class NewHouseAddPartnerResponse extends BaseResultDataInfo<BaseListResponse<NewHouseAgentItem>> {
}
