/*
 * Holds one contact row as plain nullable fields that WorkmateDao fills from a cursor and writes
 * back into a statement. A field left null is stored as SQL NULL, and a NULL column comes back as
 * null.
 */
package com.torneza.im.sdk.dbWrapper;

/**
 * One row of table "WORKMATE".
 */
public class Workmate {

    /**
     * Stays null until the row is inserted. WorkmateDao.updateKeyAfterInsert then sets it to the
     * new SQLite row id.
     */
    private Long id;
    /**
     * Stored in a column declared UNIQUE, so two rows cannot share the same non-null value.
     */
    private String uc_id;
    private String name;
    private String avatar;
    private String mobile;
    private String org_name;
    /**
     * Boxed so that a NULL column can be told apart from 0. The same holds for type.
     */
    private Integer chat_status;
    private Integer type;
    private String remark;
    private String sex;

    public Workmate() {
    }

    public Workmate(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow column indexes 0 to 9, and WorkmateDao.readEntity passes the cursor values
     * in exactly this order, so reordering them would shift every field.
     */
    public Workmate(Long id, String uc_id, String name, String avatar, String mobile, String org_name, Integer chat_status, Integer type, String remark, String sex) {
        this.id = id;
        this.uc_id = uc_id;
        this.name = name;
        this.avatar = avatar;
        this.mobile = mobile;
        this.org_name = org_name;
        this.chat_status = chat_status;
        this.type = type;
        this.remark = remark;
        this.sex = sex;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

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

    public Integer getChat_status() {
        return chat_status;
    }

    public void setChat_status(Integer chat_status) {
        this.chat_status = chat_status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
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
