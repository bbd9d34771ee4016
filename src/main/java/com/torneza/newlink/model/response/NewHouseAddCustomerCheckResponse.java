package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseAddCustomerCheckBean;

/**
 * @desc 判断是否可以添加新客
 */
public class NewHouseAddCustomerCheckResponse extends BaseResultDataInfo<NewHouseAddCustomerCheckBean> {
}
