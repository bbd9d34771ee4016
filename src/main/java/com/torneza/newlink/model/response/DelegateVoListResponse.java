/*
 * Result envelope carrying a DelegateVoListBean in data, with errno and error inherited.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.DelegateVoListBean;

/**
 * @desc 再次委托结果类
 */
public class DelegateVoListResponse extends BaseResultDataInfo<DelegateVoListBean> {
    private static final long serialVersionUID = -1740972536861010158L;
}
