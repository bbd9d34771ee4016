package com.torneza.newlink.calculator.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable container for two lists of rate options: commercial loans and housing provident
 * fund loans.
 */
public class LoanRateInfoList implements Serializable{

	private static final long serialVersionUID = 1L;
	// 商业贷款列表
	public List<LoanRateInfo> commercial;
	// 公积金列表
	public List<LoanRateInfo> fund;
	
}
