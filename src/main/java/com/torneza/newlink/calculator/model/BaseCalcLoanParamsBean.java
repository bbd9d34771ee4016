/*
 * Serializable base for loan-calculator option beans; it holds a display name that subclasses pair
 * with a value.
 */
package com.torneza.newlink.calculator.model;

import java.io.Serializable;

public class BaseCalcLoanParamsBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 名字
	 */
	public String name;
	
	public BaseCalcLoanParamsBean() {
		
	}
	
	public BaseCalcLoanParamsBean(String name) {
		this.name = name;
	}
	
	
}
