/*
 * Plain holder that pairs a status string with its message text.
 */
package com.torneza.newlink.libcore.model.bean;

public class StatusInfo {
    public String status;
    public String msg;
}
