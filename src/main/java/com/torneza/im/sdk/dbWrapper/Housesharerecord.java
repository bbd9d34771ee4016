/*
 * Plain data holder for one Housesharerecord row, with a getter and setter per field and no logic.
 */
package com.torneza.im.sdk.dbWrapper;

public class Housesharerecord {

    /**
     * All four fields are boxed types, so each may be null; the no-arg and id-only constructors
     * leave the rest null.
     */
    private Long id;
    private String agent_id;
    private String house_code;
    private Integer send_time;

    public Housesharerecord() {
    }

    public Housesharerecord(Long id) {
        this.id = id;
    }

    /**
     * Sets every field at once, in the order the fields are declared.
     */
    public Housesharerecord(Long id, String agent_id, String house_code, Integer send_time) {
        this.id = id;
        this.agent_id = agent_id;
        this.house_code = house_code;
        this.send_time = send_time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getHouse_code() {
        return house_code;
    }

    public void setHouse_code(String house_code) {
        this.house_code = house_code;
    }

    public Integer getSend_time() {
        return send_time;
    }

    public void setSend_time(Integer send_time) {
        this.send_time = send_time;
    }

}
