/*
 * Result envelope carrying a DelegateVoListBean in data, the same payload type as
 * DelegateVoListResponse.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.DelegateVoListBean;

/**
 * @desc 再次推荐结果类
 */
public class NewHouseDelegateVoListResponse extends BaseResultDataInfo<DelegateVoListBean> {
    private static final String TAG = "VoListResponse";

}
