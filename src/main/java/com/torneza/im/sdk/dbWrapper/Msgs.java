/*
 * Plain data holder for one Msgs row: fourteen fields, each with a getter and setter, and three
 * constructors (empty, id only, all fields). No method checks or converts values. time,
 * receipt_timestamp and mark_read_time are held as strings rather than numbers.
 */
package com.torneza.im.sdk.dbWrapper;

public class Msgs {

    /**
     * Long rather than long, so a new object can carry a null id.
     */
    private Long id;
    private String msg_id;
    private String conv_id;
    private String time;
    private String content;
    private String msg_from;
    /**
     * io_type and msg_type are nullable Integer codes whose values this class does not restrict.
     */
    private Integer io_type;
    private Integer msg_type;
    private String receipt_timestamp;
    private String file_url;
    private String file_path;
    /**
     * Unlike every other field, this is a primitive int: it cannot hold null and is 0 after the
     * no-arg or id-only constructor.
     */
    private int need_mark_read;
    private String mark_read_time;
    private Integer status;

    public Msgs() {
    }

    /**
     * Leaves all other fields null, except need_mark_read, which is 0.
     */
    public Msgs(Long id) {
        this.id = id;
    }

    /**
     * Parameter order follows field declaration order; need_mark_read is a primitive int, so
     * passing an Integer that is null unboxes and throws NullPointerException before the
     * constructor runs.
     */
    public Msgs(Long id, String msg_id, String conv_id, String time, String content, String msg_from, Integer io_type, Integer msg_type, String receipt_timestamp, String file_url, String file_path, int need_mark_read, String mark_read_time, Integer status) {
        this.id = id;
        this.msg_id = msg_id;
        this.conv_id = conv_id;
        this.time = time;
        this.content = content;
        this.msg_from = msg_from;
        this.io_type = io_type;
        this.msg_type = msg_type;
        this.receipt_timestamp = receipt_timestamp;
        this.file_url = file_url;
        this.file_path = file_path;
        this.need_mark_read = need_mark_read;
        this.mark_read_time = mark_read_time;
        this.status = status;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getConv_id() {
        return conv_id;
    }

    public void setConv_id(String conv_id) {
        this.conv_id = conv_id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMsg_from() {
        return msg_from;
    }

    public void setMsg_from(String msg_from) {
        this.msg_from = msg_from;
    }

    public Integer getIo_type() {
        return io_type;
    }

    public void setIo_type(Integer io_type) {
        this.io_type = io_type;
    }

    public Integer getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(Integer msg_type) {
        this.msg_type = msg_type;
    }

    public String getReceipt_timestamp() {
        return receipt_timestamp;
    }

    public void setReceipt_timestamp(String receipt_timestamp) {
        this.receipt_timestamp = receipt_timestamp;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public int getNeed_mark_read() {
        return need_mark_read;
    }

    /**
     * Takes a primitive int, so an Integer argument that is null fails on unboxing before this
     * setter runs.
     */
    public void setNeed_mark_read(int need_mark_read) {
        this.need_mark_read = need_mark_read;
    }

    public String getMark_read_time() {
        return mark_read_time;
    }

    public void setMark_read_time(String mark_read_time) {
        this.mark_read_time = mark_read_time;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
