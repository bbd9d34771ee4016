package com.torneza.newlink.model.response;

/**
 * @desc 贷款利率结果类
 */
public class LoanRateResult extends BaseResultDataInfo<LoanRateInfoList> {
}
