package com.torneza.newlink.calculator.model;

import com.torneza.newlink.calculator.LoanCalculatorActivity;

import java.io.Serializable;

/**
 * Serializable holder for one loan calculation's outputs: total payment, interest, loan amount,
 * term in months and repayment pattern. The pattern decides whether averageMonthlyRepayment is the
 * fixed monthly payment or the first month's payment, and loanCapitalDownMonthValue is the monthly
 * decrease.
 */
public class CalcResultBean implements Serializable{
	private static final long serialVersionUID = 8575618810791882337L;
	
	/**
	 * 总共还款额
	 */
	public double totalPayMent;
	
	/**
	 * 等额本息是平均月供<br/>
	 * 等额本金是首月月供
	 */
	public double averageMonthlyRepayment;
	
	/**
	 * 本金首月递减数
	 */
	public double loanCapitalDownMonthValue;
	
	/**
	 * 利息
	 */
	public double loanInterest;
	
	/**
	 * 贷款总额
	 */
	public double loanTotalValue;
	
	/**
	 * 还款月份
	 */
	public int loanMonths;
	
	/**
	 * 还款方式
	 */
	public LoanCalculatorActivity.RepayPattern repayPattern;
}
