/*
 * Subscribed accounts grouped by string key, each key mapping to a list.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OfficialAccountBean implements Serializable {
    public Map<String, List<OfficialAccount>> subscribeAccount;
}
