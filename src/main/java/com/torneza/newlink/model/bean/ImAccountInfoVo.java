package com.torneza.newlink.model.bean;

import com.torneza.im.sdk.bean.WorkmateListInfo;

import java.util.List;

/**
 * IM 框架所需user搜索字段VO
 */
public class ImAccountInfoVo {
    /**
     * Either list stays null when not filled in, so check before iterating. Both are stored as IM
     * users (UpdateAgentInfoTask), so they hold WorkmateListInfo.
     */
    public List<WorkmateListInfo> msgAccountList;
    public List<WorkmateListInfo> userList;
}
