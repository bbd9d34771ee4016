package com.torneza.newlink.calculator.model;

/**
 * Repayment-method option that pairs a display name with an int code; it is serializable through
 * its base class.
 */
public class CalcPatternParamsBean extends BaseCalcLoanParamsBean {
	private static final long serialVersionUID = 1L;
	/**
	 * 还款方式
	 */
	public int value;
	
	public CalcPatternParamsBean() {
	}
	
	public CalcPatternParamsBean(String name, int value) {
		super(name);
		this.value = value;
	}
}
