package com.torneza.newlink.model.bean;

import android.support.annotation.Keep;

/**
 * 地址信息：区域 - 商圈
 */
@Keep
public class AddressInfo {

    /**
     * 区域名称
     */
    public String districtName;
    /**
     * 服务端-区域ID
     */
    public String districtId;
    /**
     * 商圈名称 - 用于显示
     */
    public String bizCircleName;
    /**
     * 服务端-商圈ID
     */
    public String bizCircleId;

}
