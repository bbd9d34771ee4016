package com.torneza.newlink.model.response;

import com.torneza.newlink.libcore.model.response.ListVo;
import com.torneza.newlink.libcore.model.response.Result;
import com.torneza.newlink.model.bean.ReportHistoryItem;

/**
 * 报备历史列表
 */

public class ReportHistoryListResponse extends Result<ListVo<ReportHistoryItem>> {

}
