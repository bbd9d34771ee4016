/*
 * Result envelope typed to a success-flag-and-message payload, adding only a serial id.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.response.Result;

public class CommonResultResponse extends Result<CommonResultVo> {
    /**
     * 通用success封装对象头
     */
    private static final long serialVersionUID = 1128370954525504123L;
}
