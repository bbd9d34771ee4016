/*
 * Result envelope whose data field carries an ImAccountInfoVo, with errno and error inherited.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.ImAccountInfoVo;

/**
 * 新版员工信息返回数据
 */
public class AgentInfoResponse extends BaseResultDataInfo<ImAccountInfoVo> {
    private static final long serialVersionUID = 7065673490994285794L;
}
