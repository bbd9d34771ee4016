package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseAgentItem;

/**
 * @desc 同事联系人resp
 */
public class NewHouseAgentContactResponse extends BaseResultDataInfo<BaseListResponse<NewHouseAgentItem>> {
}
