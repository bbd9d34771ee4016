/*
 * Groups agent candidates into three lists, history, groupmate and recommed, each holding
 * RecommendCustomerAgentBean entries.
 */
package com.torneza.newlink.model.bean;

import android.support.annotation.Keep;

import java.util.List;

@Keep
public class SelectAgentListBean {
    public List<RecommendCustomerAgentBean> history;
    public List<RecommendCustomerAgentBean> groupmate;
    public List<RecommendCustomerAgentBean> recommed;
}
