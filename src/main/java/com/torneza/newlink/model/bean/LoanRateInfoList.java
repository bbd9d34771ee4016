/*
 * Holds loan-term rate tables, split into housing-fund and commercial lists of LoanRateInfo.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 贷款利率列表
 */
public class LoanRateInfoList implements Serializable {
    private static final long serialVersionUID = 1L;
    public List<LoanRateInfo> fund;//公积金
    public List<LoanRateInfo> commercial;//商业性
}
