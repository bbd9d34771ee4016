/*
 * Holds one blocked agent's display name and ucid, one entry of a blocked list.
 */
package com.torneza.newlink.model.bean;

public class AgentBlockInfoVo {

    /**
     * 经纪人名称
     */
    public String name;

    /**
     * 经纪人ucid
     */
    public String blockedUcId;

}
