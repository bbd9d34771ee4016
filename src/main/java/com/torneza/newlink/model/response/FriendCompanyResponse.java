/*
 * Result envelope whose data is an InfoListVo of CompanyDictVo entries, with errno and error
 * inherited from BaseResultInfo.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.CompanyDictVo;
import com.torneza.newlink.model.bean.InfoListVo;

/**
 * @desc 好友公司response
 */
public class FriendCompanyResponse extends BaseResultDataInfo<InfoListVo<CompanyDictVo>> {
    private static final long serialVersionUID = 2578980508211041491L;
}
