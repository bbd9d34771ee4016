/*
 * Holds a subscription-list reply: the total as an int, the deal and cooperation counts as text,
 * and the records.
 */
package com.torneza.newlink.manager.model.response;

import com.torneza.newlink.manager.model.bean.SubscribeBean;

import java.util.List;

/**
 * 认购列表：总数、主成交数、合作数和认购记录
 */
public class RouteSubscribeResult {
    public int total;
    public String deal_count;
    public String cooperation_count;
    public List<SubscribeBean> list;
}
