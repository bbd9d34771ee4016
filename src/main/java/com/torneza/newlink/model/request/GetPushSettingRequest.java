/*
 * Carries buyOrRent as a String, while PushSettingRequest uses an int.
 */
package com.torneza.newlink.model.request;

import java.io.Serializable;

/**
 * 获取已设置的推送配置信息
 */
public class GetPushSettingRequest implements Serializable {
    private static final long serialVersionUID = -8041500971879362399L;
    // 业务类型 0.租 1.售
    public String buyOrRent;
}
