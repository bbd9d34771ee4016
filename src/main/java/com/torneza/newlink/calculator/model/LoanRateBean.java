package com.torneza.newlink.calculator.model;

import java.io.Serializable;

/**
 * Pair of annual rates, one for commercial loans and one for housing-fund loans, both set in the
 * constructor and serializable.
 */
public class LoanRateBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	/**
	 * 商业贷款年利率
	 */
	public double businessYearRate;
	
	/**
	 * 公积金贷款年利率
	 */
	public double housingFundYearRate;
	
	public LoanRateBean(double businessYearRate, double housingFundYearRate) {
		this.businessYearRate = businessYearRate;
		this.housingFundYearRate = housingFundYearRate;
	}
}
