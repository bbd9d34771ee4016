/*
 * Binds the result envelope to a PushSignatureInfoVo payload with a fixed serialVersionUID.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.PushSignatureInfoVo;

public class SignatureResponse extends BaseResultDataInfo<PushSignatureInfoVo> {
    private static final long serialVersionUID = -4837627561244645638L;
}
