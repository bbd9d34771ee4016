package com.torneza.newlink.model.bean;

import java.io.Serializable;

/**
 * A viewing-arrangement card sent in chat as JSON. Times are milliseconds.
 */
public class ArrangeCardBean implements Serializable {
    public String title;
    public String address;
    public int house_count;
    public long start_time;
    public long end_time;
    private String record_id;
    private String url;

    public String getRecord_id() {
        return record_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
