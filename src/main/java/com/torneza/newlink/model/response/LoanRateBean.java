/*
 * Pair of yearly rates, one for commercial loans and one for housing fund loans. Both are set only
 * through the constructor, and no unit or scaling is applied here.
 */
package com.torneza.newlink.model.response;

import java.io.Serializable;

/**
 *贷款利率信息
 */
public class LoanRateBean implements Serializable {
    private static final long serialVersionUID = -637071010088222648L;
    public double businessYearRate;
    public double housingFundYearRate;
    public LoanRateBean(double businessYearRate, double housingFundYearRate) {
        this.businessYearRate = businessYearRate;
        this.housingFundYearRate = housingFundYearRate;
    }
}
