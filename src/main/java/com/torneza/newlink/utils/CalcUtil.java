/*
 * Computes mortgage repayment figures and looks up interest rates by loan term. getCalcResultBean
 * chooses the loan amount and rate for a business, housing-fund or combined loan. It then runs the
 * equal-installment or equal-principal formula; a combined loan runs it twice and sums the two
 * results. getCurrentRate fills a LoanRateBean by finding, in year-keyed rate maps, the smallest
 * term key that is at least the requested years.
 */
package com.torneza.newlink.utils;

import com.torneza.newlink.model.response.CalcResultBean;
import com.torneza.newlink.model.response.LoanRateBean;
import com.torneza.newlink.model.response.LoanRateInfo;
import com.torneza.newlink.ui.app.self.CalcPurchaseActivity.PurchaseType;
import com.torneza.newlink.ui.app.self.CalcPurchaseActivity.RepayPattern;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalcUtil {

    private final static double RATE_UPPER_5 = 0.04;
    private final static double RATE_UNDER_5 = 0.035;
    private final static double RATE_BANK_UPPER_5 = 0.059;
    private final static double RATE_BANK_UNDER_5 = 0.0575;
    //一年内利率
    private final static double RATE_BANK_ONE_YEAR = 0.0535;

    public static CalcResultBean getCalcResultBean(PurchaseType type, RepayPattern repayPattern, double housingFundTotal, double businessLoanTotal, int years, LoanRateBean loanRateBean) {
        double businessRate = loanRateBean.businessYearRate;
        double fundRate = loanRateBean.housingFundYearRate;

        // The default of 1 is never used in a calculation: it is only replaced for the two
        // single-loan types, and the combined branch reads its rates directly.
        double rate = 1;
        if (type == PurchaseType.business_loan) { // 商业贷款
            rate = businessRate;
        } else if (type == PurchaseType.housing_fund) { // 公积金
            rate = fundRate;
        }

        // If repayPattern matches neither branch, this block falls through to return null.
        if (type == PurchaseType.business_loan || type == PurchaseType.housing_fund) { //商业贷款或公积金
            double loanTotal;
            if (type == PurchaseType.business_loan) {
                loanTotal = businessLoanTotal;
            } else {
                loanTotal = housingFundTotal;
            }
            if (repayPattern == RepayPattern.calc_interest) { //等额本息
                return getCalcInterestResultBean(loanTotal, years, rate);
            }

            if (repayPattern == RepayPattern.calc_capital) { //等额本金
                return getCalcCapitalResultBean(loanTotal, years, rate);
            }
        } else if (type == PurchaseType.combination_loan) { //组合贷款
            // The combined branch needs repayPattern to be one of the two patterns; otherwise
            // businessBean stays null and the sums below throw.
            CalcResultBean bean = new CalcResultBean();
            CalcResultBean businessBean = null;
            CalcResultBean fundBean = null;
            if (repayPattern == RepayPattern.calc_interest) { //等额本息
                businessBean = getCalcInterestResultBean(businessLoanTotal, years, businessRate);
                fundBean = getCalcInterestResultBean(housingFundTotal, years, fundRate);
            } else if (repayPattern == RepayPattern.calc_capital) { //等额本金
                businessBean = getCalcCapitalResultBean(businessLoanTotal, years, businessRate);
                fundBean = getCalcCapitalResultBean(housingFundTotal, years, fundRate);
            }

            // For the equal-principal pattern this adds the two first-month payments, since each
            // part reports its first month.
            bean.averageMonthlyRepayment = businessBean.averageMonthlyRepayment + fundBean.averageMonthlyRepayment;
            bean.loanInterest = businessBean.loanInterest + fundBean.loanInterest;
            bean.loanMonths = years * 12;
            bean.totalPayMent = businessBean.totalPayMent + fundBean.totalPayMent;
            bean.repayPattern = repayPattern;
            return bean;
        }

        // Reached for an unknown type, or for a single loan with an unknown pattern.
        return null;
    }

    /**
     * Equal principal: each month repays loan/months of principal plus interest on the balance
     * still owed. Example: 120000 over 1 year at 0.06 gives 10000 principal a month, a first
     * payment of 10600 and a last of 10050. That totals 123900, so interest is 3900. years must be
     * positive, or rule[0] is out of bounds.
     */
    private static CalcResultBean getCalcCapitalResultBean(double loan, int years, double rate) {
        CalcResultBean bean = new CalcResultBean();
        int loanMonths = years * 12;
        double[] rule = new double[loanMonths];
        double sum = 0;

        double capital = loan / loanMonths;
        for (int i = 0; i < loanMonths; i++) {
            double yue_interest = capital + (loan - capital * i) * (rate / 12.0);
            rule[i] = yue_interest;
            sum += yue_interest;
        }
        bean.loanMonths = loanMonths;
        bean.loanInterest = sum - loan;
        bean.totalPayMent = sum;
        // Reports the first and largest payment, since payments fall every month.
        bean.averageMonthlyRepayment = rule[0];
        bean.repayPattern = RepayPattern.calc_capital;
        return bean;
    }

    private static CalcResultBean getCalcInterestResultBean(double loan, int years, double rate) {
        CalcResultBean bean = new CalcResultBean();
        int totalMonths = years * 12;
        // Standard annuity payment P·r·(1+r)^n/((1+r)^n−1) with monthly rate r. Example: 120000,
        // 12 months, r=0.005 gives about 10328 a month and about 3936 interest. A rate of 0 makes
        // this 0/0, which is NaN.
        double yue_interest = (loan * (rate / 12.0)) * Math.pow((1 + rate / 12.0), totalMonths) / (Math.pow((1 + rate / 12.0), totalMonths) - 1);
        bean.loanMonths = totalMonths;
        bean.loanInterest = totalMonths * yue_interest - loan;
        bean.totalPayMent = totalMonths * yue_interest;
        bean.averageMonthlyRepayment = yue_interest;
        bean.repayPattern = RepayPattern.calc_interest;
        return bean;
    }


    /**
     * Both maps are cast to HashMap, so loanRateInfo.commercial and loanRateInfo.fund must be
     * HashMap instances or a ClassCastException follows.
     */
    public static LoanRateBean getCurrentRate(LoanRateInfo loanRateInfo, int year) {
        LoanRateBean loanRateBean = new LoanRateBean(0, 0);
        loanRateBean.businessYearRate = getCurrentRate((HashMap<Integer, Double>) loanRateInfo.commercial, year);

        loanRateBean.housingFundYearRate = getCurrentRate((HashMap<Integer, Double>) loanRateInfo.fund, year);

        return loanRateBean;
    }

    /**
     * Walks the keys in ascending order and takes the first key not below year. With keys 1, 5 and
     * 30: year 3 uses key 5, year 1 uses key 1, and year 31 matches nothing and returns 0.
     */
    private static double getCurrentRate(HashMap<Integer, Double> rateHashMap, int year) {
        List<Integer> yearList = iteratorMap(rateHashMap);
        Iterator<Integer> integerIterator = yearList.iterator();
        double rate = 0;
        while (integerIterator.hasNext()) {
            int mYear = integerIterator.next();
            if (year <= mYear) {
                rate = rateHashMap.get(mYear);
                LogUtil.e("mYear=========", mYear + "======" + year + "====" + rate);
                break;
            }
        }
        return rate;
    }


    /**
     * Sorting matters because HashMap key order is unspecified; without it the lookup above could
     * stop at a larger term first.
     */
    private static List<Integer> iteratorMap(Map<Integer, Double> m) {
        List<Integer> list = new ArrayList<>();
        Iterator<Integer> it = m.keySet().iterator();
        while (it.hasNext()) {
            int key = it.next();
            LogUtil.e("key=-----", key + "====");
            list.add(key);
        }
        Collections.sort(list);
        return list;
    }


}
