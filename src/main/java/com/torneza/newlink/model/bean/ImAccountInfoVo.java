package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.AgentInfoVo;

import java.util.List;

/**
 * IM 框架所需user搜索字段VO
 */
public class ImAccountInfoVo {
    /**
     * Either list stays null when not filled in, so check before iterating.
     */
    public List<AgentInfoVo> msgAccountList;
    public List<AgentInfoVo> userList;
}
