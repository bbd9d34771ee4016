/*
 * Binds the generic result envelope to a NewReportBean payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewReportBean;

public class NewReportResponse extends BaseResultDataInfo<NewReportBean> {
}
