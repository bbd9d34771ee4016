/*
 * Groups the agents who hold each role on a house, from registrant to key keeper, each as an
 * AgentInfoVo that stays null until assigned.
 */
package com.torneza.newlink.model.bean;

import com.torneza.newlink.libcore.model.bean.AgentInfoVo;

import java.io.Serializable;

public class HouseRoleAgentInfoVo implements Serializable {
    private static final long serialVersionUID = 1L;
    //登记人
    public AgentInfoVo creatorUser;
    //持证端经纪人
    public AgentInfoVo holderUser;
    //跟进端经纪人
    public AgentInfoVo delegateUser;
    //实际经办人
    public AgentInfoVo realUser;
    //钥匙管理端经纪人
    public AgentInfoVo keyUser;

}
