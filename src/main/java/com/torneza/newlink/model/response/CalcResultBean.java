/*
 * Serializable outcome of a loan repayment calculation: total paid, monthly payment, interest, the
 * repayment pattern from CalcPurchaseActivity and the loan length in months.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.ui.app.self.CalcPurchaseActivity;

import java.io.Serializable;

public class CalcResultBean implements Serializable {

    private static final long serialVersionUID = 8252015943825411876L;
    public double totalPayMent;// 还款总额
    public double averageMonthlyRepayment;// 每月还款额
    public double loanInterest;// 还款利息
    public CalcPurchaseActivity.RepayPattern repayPattern;
    public int loanMonths; // 贷款总月数

}
