/*
 * Serializable holder for a public list of NewHouseAgentItem entries, used as
 * NewHouseGetChannelResult's payload.
 */
package com.torneza.newlink.model.response;

import com.torneza.newlink.model.bean.NewHouseAgentItem;

import java.io.Serializable;
import java.util.List;

public class NewHouseGetChannelResultInfo implements Serializable {
    public List<NewHouseAgentItem> voList;
}
