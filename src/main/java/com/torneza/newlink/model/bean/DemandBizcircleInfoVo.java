/*
 * Serializable display names for a demand's district and up to three business circles, each kept
 * in its own field.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class DemandBizcircleInfoVo implements Serializable {
    private static final long serialVersionUID = -6465237897027410019L;

    /**
     * 区域名称
     */
    public String districtName;

    /**
     * 第一级-商圈名称
     */
    public String businessArea1Name;

    /**
     * 第二级-商圈名称
     */
    public String businessArea2Name;

    /**
     * 第三级-商圈名称
     */
    public String businessArea3Name;
}
