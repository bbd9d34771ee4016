package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.BaseStateBean;

/**
 * @desc 中介维护 state 返回类
 */
public class BaseStateResponse extends BaseResultDataInfo<BaseStateBean> {

}
