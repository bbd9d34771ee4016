/*
 * Result envelope carrying a LastMsgFeedBean in data.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.LastMsgFeedBean;

public class LastMsgFeedReponse extends BaseResultDataInfo<LastMsgFeedBean> {

    private static final long serialVersionUID = -7790687867191708400L;
}
