/*
 * Plain serializable holder of one person as the server lists them. UsersDaoHelper and
 * WorkmateDaoHelper copy its fields into their table rows and build it back from those rows.
 */
package com.torneza.im.sdk.bean;

import java.io.Serializable;

/**
 * A workmate (or message account) as the server lists it: IM id, name, avatar, phone,
 * organisation, chat status, user type, the remark the agent gave and sex.
 */
public class WorkmateListInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps already serialized instances readable across builds as long
     * as the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String uc_id;
    private String name;
    private String avatar;
    private String mobile;
    private String org_name;
    /**
     * Primitive ints cannot be null; when the helpers rebuild this object from a row whose value
     * is null, they store 0 here instead.
     */
    private int chatStatus;
    /**
     * Copied into the Users row's user_type and the Workmate row's type; read back as 0 when the
     * stored value is null.
     */
    private int type;
    private String remark;
    private String sex;

    public String getUc_id() {
        return uc_id;
    }

    public void setUc_id(String uc_id) {
        this.uc_id = uc_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public int getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(int chatStatus) {
        this.chatStatus = chatStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
