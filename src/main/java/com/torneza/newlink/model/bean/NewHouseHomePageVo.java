package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

public class NewHouseHomePageVo implements Serializable {
    private static final long serialVersionUID = 4230503597036220485L;
    public DealNewsResult deal_news;
    public List<NewhousesItem> resBlockList;
    /**
     * The pending customer count is sent beside the deal news and project list.
     */
    public int pending_customer_count;
}
