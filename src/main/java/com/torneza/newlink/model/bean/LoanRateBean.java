/*
 * Pairs the yearly mortgage rates for housing-fund and commercial loans in one serializable
 * object.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * @Description 银行房贷利率实体
 */
public class LoanRateBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /*
    * 房贷（公积金）利率
    * */
    public double housingFundYearRate;
    /*
    * 房贷（商业性）利率
    * */
    public double businessYearRate;


    /**
     * The business rate comes first and the housing-fund rate second, the reverse of field order,
     * so swapped arguments compile without error.
     */
    public LoanRateBean(double businessYearRate, double housingFundYearRate) {
        this.businessYearRate = businessYearRate;
        this.housingFundYearRate = housingFundYearRate;
    }

}
