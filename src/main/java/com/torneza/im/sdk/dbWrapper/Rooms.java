/*
 * Plain data holder for one Rooms row, with six nullable fields, a getter and setter for each, and
 * empty, id-only and full constructors.
 */
package com.torneza.im.sdk.dbWrapper;

public class Rooms {

    private Long id;
    private String conv_id;
    private String oppose_id;
    /**
     * has_online_history, should_hide and unread_count are Integer rather than int, so an unset
     * value reads back as null, not 0; unboxing it for arithmetic or comparison without a null
     * check throws NullPointerException.
     */
    private Integer has_online_history;
    private Integer should_hide;
    private Integer unread_count;

    public Rooms() {
    }

    public Rooms(Long id) {
        this.id = id;
    }

    /**
     * Arguments are stored as given, in field declaration order, with no validation.
     */
    public Rooms(Long id, String conv_id, String oppose_id, Integer has_online_history, Integer should_hide, Integer unread_count) {
        this.id = id;
        this.conv_id = conv_id;
        this.oppose_id = oppose_id;
        this.has_online_history = has_online_history;
        this.should_hide = should_hide;
        this.unread_count = unread_count;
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

    public String getOppose_id() {
        return oppose_id;
    }

    public void setOppose_id(String oppose_id) {
        this.oppose_id = oppose_id;
    }

    public Integer getHas_online_history() {
        return has_online_history;
    }

    public void setHas_online_history(Integer has_online_history) {
        this.has_online_history = has_online_history;
    }

    public Integer getShould_hide() {
        return should_hide;
    }

    public void setShould_hide(Integer should_hide) {
        this.should_hide = should_hide;
    }

    public Integer getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(Integer unread_count) {
        this.unread_count = unread_count;
    }

}
