package com.torneza.newlink.model.response;

/**
 * @desc 新的房源拍照结果类
 */
public class HouseCardResult extends BaseResultDataInfoCydetec<HouseCardBean> {
}
