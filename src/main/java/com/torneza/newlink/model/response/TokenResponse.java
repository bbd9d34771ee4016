/*
 * Binds the result envelope to a TokenInfoVo payload with a fixed serialization version.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.TokenInfoVo;

public class TokenResponse extends BaseResultDataInfo<TokenInfoVo> {
    private static final long serialVersionUID = 2727450642377774591L;

}
