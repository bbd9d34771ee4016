/*
 * Serializable record of one price adjustment: the reason, the up or down amount as text, the old
 * and new prices as floats, and a long time value.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

class AdjustMentInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * (调价原因)
     */
    public String name;

    /**
     * (上调或下调金额)
     */
    public String updownInfo;

    /**
     * 调价原价
     */
    public float oldPrice;

    /**
     * 调后价格
     */
    public float newPrice;

    /**
     * 调价时间
     */
    public long time;
}
