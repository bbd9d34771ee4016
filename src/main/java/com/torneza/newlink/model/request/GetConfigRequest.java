/*
 * Serializable request whose only data is the sign string passed to its constructor.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * 获取版本库更新版本
 */
public class GetConfigRequest implements Serializable {

    private static final long serialVersionUID = 3812167797358238450L;
    // 按照当前版本域（产品+域+版本号）进行打包
    public String sign;

    public GetConfigRequest(String sign) {
        this.sign = sign;
    }
}
