/*
 * Binds the generic result envelope to a NewHouseGetChannelResultInfo payload.
 */
package com.torneza.newlink.model.response;

public class NewHouseGetChannelResult extends BaseResultDataInfo<NewHouseGetChannelResultInfo> {
}
