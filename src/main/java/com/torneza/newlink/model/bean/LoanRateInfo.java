package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 贷款年份和利率
 */
public class LoanRateInfo implements Serializable {

    /**
     * 贷款年限
     */
    public Map<Integer, Double> rate;
    /**
     * 贷款年限描述
     */
    public String desc;
}
