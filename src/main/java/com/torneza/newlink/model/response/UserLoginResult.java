/*
 * Binds the result envelope to an AgentInfoVo payload with a fixed serialization version.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.AgentInfoVo;

public class UserLoginResult extends BaseResultDataInfo<AgentInfoVo> {
    private static final long serialVersionUID = 9081309046571332755L;
}
