package com.torneza.newlink.calculator.model;

import java.io.Serializable;
import java.util.Map;

/**
 * One loan rate option: a text description and rates keyed by loan term in years.
 */
public class LoanRateInfo implements Serializable{

	// 贷款信息描述
	public String desc;

	// 贷款年限对应的利率
	public Map<Integer, Double> rate;



}
