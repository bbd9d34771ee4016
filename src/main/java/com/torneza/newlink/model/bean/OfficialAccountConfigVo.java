/*
 * Account configuration: accounts grouped by string key, plus a top list and a fold list.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class OfficialAccountConfigVo implements Serializable {
    public Map<String, List<OfficialAccount>> officialAccount;
    public List<AccountItem> topList;
    public List<FoldItem> foldList;
}
