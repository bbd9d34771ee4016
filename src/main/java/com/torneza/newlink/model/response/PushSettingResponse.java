/*
 * Binds the result envelope to a PushSettingVo payload with a fixed serialization version.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.PushSettingVo;

public class PushSettingResponse extends BaseResultDataInfo<PushSettingVo> {
    private static final long serialVersionUID = 8584201781203094357L;
}
