/*
 * Holds one user row as a mutable bean with eleven nullable fields, which UsersDao reads from and
 * writes to the USERS table. The full constructor takes them in column order, and
 * UsersDao.readEntity relies on that order when it passes cursor values positionally.
 */
package com.torneza.im.sdk.dbWrapper;

/**
 * One row of table "USERS".
 */
public class Users {

    /**
     * While null, UsersDao leaves _id unbound on insert so SQLite assigns one, and then writes
     * that row id back here.
     */
    private Long id;
    /**
     * UsersDao stores this in a UNIQUE column, so two Users with the same non-null ucid cannot
     * both be added with a plain insert.
     */
    private String ucid;
    private String nick_name;
    private String avatar_url;
    private String org_name;
    private String phone;
    /**
     * chat_status, user_type and user_status are Integer rather than int so that a NULL column
     * comes back as null rather than a number.
     */
    private Integer chat_status;
    private Integer user_type;
    private Integer user_status;
    private String remark;
    private String sex;

    public Users() {
    }

    public Users(Long id) {
        this.id = id;
    }

    /**
     * The parameter order must match columns 0 to 10 because UsersDao.readEntity calls this
     * constructor positionally. Swapping two String parameters would still compile but would
     * silently mix up columns.
     */
    public Users(Long id, String ucid, String nick_name, String avatar_url, String org_name, String phone, Integer chat_status, Integer user_type, Integer user_status, String remark, String sex) {
        this.id = id;
        this.ucid = ucid;
        this.nick_name = nick_name;
        this.avatar_url = avatar_url;
        this.org_name = org_name;
        this.phone = phone;
        this.chat_status = chat_status;
        this.user_type = user_type;
        this.user_status = user_status;
        this.remark = remark;
        this.sex = sex;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUcid() {
        return ucid;
    }

    public void setUcid(String ucid) {
        this.ucid = ucid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getChat_status() {
        return chat_status;
    }

    public void setChat_status(Integer chat_status) {
        this.chat_status = chat_status;
    }

    public Integer getUser_type() {
        return user_type;
    }

    public void setUser_type(Integer user_type) {
        this.user_type = user_type;
    }

    public Integer getUser_status() {
        return user_status;
    }

    public void setUser_status(Integer user_status) {
        this.user_status = user_status;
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
