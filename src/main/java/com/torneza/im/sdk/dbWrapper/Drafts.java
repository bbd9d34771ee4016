/*
 * Holds one draft as a mutable bean whose five fields are all nullable wrappers, so DraftsDao can
 * carry SQL NULL through as null both when binding and when reading. The full constructor takes
 * its values in the table's column order.
 */
package com.torneza.im.sdk.dbWrapper;

/**
 * One row of table "DRAFTS".
 */
public class Drafts {

    /**
     * A null id leaves _id unbound on insert, so SQLite assigns the row id, and
     * DraftsDao.updateKeyAfterInsert then stores that id back here.
     */
    private Long id;
    private String conv_id;
    private Integer msg_type;
    private String content;
    private Long time;

    public Drafts() {
    }

    public Drafts(Long id) {
        this.id = id;
    }

    public Drafts(Long id, String conv_id, Integer msg_type, String content, Long time) {
        this.id = id;
        this.conv_id = conv_id;
        this.msg_type = msg_type;
        this.content = content;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConv_id() {
        return conv_id;
    }

    public void setConv_id(String conv_id) {
        this.conv_id = conv_id;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(Integer msg_type) {
        this.msg_type = msg_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

}
