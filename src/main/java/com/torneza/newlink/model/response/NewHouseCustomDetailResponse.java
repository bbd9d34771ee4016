/*
 * Result envelope whose data holds a NewHouseCustomerDetailVo, with errno and error inherited.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseCustomerDetailVo;

/**
 * @desc 新房客源详情数据类
 */
public class NewHouseCustomDetailResponse extends BaseResultDataInfo<NewHouseCustomerDetailVo> {


    private static final long serialVersionUID = -6729960549344315336L;
}
