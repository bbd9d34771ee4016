/*
 * Binds the generic result envelope to a NewHouseFollowInfo payload type.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.request.NewHouseFollowInfo;

public class NewHouseFollowResult extends BaseResultDataInfo<NewHouseFollowInfo
        > {
}
