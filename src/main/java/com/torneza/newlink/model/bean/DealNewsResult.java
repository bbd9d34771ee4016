/*
 * Wraps a deal feed: the day's deal count and the list of DealNews entries, Java-serializable.
 */
package com.torneza.newlink.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 今日成交
 */

public class DealNewsResult implements Serializable{

    private static final long serialVersionUID = 7333332244241355482L;

    public int today_deal_nums;

    public List<DealNews> list;
}
