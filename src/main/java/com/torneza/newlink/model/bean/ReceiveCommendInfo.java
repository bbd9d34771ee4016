/*
 * Holds one received recommendation: the source customer, agent and receiver ids, store and area
 * names, a remark and times. source and status are int codes, each paired with a ready-made text
 * field.
 */
package com.torneza.newlink.model.bean;

public class ReceiveCommendInfo {

    /**
     * rec_id
     * ctime
     * deadline
     * src_customer_id
     * src_agent_id
     * source
     * store_name
     * status
     * agent_name
     * customer_name
     * receiver_customer_id
     * remark
     * source_text
     */

    public int source;
    public String rec_id;
    /**
     * ctime and deadline are boxed Long, so they stay null when absent instead of reading as 0.
     */
    public Long ctime;
    public Long deadline;
    public String src_customer_id;
    public String src_agent_id;
    public String store_name;
    public int status;
    public String agent_name;
    public String customer_name;
    public String receiver_customer_id;
    public String remark;
    public String source_text;
    public String status_text;
    public String area_name;

}
