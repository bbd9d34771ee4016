/*
 * Mortgage arithmetic for the loan calculator, plus a great-circle distance helper.
 * getCalcResultBean picks the principal and annual rate for a business, housing-fund or
 * combination loan and hands them to the equal-installment or equal-principal routine. For a
 * combination loan it sums the two sub-results. getCurrentRate picks a rate from a year-to-rate
 * table, and getDistance applies the haversine formula on a sphere of radius R_EARTH kilometres.
 * All methods are static and keep no state.
 */
package com.torneza.newlink.calculator;

import com.torneza.newlink.calculator.model.CalcResultBean;
import com.torneza.newlink.calculator.model.LoanRateBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalcUtil {

    public static final int CALC_LOAN_INTEREST = 1;
    public static final int CALC_LOAN_CAPITAL = 2;
    public static final Integer[] loanPatternArray = {CALC_LOAN_INTEREST, CALC_LOAN_CAPITAL}; //贷款模式集合

    private static final double RATE_BANK_ONE_YEAR = 0.0535;
    private static final double RATE_BANK_UNDER_5 = 0.0575;
    private static final double RATE_BANK_UPPER_5 = 0.059;
    private static final double RATE_UNDER_5 = 0.035;
    private static final double RATE_UPPER_5 = 0.04;

    /**
     * Returns null when purchaseType is none of the three types, or when a single loan's
     * repayPattern is neither calc_interest nor calc_capital. Loan periods are whole years, and
     * rates are annual fractions such as 0.049.
     */
    public static CalcResultBean getCalcResultBean(LoanCalculatorActivity.PurchaseType purchaseType, LoanCalculatorActivity.RepayPattern repayPattern, double housingFundTotal, double bussinessTotal, int loanPeriod, LoanRateBean loanRateBean) {
        double currentLoanRate;
        double businessYearRate = loanRateBean.businessYearRate;
        double housingFundYearRate = loanRateBean.housingFundYearRate;
        if (purchaseType == LoanCalculatorActivity.PurchaseType.business_loan) {
            currentLoanRate = businessYearRate;
        } else if (purchaseType == LoanCalculatorActivity.PurchaseType.housing_fund) {
            currentLoanRate = housingFundYearRate;
        } else {
            currentLoanRate = 1;
        }

        if (purchaseType == LoanCalculatorActivity.PurchaseType.business_loan || purchaseType == LoanCalculatorActivity.PurchaseType.housing_fund) {
            double loanTotal;
            if (purchaseType == LoanCalculatorActivity.PurchaseType.business_loan) {
                loanTotal = bussinessTotal;
            } else {
                loanTotal = housingFundTotal;
            }
            if (repayPattern == LoanCalculatorActivity.RepayPattern.calc_interest) {
                //等额本息
                return getCalcInterestResultBean(loanTotal, loanPeriod, currentLoanRate);
            } else if (repayPattern == LoanCalculatorActivity.RepayPattern.calc_capital) {
                //等额本金
                return getCalcCapitalResultBean(loanTotal, loanPeriod, currentLoanRate);
            }
        } else if (purchaseType == LoanCalculatorActivity.PurchaseType.combination_loan) {
            //组合贷款
            CalcResultBean calcResultBean = new CalcResultBean();
            CalcResultBean bussinessResultBean = null;
            CalcResultBean housingFundResultBean = null;
            if (repayPattern == LoanCalculatorActivity.RepayPattern.calc_interest) {
                //等额本息
                bussinessResultBean = getCalcInterestResultBean(bussinessTotal, loanPeriod, businessYearRate);
                housingFundResultBean = getCalcInterestResultBean(housingFundTotal, loanPeriod, housingFundYearRate);
            } else if (repayPattern == LoanCalculatorActivity.RepayPattern.calc_capital) {
                //等额本金
                bussinessResultBean = getCalcCapitalResultBean(bussinessTotal, loanPeriod, businessYearRate);
                housingFundResultBean = getCalcCapitalResultBean(housingFundTotal, loanPeriod, housingFundYearRate);
            }
            // The monthly figure adds the two sub-loans' first-month payments, so for equal
            // principal it is the opening payment of the combined loan.
            calcResultBean.averageMonthlyRepayment = bussinessResultBean.averageMonthlyRepayment + housingFundResultBean.averageMonthlyRepayment;
            calcResultBean.loanInterest = bussinessResultBean.loanInterest + housingFundResultBean.loanInterest;
            calcResultBean.loanMonths = loanPeriod * 12;
            calcResultBean.totalPayMent = bussinessResultBean.totalPayMent + housingFundResultBean.totalPayMent;
            calcResultBean.repayPattern = repayPattern;
            calcResultBean.loanTotalValue = housingFundTotal + bussinessTotal;
            if (LoanCalculatorActivity.RepayPattern.calc_capital == repayPattern) {
                // Each part's monthly payment falls by its monthly principal times its monthly
                // rate, and the combined drop is the sum of both, as in getCalcCapitalResultBean.
                double housingFundCapitalDown = (housingFundTotal / calcResultBean.loanMonths) * housingFundYearRate / 12;
                double bussinessCapitalDown = (bussinessTotal / calcResultBean.loanMonths) * businessYearRate / 12;
                calcResultBean.loanCapitalDownMonthValue = housingFundCapitalDown + bussinessCapitalDown;
            } else {
                calcResultBean.loanCapitalDownMonthValue = 0;
            }
            return calcResultBean;
        }
        return null;
    }

    /**
     * 等额本金
     *
     * @param totalLoan   贷款总额
     * @param loanPeriod  贷款时间（单位：年）
     * @param yearLoanRat 年利率
     */
    private static CalcResultBean getCalcCapitalResultBean(double totalLoan, int loanPeriod, double yearLoanRat) {
        CalcResultBean calcResultBean = new CalcResultBean();
        // Example: 1,200,000 over 10 years at 0.06 gives 120 months and 10,000 principal a month;
        // month 0 pays 10,000 + 1,200,000 × 0.005 = 16,000, and month 1 pays 15,950.
        int totalMonth = loanPeriod * 12;
        double monthlyRepayment[] = new double[totalMonth];
        double totalPayment = 0;
        double amortizationAmount = totalLoan / totalMonth;
        for (int i = 0; i < totalMonth; i++) {
            // Interest each month is charged only on the principal still outstanding after i
            // earlier repayments.
            double monthRepay = amortizationAmount + ((totalLoan - i * amortizationAmount) * (yearLoanRat / 12));
            monthlyRepayment[i] = monthRepay;
            totalPayment += monthRepay;
        }
        //计算总月数，总利息，总还款金额，平均每月还款
        calcResultBean.loanMonths = totalMonth;
        calcResultBean.loanInterest = totalPayment - totalLoan;
        calcResultBean.totalPayMent = totalPayment;
        // The first month is the largest payment under this pattern, so it is reported as the
        // monthly figure.
        calcResultBean.averageMonthlyRepayment = monthlyRepayment[0];

        calcResultBean.repayPattern = LoanCalculatorActivity.RepayPattern.calc_capital;
        calcResultBean.loanTotalValue = totalLoan;
        // In the example above this is 10,000 × 0.005 = 50, the amount by which each payment is
        // lower than the one before.
        double loanCapitalDown = (totalLoan / calcResultBean.loanMonths) * yearLoanRat / 12;
        calcResultBean.loanCapitalDownMonthValue = loanCapitalDown;
        return calcResultBean;
    }

    /**
     * 等额本息
     *
     * @param totalLoan   贷款总额
     * @param loanPeriod  贷款时间（单位：年）
     * @param yearLoanRat 年利率
     */
    private static CalcResultBean getCalcInterestResultBean(double totalLoan, int loanPeriod, double yearLoanRat) {
        CalcResultBean calcResultBean = new CalcResultBean();
        //计算总月数，总利息，总还款金额，平均每月还款
        int totalMonth = loanPeriod * 12;   //总月数

        double monthlyLoanRate = yearLoanRat / 12;//月利率
        // Annuity formula P·r·(1+r)^n / ((1+r)^n − 1); for example, 1,000,000 over 30 years at
        // 0.049 gives r ≈ 0.004083, n = 360 and about 5,307 a month. A zero rate makes this 0/0,
        // giving NaN.
        double monthlyRepayment = totalLoan * monthlyLoanRate * Math.pow(1 + monthlyLoanRate, totalMonth) / (Math.pow(1 + monthlyLoanRate, totalMonth) - 1);//等额本息公式

        calcResultBean.loanMonths = totalMonth;
        // Every payment is equal, so the totals are n times the payment.
        calcResultBean.loanInterest = totalMonth * monthlyRepayment - totalLoan;
        calcResultBean.totalPayMent = totalMonth * monthlyRepayment;
        calcResultBean.averageMonthlyRepayment = monthlyRepayment;
        calcResultBean.repayPattern = LoanCalculatorActivity.RepayPattern.calc_interest;
        calcResultBean.loanTotalValue = totalLoan;
        calcResultBean.loanCapitalDownMonthValue = 0;
        return calcResultBean;
    }

    /**
     * Returns the rate of the smallest table year that is at least loanYears. Example: with {1:
     * 0.0435, 5: 0.0475, 30: 0.049}, 3 years gives 0.0475 and 30 gives 0.049; 31 years, or an
     * empty map, leaves 0.
     */
    public static double getCurrentRate(Map<Integer, Double> businessYearRate, int loanYears) {
        List<Integer> rateYearList = iteratorMap(businessYearRate);
        double currentRate = 0;
        for (int mYear : rateYearList) {
            if (loanYears <= mYear) {
                currentRate = businessYearRate.get(mYear);
                break;
            }
        }
        return currentRate;
    }

    //将年份进行从小到大的排序
    private static List<Integer> iteratorMap(Map<Integer, Double> m) {
        // Copies the keys and sorts them ascending so that getCurrentRate can stop at the first
        // match; the map's own iteration order is not relied on.
        List<Integer> keyList = new ArrayList<>();
        for (Iterator<Integer> i = m.keySet().iterator(); i.hasNext(); ) {
            int key = i.next();
            keyList.add(key);
        }
        Collections.sort(keyList);
        return keyList;
    }

    private static final double RADIAN_UNIT = 180;
    private static final double R_EARTH = 6378.137;

    /**
     * 根据两地经纬度计算实际距离（单位：千米）
     */
    public static int getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {
        // Degrees become radians by multiplying by π / 180.
        double radLat1 = Math.PI * latitude1 / RADIAN_UNIT;
        double radLat2 = Math.PI * latitude2 / RADIAN_UNIT;
        double a = radLat1 - radLat2;
        double b = Math.PI * longitude1 / RADIAN_UNIT - Math.PI * longitude2 / RADIAN_UNIT;
        double sinA = Math.sin(a / 2);
        double sinB = Math.sin(b / 2);
        // Haversine central angle: 2·asin√(sin²(Δlat/2) + cos lat1·cos lat2·sin²(Δlon/2));
        // multiplied by the radius, it gives kilometres.
        double s = 2 * Math.asin(Math.sqrt(sinA * sinA + Math.cos(radLat1) * Math.cos(radLat2) * sinB * sinB));
        s = s * R_EARTH;
        // The cast drops the fraction, so 0.9 km returns 0 and 12.7 km returns 12.
        return (int) s;
    }
}
