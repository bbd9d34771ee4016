/*
 * Describes a user with a ucId, a name, and 1/0 flags for app-user and agent status.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;

public class NewhouseReportUserBean implements Serializable {

    /**
     * 数据来自于IM，用于返回单聊消息内容
     */
    public String ucId;
    public String name;

    /**
     * 1为App用户，0为非App用户
     */
    public int isAppUser;

    /**
     * 1为IM经纪人，0为非IM经纪人
     */
    public int isAgent;
}
