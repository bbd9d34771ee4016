package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.AgentInfoVo;

/**
 * 新房经纪人信息返回
 *
 */
public class NewHouseSelfMenuResponse extends BaseResultDataInfo<AgentInfoVo> {
}
