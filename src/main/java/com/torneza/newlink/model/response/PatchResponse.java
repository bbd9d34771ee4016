/*
 * Binds the result envelope to a PatchInfoVo payload, with a fixed serialization version.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.PatchInfoVo;

public class PatchResponse extends BaseResultDataInfo<PatchInfoVo> {

    private static final long serialVersionUID = 7977039774644647754L;

}
