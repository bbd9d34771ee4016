/*
 * One rate table: commercial and fund rates, each a map keyed by integer, with a description
 * string.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;
import java.util.Map;

/**
 * 贷款利率降序列表
 */
public class LoanRateInfo implements Serializable {
    private static final long serialVersionUID = -2201448887407742230L;
    public Map<Integer, Double> commercial;
    public Map<Integer, Double> fund;
    public String desc;
}
