package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewhousesItem;

/**
 * 新房列表返回
 *
 */

public class NewHousesListResponse extends BaseResultDataInfo<BaseListResponse<NewhousesItem>> {
}
