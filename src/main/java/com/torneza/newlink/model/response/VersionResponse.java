/*
 * Binds the result envelope to a VersionInfoVo payload with a fixed serialization version.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.VersionInfoVo;

public class VersionResponse extends BaseResultDataInfo<VersionInfoVo> {
    private static final long serialVersionUID = 187132326544832144L;
}
