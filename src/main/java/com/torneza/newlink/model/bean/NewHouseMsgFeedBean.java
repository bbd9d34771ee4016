/*
 * Holds one customer feedback entry with its content, time and two statuses.
 */
package com.torneza.newlink.model.bean;

public class NewHouseMsgFeedBean {
    public String customerId;
    public String content;
    public long happenDate;
    public String processStatus;
    public int customerStatus;
}
