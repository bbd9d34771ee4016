package com.torneza.newlink.libcore.model.bean;

import java.io.Serializable;

/**
 * The latest dynamic of a customer: its text, the page that shows it and whether it is new.
 */
public class NewHouseCustomerTraceInfo implements Serializable {
    public String message;
    public String url;
    public boolean isNew;
}
