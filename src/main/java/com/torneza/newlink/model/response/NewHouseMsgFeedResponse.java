/*
 * Binds the generic result envelope to a NewHouseMsgFeedListBean payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseMsgFeedListBean;

public class NewHouseMsgFeedResponse extends BaseResultDataInfo<NewHouseMsgFeedListBean> {
}
