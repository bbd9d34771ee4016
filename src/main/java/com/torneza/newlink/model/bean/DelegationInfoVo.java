/*
 * Serializable delegation contract: the ID, signing timestamp, expiry type and deadline as
 * strings, delegation type, commission and deposit as floats, and image URLs.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 委托单
 */
public class DelegationInfoVo implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * 委托单的ID
     */
    public String id;
    /**
     * 委托单签订时间(时间戳)
     */
    public long time;
    /**
     * 失效类型
     */
    public String deadLineType;
    /**
     * 截止时间
     */
    public String deadLineTime;
    /**
     * 委托类型
     */
    public String delegateType;
    /**
     * 佣金
     */
    public float price;
    /**
     * 保证金
     */
    public float depositPrice;

    /**
     * 委托单图片信息，URL
     */
    public List<String> imgs;
}
