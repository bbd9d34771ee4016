/*
 * One remark with the manager and agent names, a time and an is_self flag.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewHouseRemarkInfoVo implements Serializable {
    public String remark;
    public boolean is_self;
    public String managerName;
    public String agentName;
    public long time;
}
