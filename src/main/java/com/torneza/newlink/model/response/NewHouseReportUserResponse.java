/*
 * Binds the generic result envelope to a NewhouseReportUserBean payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewhouseReportUserBean;

public class NewHouseReportUserResponse extends BaseResultDataInfo<NewhouseReportUserBean> {
}
