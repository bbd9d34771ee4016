/*
 * Result envelope carrying a NewHouseRetInfo in data.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseRetInfo;

public class NewHouseCardSwitchResponse extends BaseResultDataInfo<NewHouseRetInfo> {
}
