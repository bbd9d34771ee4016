package com.torneza.newlink.calculator.model;

/**
 * 房贷类型
 */
public class CalcRateParamsBean extends BaseCalcLoanParamsBean{
	private static final long serialVersionUID = 1L;
	/**
	 * 年利率
	 */
	public double value;
	
	public CalcRateParamsBean() {
		
	}

    /**
     * Pairs a loan type's display name with its annual interest rate.
     */
    public CalcRateParamsBean(String name, double value) {
        super(name);
        this.value = value;
    }
	
}
