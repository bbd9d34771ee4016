/*
 * GET request whose HttpGet annotation binds it to a relative URL and whose single Argument field
 * sends ucId. The constructor sets that id, and toString prints it.
 */
package com.torneza.newlink.model.request;

import com.smartdengg.ultra.annotation.Argument;
import com.smartdengg.ultra.annotation.HttpGet;

/**
 * 获取管家是否在假期 无需排班状态
 */
@HttpGet(stringUrl = "im/user/info.json", LOG = true)
public class VocationRequest {

    /**
     * 管家code
     */
    @Argument
    private String ucId;

    public VocationRequest(String ucId) {
        this.ucId = ucId;
    }

    @Override
    public String toString() {
        return "VocationRequest{" +
                "ucId='" + ucId + '\'' +
                '}';
    }
}
